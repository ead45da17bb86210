/*
 * Holds typed references to the title, value and progress bar of the time-tracking row, found once
 * by ID. Unlike most of these rows, its root is a LinearLayout. Either inflate overload creates
 * the layout and passes it to bind. bind creates the holder only when all three children are
 * found; otherwise it throws.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueDetailRowlayoutTimetrackingBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, and bind casts to that class, so a RelativeLayout root in this layout
     * would fail with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView issueDetailTitle;

    @NonNull
    public final TextView issueDetailValue;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentIssueDetailRowlayoutTimetrackingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView issueDetailTitle, @NonNull TextView issueDetailValue,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.issueDetailTitle = issueDetailTitle;
        this.issueDetailValue = issueDetailValue;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutTimetrackingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params; the caller attaches getRoot()
        // where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutTimetrackingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done by addView afterwards.
        // Passing attachToParent as true with a null parent throws a NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_timetracking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutTimetrackingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Three lookups run in order, each setting id first, so a break leaves id naming the view
        // that was not found.
        missingId: {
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

            // This ID is camelCase, unlike the snake_case IDs above; the name passed to
            // getResourceName on a miss keeps that spelling.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Runs only after all three views were found; this is where a root of the wrong class
            // would fail.
            return new FragmentIssueDetailRowlayoutTimetrackingBinding((LinearLayout) rootView,
                    issueDetailTitle, issueDetailValue, progressBar);
        }
        // Example: with progressBar missing, both text lookups pass, id holds the progress bar ID,
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
