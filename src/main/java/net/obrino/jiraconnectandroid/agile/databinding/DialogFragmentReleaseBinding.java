/*
 * Gives typed access to the dialog_fragment_release layout: a ConstraintLayout root and eight
 * views located by id, namely two EditTexts, one ImageView and five TextViews. inflate builds the
 * tree and delegates to bind. bind checks each id in turn and either constructs the binding or
 * throws a NullPointerException naming the first id not found. All fields are final and set in one
 * constructor call, so a binding never mixes views from different trees.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

@SuppressWarnings("ALL")
public final class DialogFragmentReleaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText description;

    /**
     * Filled from the local editDateView in bind; the field keeps the layout's id name, editDate.
     */
    @NonNull
    public final ImageView editDate;

    @NonNull
    public final TextView negativeBtn;

    @NonNull
    public final TextView positiveBtn;

    @NonNull
    public final TextView releaseDateText;

    @NonNull
    public final TextView releaseLabel;

    @NonNull
    public final TextView releaseMessage;

    @NonNull
    public final EditText versionName;

    /**
     * Reached only from bind, once all eight views are known to be non-null.
     */
    private DialogFragmentReleaseBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull EditText description, @NonNull ImageView editDate,
                                         @NonNull TextView negativeBtn, @NonNull TextView positiveBtn,
                                         @NonNull TextView releaseDateText, @NonNull TextView releaseLabel,
                                         @NonNull TextView releaseMessage, @NonNull EditText versionName) {
        this.rootView = rootView;
        this.description = description;
        this.editDate = editDate;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.releaseDateText = releaseDateText;
        this.releaseLabel = releaseLabel;
        this.releaseMessage = releaseMessage;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the dialog root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the dialog root is returned rather than the parent.
        // addView below attaches it only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_fragment_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentReleaseBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a failed one leaves id naming the absent view for the
        // error path.
        int id;
        missingId:
        {
            id = R.id.description;
            EditText description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.editDate;
            // Accepts an ImageView or any subclass. A view of another class under editDate throws
            // ClassCastException on this assignment.
            ImageView editDateView = ViewBindings.findChildViewById(rootView, id);
            if (editDateView == null) {
                break missingId;
            }

            id = R.id.negativeBtn;
            TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (negativeBtn == null) {
                break missingId;
            }

            id = R.id.positiveBtn;
            TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (positiveBtn == null) {
                break missingId;
            }

            id = R.id.releaseDateText;
            TextView releaseDateText = ViewBindings.findChildViewById(rootView, id);
            if (releaseDateText == null) {
                break missingId;
            }

            id = R.id.releaseLabel;
            TextView releaseLabel = ViewBindings.findChildViewById(rootView, id);
            if (releaseLabel == null) {
                break missingId;
            }

            id = R.id.releaseMessage;
            TextView releaseMessage = ViewBindings.findChildViewById(rootView, id);
            if (releaseMessage == null) {
                break missingId;
            }

            id = R.id.versionName;
            EditText versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new DialogFragmentReleaseBinding((ConstraintLayout) rootView, description,
                    editDateView, negativeBtn, positiveBtn, releaseDateText, releaseLabel,
                    releaseMessage, versionName);
        }
        // With only versionName missing, the checks pass through releaseMessage, then id is
        // R.id.versionName and the message ends with id/versionName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
