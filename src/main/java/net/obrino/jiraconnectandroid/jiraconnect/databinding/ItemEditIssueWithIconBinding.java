/*
 * Wraps the item_edit_issue_with_icon layout, a ConstraintLayout root holding an ImageView and a
 * LinearLayout named itemsContainer. inflate creates the layout and passes it to bind. bind checks
 * for both children and returns a binding only if both exist.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ItemEditIssueWithIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout itemsContainer;

    private ItemEditIssueWithIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull LinearLayout itemsContainer) {
        this.rootView = rootView;
        this.img = img;
        this.itemsContainer = itemsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditIssueWithIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditIssueWithIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached so the binding wraps the ConstraintLayout itself;
        // attaching, when requested, is a separate addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_edit_issue_with_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditIssueWithIconBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // img is checked before itemsContainer, so if both are missing only img is named in the
        // error.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.itemsContainer;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws a ClassCastException
            // at this cast.
            return new ItemEditIssueWithIconBinding((ConstraintLayout) rootView, img,
                    itemsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
