/*
 * Binds the header variant of the issue-detail row, which adds a header text to the icon, title
 * and value views. Inflation and binding follow the same route: inflate creates the view tree,
 * then bind finds each child by ID in a fixed order. The holder is created only when all four
 * views are found, and its fields then stay fixed for the life of the object.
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

public final class FragmentIssueDetailRowlayoutHeaderBinding implements ViewBinding {
    /**
     * The root that bind receives, cast to RelativeLayout; a layout with a different root class
     * fails with a ClassCastException instead of being bound.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView issueDetailHeader;

    @NonNull
    public final TextView issueDetailTitle;

    @NonNull
    public final TextView issueDetailValue;

    private FragmentIssueDetailRowlayoutHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon, @NonNull TextView issueDetailHeader,
            @NonNull TextView issueDetailTitle, @NonNull TextView issueDetailValue) {
        this.rootView = rootView;
        this.icon = icon;
        this.issueDetailHeader = issueDetailHeader;
        this.issueDetailTitle = issueDetailTitle;
        this.issueDetailValue = issueDetailValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params during inflation; attaching happens
        // after inflation via addView. Passing true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in alphabetical order of ID name: icon, header, title, value. id tracks
        // the current one, so the exception names the earliest ID that is missing.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.issue_detail_header;
            TextView issueDetailHeader = ViewBindings.findChildViewById(rootView, id);
            if (issueDetailHeader == null) {
                break missingId;
            }

            id = R.id.issue_detail_title;
            TextView issueDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (issueDetailTitle == null) {
                break missingId;
            }

            id = R.id.issue_detail_value;
            TextView issueDetailValue = ViewBindings.findChildViewById(rootView, id);
            if (issueDetailValue == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast here is the point where a
            // wrongly typed root fails.
            return new FragmentIssueDetailRowlayoutHeaderBinding((RelativeLayout) rootView, icon,
                    issueDetailHeader, issueDetailTitle, issueDetailValue);
        }
        // getResourceName maps the stored integer back to a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
