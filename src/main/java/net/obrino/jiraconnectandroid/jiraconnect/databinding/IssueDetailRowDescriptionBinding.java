/*
 * Binds the description row of an issue detail screen: a LinearLayout root holding a WebView, an
 * ExpandableTextView, and two TextViews for summary and toggle. inflate builds
 * R.layout.issue_detail_row_description and passes the root to bind. bind looks up comment_web,
 * description, summary and toggle in that order. The first id not found is reported in a
 * NullPointerException, so every field of a returned binding is set.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.ExpandableTextView;

public final class IssueDetailRowDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WebView bound from id comment_web.
   */
  @NonNull
  public final WebView commentWeb;

  /**
   * Bound as the app's ExpandableTextView, so the layout element with id description must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView toggle;

  /**
   * Only bind calls this constructor, after all four lookups returned non-null.
   */
  private IssueDetailRowDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull WebView commentWeb, @NonNull ExpandableTextView description,
      @NonNull TextView summary, @NonNull TextView toggle) {
    this.rootView = rootView;
    this.commentWeb = commentWeb;
    this.description = description;
    this.summary = summary;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailRowDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailRowDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.issue_detail_row_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailRowDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. If comment_web is absent, the other three are never
      // searched.
      id = R.id.comment_web;
      WebView commentWeb = ViewBindings.findChildViewById(rootView, id);
      if (commentWeb == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.toggle;
      TextView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and passes the views in constructor order.
      return new IssueDetailRowDescriptionBinding((LinearLayout) rootView, commentWeb, description,
          summary, toggle);
    }
    // Converts the remembered id to its resource name, for example one ending in id/toggle if only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
