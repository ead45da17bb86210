/*
 * Binds the issue_details_row_sla layout to typed fields: a LinearLayout container, an ImageView
 * icon and three TextViews (text1, text2, value) under a RelativeLayout root. inflate creates the
 * view tree from the layout resource and always passes it through bind. bind checks the children
 * one by one and either returns a complete binding or throws naming the first view it could not
 * find.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailsRowSlaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView value;

    private IssueDetailsRowSlaBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView value) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.value = value;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssueDetailsRowSlaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssueDetailsRowSlaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the returned view is the row itself, not the parent.
        // It is then added to parent only on request, which requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.issue_details_row_sla, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IssueDetailsRowSlaBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Views are checked in the order container, icon, text1, text2, value, and only the first
        // missing one is reported. For example, with text1 and value both absent, the block exits
        // at text1 with id equal to R.id.text1, and value is never looked up.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // All five children were found at this point; the cast still requires the root view to
            // be a RelativeLayout.
            return new IssueDetailsRowSlaBinding((RelativeLayout) rootView, container, icon,
                    text1, text2, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
