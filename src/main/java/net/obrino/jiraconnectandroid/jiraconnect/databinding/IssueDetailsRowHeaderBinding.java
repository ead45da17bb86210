/*
 * Wraps the issue_details_row_header layout, whose RelativeLayout root holds a header TextView and
 * a ContentLoadingProgressBar, in one object with typed references. Both inflate overloads end in
 * bind, and bind can also be called on a root that was inflated elsewhere. bind resolves each
 * child once, so callers read the fields instead of repeating view lookups.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailsRowHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    private IssueDetailsRowHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
            @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssueDetailsRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssueDetailsRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, while a
        // non-null parent still supplies the root's layout params. The root is then added by hand
        // only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.issue_details_row_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IssueDetailsRowHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type fails here
            // with a ClassCastException, not with the missing-view error below.
            return new IssueDetailsRowHeaderBinding((RelativeLayout) rootView, headerText,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
