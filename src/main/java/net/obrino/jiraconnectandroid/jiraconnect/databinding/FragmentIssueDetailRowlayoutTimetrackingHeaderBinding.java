/*
 * Binds the header variant of the time-tracking row: a header, a title, a value text and a
 * progress bar under a RelativeLayout root. inflate creates the layout and hands it to bind. bind
 * finds each child by ID in a fixed order and builds the holder only when all four are found. On
 * any miss it throws, naming the first missing ID, so no caller ever gets a partly bound holder.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueDetailRowlayoutTimetrackingHeaderBinding implements ViewBinding {
    /**
     * Unlike the plain time-tracking row, this root is a RelativeLayout, and bind casts to that
     * class; the two bindings are not interchangeable.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView issueDetailHeader;

    @NonNull
    public final TextView issueDetailTitle;

    @NonNull
    public final TextView issueDetailValue;

    /**
     * Shares the progressBar ID with the plain time-tracking row, but each binding looks it up
     * only inside its own root.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, reached only from bind once every lookup has returned a view.
     */
    private FragmentIssueDetailRowlayoutTimetrackingHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView issueDetailHeader, @NonNull TextView issueDetailTitle,
            @NonNull TextView issueDetailValue, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.issueDetailHeader = issueDetailHeader;
        this.issueDetailTitle = issueDetailTitle;
        this.issueDetailValue = issueDetailValue;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutTimetrackingHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutTimetrackingHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView does so afterwards when attachToParent is
        // true. That path requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_timetracking_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutTimetrackingHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run header, title, value, progress bar, with id set before each one; a break
        // keeps the ID that was not found and skips the constructor.
        missingId: {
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

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all four views exist; a root of another class fails here with a
            // ClassCastException.
            return new FragmentIssueDetailRowlayoutTimetrackingHeaderBinding(
                    (RelativeLayout) rootView, issueDetailHeader, issueDetailTitle, issueDetailValue,
                    progressBar);
        }
        // Example: a layout without issue_detail_value passes the header and title checks, and the
        // message then ends with that value ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
