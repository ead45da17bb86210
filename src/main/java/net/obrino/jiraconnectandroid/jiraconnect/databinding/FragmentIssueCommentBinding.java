/*
 * Wraps a single issue-comment layout with a RelativeLayout root. It holds an action arrow and an
 * icon image, a WebView for the comment body, and text views for title and visibility. Callers
 * inflate the layout or pass an inflated view to bind, which resolves all five children in a fixed
 * order and builds the object only when all are present. The first missing child aborts with an
 * exception naming it, so every public field of a returned binding is non-null.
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

public final class FragmentIssueCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so a binding keeps pointing at the
   * views bind found under one root.
   */
  @NonNull
  public final ImageView actionArrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final WebView issueCommentText;

  @NonNull
  public final TextView issueCommentTitle;

  @NonNull
  public final TextView issueCommentVisibility;

  private FragmentIssueCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionArrow, @NonNull ImageView icon, @NonNull WebView issueCommentText,
      @NonNull TextView issueCommentTitle, @NonNull TextView issueCommentVisibility) {
    this.rootView = rootView;
    this.actionArrow = actionArrow;
    this.icon = icon;
    this.issueCommentText = issueCommentText;
    this.issueCommentTitle = issueCommentTitle;
    this.issueCommentVisibility = issueCommentVisibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the comment layout itself. Attachment is done
    // by hand afterwards, only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_issue_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueCommentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error: with both action_arrow and icon missing, the message
      // names action_arrow.
      id = R.id.action_arrow;
      ImageView actionArrow = ViewBindings.findChildViewById(rootView, id);
      if (actionArrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.issue_comment_text;
      // findChildViewById's generic result is assigned to WebView here. A view of another class
      // under this id would fail with ClassCastException at this assignment.
      WebView issueCommentText = ViewBindings.findChildViewById(rootView, id);
      if (issueCommentText == null) {
        break missingId;
      }

      id = R.id.issue_comment_title;
      TextView issueCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueCommentTitle == null) {
        break missingId;
      }

      id = R.id.issue_comment_visibility;
      TextView issueCommentVisibility = ViewBindings.findChildViewById(rootView, id);
      if (issueCommentVisibility == null) {
        break missingId;
      }

      // Root cast to RelativeLayout; a different root type throws ClassCastException.
      return new FragmentIssueCommentBinding((RelativeLayout) rootView, actionArrow, icon,
          issueCommentText, issueCommentTitle, issueCommentVisibility);
    }
    // getResourceName gives the full package:id/name form for the message, e.g. for
    // issue_comment_title if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
