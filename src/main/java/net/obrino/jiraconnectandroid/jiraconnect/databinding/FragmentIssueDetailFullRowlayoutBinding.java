/*
 * Wraps a detail row layout made of a RelativeLayout root and one WebView. inflate builds the row
 * and passes it to bind, which finds the WebView by id. If the WebView is absent, bind throws a
 * NullPointerException naming the id, so a returned binding always holds both views.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueDetailFullRowlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView issueDetailHtml;

  private FragmentIssueDetailFullRowlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView issueDetailHtml) {
    this.rootView = rootView;
    this.issueDetailHtml = issueDetailHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueDetailFullRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueDetailFullRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root because attachToRoot is false. The optional addView after it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_issue_detail_full_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueDetailFullRowlayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.issue_detail_html;
      // The assignment to WebView fails with ClassCastException if this id belongs to another view
      // class.
      WebView issueDetailHtml = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailHtml == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
      // even though the WebView was found.
      return new FragmentIssueDetailFullRowlayoutBinding((RelativeLayout) rootView,
          issueDetailHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
