/*
 * Holds references to the views of one issue_rowlayout row under a RelativeLayout root: assignee,
 * description, key, label and status TextViews, plus icon and icon_priority ImageViews. A caller
 * obtains it either from inflate, which creates the row and passes it to bind, or from bind on an
 * existing row. Because every field is resolved once here, the row's views can be updated through
 * the fields without further findViewById calls.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueRowlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView assignee;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconPriority;

    @NonNull
    public final TextView key;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView status;

    private IssueRowlayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView assignee,
            @NonNull TextView description, @NonNull ImageView icon,
            @NonNull ImageView iconPriority, @NonNull TextView key, @NonNull TextView label,
            @NonNull TextView status) {
        this.rootView = rootView;
        this.assignee = assignee;
        this.description = description;
        this.icon = icon;
        this.iconPriority = iconPriority;
        this.key = key;
        this.label = label;
        this.status = status;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssueRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssueRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the unattached root keeps the binding's root equal to the row; a non-null
        // parent still supplies its layout params. Adding it to parent is done separately below,
        // and only when attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.issue_rowlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IssueRowlayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // The seven ids are checked in declaration order, from assignee through status. The first
        // one that resolves to null ends the block with id pointing at it. For example, if key is
        // missing, assignee, description, icon and icon_priority have been found, id equals
        // R.id.key, and label and status are never checked.
        missingId: {
            id = R.id.assignee;
            TextView assignee = ViewBindings.findChildViewById(rootView, id);
            if (assignee == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_priority;
            ImageView iconPriority = ViewBindings.findChildViewById(rootView, id);
            if (iconPriority == null) {
                break missingId;
            }

            id = R.id.key;
            TextView key = ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Construction happens only after all seven lookups succeed; a root that is not a
            // RelativeLayout fails this cast with a ClassCastException.
            return new IssueRowlayoutBinding((RelativeLayout) rootView, assignee, description, icon,
                    iconPriority, key, label, status);
        }
        // The resource name, not the raw int, goes into the message, so the thrown
        // NullPointerException identifies the missing view by its id name, such as id/key.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
