/*
 * Gives typed access to the right options panel of an issue row, a LinearLayout with two TextView
 * actions. bind finds both by id, edit first and then show-more, and throws a NullPointerException
 * naming the first absent one. inflate only inflates the layout and calls bind.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueSearchItemRightOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issueSearchItemActionEdit;

  @NonNull
  public final TextView issueSearchItemActionShowMore;

  private IssueSearchItemRightOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView issueSearchItemActionEdit, @NonNull TextView issueSearchItemActionShowMore) {
    this.rootView = rootView;
    this.issueSearchItemActionEdit = issueSearchItemActionEdit;
    this.issueSearchItemActionShowMore = issueSearchItemActionShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSearchItemRightOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSearchItemRightOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the next step, so a null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.issue_search_item_right_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSearchItemRightOptionsBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the error can name it after a break.
    int id;
    missingId: {
      id = R.id.issue_search_item_action_edit;
      TextView issueSearchItemActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemActionEdit == null) {
        break missingId;
      }

      id = R.id.issue_search_item_action_show_more;
      TextView issueSearchItemActionShowMore = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemActionShowMore == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new IssueSearchItemRightOptionsBinding((LinearLayout) rootView,
          issueSearchItemActionEdit, issueSearchItemActionShowMore);
    }
    // If both actions are missing, only the edit id is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
