/*
 * Gives typed access to the four child views of the attachment-header row: an icon, a thumbnail, a
 * header text and a value text. Each inflate overload builds the layout and passes its root to
 * bind. bind looks up every child by ID and creates the holder only when all four are found;
 * callers that already have the view call bind directly. The view references are set once in the
 * constructor and never change.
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

public final class FragmentIssueDetailRowlayoutAttachmentHeaderBinding implements ViewBinding {
    /**
     * The view returned by getRoot. bind casts whatever view it receives to RelativeLayout, so a
     * root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView issueAttachmentThumbnail;

    @NonNull
    public final TextView issueDetailHeader;

    @NonNull
    public final TextView issueDetailValue;

    /**
     * Private, so every instance comes from bind, which has already checked that each view is
     * non-null.
     */
    private FragmentIssueDetailRowlayoutAttachmentHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon, @NonNull ImageView issueAttachmentThumbnail,
            @NonNull TextView issueDetailHeader, @NonNull TextView issueDetailValue) {
        this.rootView = rootView;
        this.icon = icon;
        this.issueAttachmentThumbnail = issueAttachmentThumbnail;
        this.issueDetailHeader = issueDetailHeader;
        this.issueDetailValue = issueDetailValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutAttachmentHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutAttachmentHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. A given parent
        // only supplies layout params, and the attach is done by hand just below. If
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_attachment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutAttachmentHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the ID that failed.
        // The first missing view in the order below is the one reported, even if later ones are
        // also missing.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.issue_attachment_thumbnail;
            ImageView issueAttachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (issueAttachmentThumbnail == null) {
                break missingId;
            }

            id = R.id.issue_detail_header;
            TextView issueDetailHeader = ViewBindings.findChildViewById(rootView, id);
            if (issueDetailHeader == null) {
                break missingId;
            }

            id = R.id.issue_detail_value;
            TextView issueDetailValue = ViewBindings.findChildViewById(rootView, id);
            if (issueDetailValue == null) {
                break missingId;
            }

            return new FragmentIssueDetailRowlayoutAttachmentHeaderBinding((RelativeLayout) rootView,
                    icon, issueAttachmentThumbnail, issueDetailHeader, issueDetailValue);
        }
        // Turns the failing integer into its resource name. For example, a layout without
        // issue_attachment_thumbnail passes the icon check and then produces a message ending in
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
