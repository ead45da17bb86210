/*
 * Binds the activity_issue_details layout: a RelativeLayout root with six required children,
 * namely a CommentView, a CustomHidableButton, a FrameLayout, a RecyclerView, a progress bar and a
 * swipe refresh layout. inflate creates the tree and passes its root to bind. bind resolves the
 * children one id at a time, and either builds the binding with all six or throws naming the first
 * missing id.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.CommentView;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.CustomHidableButton;

public final class ActivityIssueDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentView comment;

  @NonNull
  public final CustomHidableButton commentAction;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Private; only bind calls it, after all six lookups succeed, which is what keeps every field
   * non-null.
   */
  private ActivityIssueDetailsBinding(@NonNull RelativeLayout rootView, @NonNull CommentView comment,
      @NonNull CustomHidableButton commentAction, @NonNull FrameLayout commentContainer,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentAction = commentAction;
    this.commentContainer = commentContainer;
    this.list = list;
    this.progressBar = progressBar;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_issue_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * comment, comment_action and commentContainer are checked before list, progressBar and
   * swiperefresh, so with both comment and list missing, the exception names comment. The id
   * comment_action is stored in the field commentAction.
   */
  @NonNull
  public static ActivityIssueDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment;
      // findChildViewById is generic, so the result is assigned without a cast. A view with this
      // id but another class fails with ClassCastException at this assignment.
      CommentView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_action;
      CustomHidableButton commentAction = ViewBindings.findChildViewById(rootView, id);
      if (commentAction == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a RelativeLayout
      // therefore throws ClassCastException, not the missing-view error.
      return new ActivityIssueDetailsBinding((RelativeLayout) rootView, comment, commentAction,
          commentContainer, list, progressBar, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
