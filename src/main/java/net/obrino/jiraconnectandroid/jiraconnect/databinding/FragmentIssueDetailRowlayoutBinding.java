/*
 * Holds typed references to the icon, title and value views of the plain issue-detail row, looked
 * up once so later code can set them directly. inflate builds the layout and hands it to bind.
 * bind checks the three children in a fixed order and creates the holder only when every lookup
 * succeeds; otherwise it throws, naming the first missing ID.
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

public final class FragmentIssueDetailRowlayoutBinding implements ViewBinding {
    /**
     * getRoot returns this view. Its RelativeLayout type comes from the cast in bind, so the
     * layout's root must be that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView issueDetailTitle;

    @NonNull
    public final TextView issueDetailValue;

    private FragmentIssueDetailRowlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon, @NonNull TextView issueDetailTitle,
            @NonNull TextView issueDetailValue) {
        this.rootView = rootView;
        this.icon = icon;
        this.issueDetailTitle = issueDetailTitle;
        this.issueDetailValue = issueDetailValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attachToParent flag is applied after inflation through addView, never by the
        // inflater. Passing true with a null parent ends in a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID just tried. That
        // skips the constructor and falls through to the error path below.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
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

            return new FragmentIssueDetailRowlayoutBinding((RelativeLayout) rootView, icon,
                    issueDetailTitle, issueDetailValue);
        }
        // Example: if issue_detail_title is absent, the icon check passes, id becomes the title
        // ID, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
