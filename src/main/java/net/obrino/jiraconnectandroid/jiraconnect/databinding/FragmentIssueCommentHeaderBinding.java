/*
 * Wraps the comment header layout, which holds the same kinds of views as the single-comment
 * binding plus more. It has an action arrow, an icon, a WebView body, and title and visibility
 * text, along with a header text, an image button, and header and body RelativeLayouts. inflate
 * creates the tree from the layout resource and delegates to bind, and bind can also be used on a
 * view inflated elsewhere. bind looks up nine children one by one and constructs the binding only
 * after all succeed. The first absent id ends the search and is named in the thrown
 * NullPointerException.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueCommentHeaderBinding implements ViewBinding {
  /**
   * Root of the layout and what getRoot returns. It is not one of the nine children looked up by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionArrow;

  /**
   * bodyLayout and headerLayout are nested containers found by id, separate objects from the root.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton issueCommentButton;

  @NonNull
  public final TextView issueCommentHeader;

  @NonNull
  public final WebView issueCommentText;

  @NonNull
  public final TextView issueCommentTitle;

  @NonNull
  public final TextView issueCommentVisibility;

  private FragmentIssueCommentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionArrow, @NonNull RelativeLayout bodyLayout,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView icon,
      @NonNull ImageButton issueCommentButton, @NonNull TextView issueCommentHeader,
      @NonNull WebView issueCommentText, @NonNull TextView issueCommentTitle,
      @NonNull TextView issueCommentVisibility) {
    this.rootView = rootView;
    this.actionArrow = actionArrow;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.issueCommentButton = issueCommentButton;
    this.issueCommentHeader = issueCommentHeader;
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
  public static FragmentIssueCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, which bind requires.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_issue_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueCommentHeaderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.action_arrow;
      ImageView actionArrow = ViewBindings.findChildViewById(rootView, id);
      if (actionArrow == null) {
        break missingId;
      }

      // bodyLayout is checked before headerLayout, so if both are missing the message names
      // bodyLayout.
      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.issue_comment_button;
      // Typed as ImageButton, so a different view class with this id throws ClassCastException on
      // assignment.
      ImageButton issueCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (issueCommentButton == null) {
        break missingId;
      }

      id = R.id.issue_comment_header;
      TextView issueCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (issueCommentHeader == null) {
        break missingId;
      }

      id = R.id.issue_comment_text;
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

      // All nine children were found, but the root cast still throws if the layout root is not a
      // RelativeLayout.
      return new FragmentIssueCommentHeaderBinding((RelativeLayout) rootView, actionArrow,
          bodyLayout, headerLayout, icon, issueCommentButton, issueCommentHeader, issueCommentText,
          issueCommentTitle, issueCommentVisibility);
    }
    // id holds the last id tried, which is the missing one. For example, it is
    // issue_comment_button if every earlier lookup succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
