/*
 * Binds the issue-history row, giving typed access to an icon, a title text and a WebView for the
 * history text. inflate creates the layout and passes the root to bind. bind finds the three
 * children by ID and builds the holder only when all three are present. The WebView is only looked
 * up and stored; no settings or content are applied to it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueHistoryBinding implements ViewBinding {
    /**
     * The root returned by getRoot, typed as RelativeLayout because bind casts the view it
     * receives to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * A WebView rather than a TextView, so callers load content into it instead of setting plain
     * text.
     */
    @NonNull
    public final WebView issueHistoryText;

    @NonNull
    public final TextView issueHistoryTitle;

    private FragmentIssueHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull WebView issueHistoryText, @NonNull TextView issueHistoryTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.issueHistoryText = issueHistoryText;
        this.issueHistoryTitle = issueHistoryTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true, addView does it afterwards and
        // needs a non-null parent, otherwise it throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_issue_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each of the three lookups, so a break leaves it naming the view that
        // was not found and skips the constructor.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The WebView is found by ID the same way as the plain views; if it is absent, the
            // search stops here and the title is never looked up.
            id = R.id.issue_history_text;
            WebView issueHistoryText = ViewBindings.findChildViewById(rootView, id);
            if (issueHistoryText == null) {
                break missingId;
            }

            id = R.id.issue_history_title;
            TextView issueHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (issueHistoryTitle == null) {
                break missingId;
            }

            return new FragmentIssueHistoryBinding((RelativeLayout) rootView, icon, issueHistoryText,
                    issueHistoryTitle);
        }
        // Maps the failing ID to its resource name, so the exception reports, for example,
        // issue_history_title rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
