/*
 * Binds the issue_detail_row_web layout, a LinearLayout root holding one WebView, to typed fields.
 * inflate creates the view tree and defers to bind, which finds the WebView by id and throws if it
 * is absent, so every instance holds both views.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailRowWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView commentWeb;

  private IssueDetailRowWebBinding(@NonNull LinearLayout rootView, @NonNull WebView commentWeb) {
    this.rootView = rootView;
    this.commentWeb = commentWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailRowWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailRowWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the manual add that follows requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_detail_row_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailRowWebBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report the comment_web id.
    missingId: {
      id = R.id.comment_web;
      WebView commentWeb = ViewBindings.findChildViewById(rootView, id);
      if (commentWeb == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new IssueDetailRowWebBinding((LinearLayout) rootView, commentWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
