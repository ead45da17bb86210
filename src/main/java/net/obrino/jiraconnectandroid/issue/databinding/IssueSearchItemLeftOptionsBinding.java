/*
 * Gives typed access to an issue row's left options panel, a LinearLayout with four
 * IssueSearchActionWidget children. inflate inflates the layout and passes it to bind. bind looks
 * up the four widgets by id in a fixed order and throws at the first absent one.
 * IssueSearchItemBinding calls bind on the child it finds under its own SwipeLayout root.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActionWidget;

public final class IssueSearchItemLeftOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a different root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IssueSearchActionWidget issueSearchItemActionAssignee;

  @NonNull
  public final IssueSearchActionWidget issueSearchItemActionComment;

  @NonNull
  public final IssueSearchActionWidget issueSearchItemActionLogWork;

  @NonNull
  public final IssueSearchActionWidget issueSearchItemActionWatch;

  /**
   * Private, so only bind builds instances, after all four widgets have been found.
   */
  private IssueSearchItemLeftOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull IssueSearchActionWidget issueSearchItemActionAssignee,
      @NonNull IssueSearchActionWidget issueSearchItemActionComment,
      @NonNull IssueSearchActionWidget issueSearchItemActionLogWork,
      @NonNull IssueSearchActionWidget issueSearchItemActionWatch) {
    this.rootView = rootView;
    this.issueSearchItemActionAssignee = issueSearchItemActionAssignee;
    this.issueSearchItemActionComment = issueSearchItemActionComment;
    this.issueSearchItemActionLogWork = issueSearchItemActionLogWork;
    this.issueSearchItemActionWatch = issueSearchItemActionWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSearchItemLeftOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSearchItemLeftOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_search_item_left_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSearchItemLeftOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the widget being sought so the error message can name it after a break.
    int id;
    missingId: {
      id = R.id.issue_search_item_action_assignee;
      // The generic lookup casts to IssueSearchActionWidget on assignment, so a view with this id
      // but another type throws ClassCastException rather than the missing-view error.
      IssueSearchActionWidget issueSearchItemActionAssignee = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemActionAssignee == null) {
        break missingId;
      }

      id = R.id.issue_search_item_action_comment;
      IssueSearchActionWidget issueSearchItemActionComment = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemActionComment == null) {
        break missingId;
      }

      id = R.id.issue_search_item_action_log_work;
      IssueSearchActionWidget issueSearchItemActionLogWork = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemActionLogWork == null) {
        break missingId;
      }

      id = R.id.issue_search_item_action_watch;
      IssueSearchActionWidget issueSearchItemActionWatch = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemActionWatch == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so missing widgets are reported
      // before a wrong root type.
      return new IssueSearchItemLeftOptionsBinding((LinearLayout) rootView,
          issueSearchItemActionAssignee, issueSearchItemActionComment,
          issueSearchItemActionLogWork, issueSearchItemActionWatch);
    }
    // Reached only through a break; names the first missing widget in lookup order, which is
    // assignee, comment, log work, watch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
