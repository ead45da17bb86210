/*
 * Binds the edit-comment screen. inflate builds the activity_edit_comment tree, and bind resolves
 * the delete button, the visibility button and the comment EditText by ID beneath a RelativeLayout
 * root. A binding is returned only when all three views are found; otherwise the first missing
 * one, in that order, is named in a NullPointerException. The fields are public and final, so
 * callers reach the views directly but cannot replace them.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityEditCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commentDelete;

  @NonNull
  public final Button commentVisibility;

  @NonNull
  public final EditText editComment;

  private ActivityEditCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commentDelete, @NonNull Button commentVisibility,
      @NonNull EditText editComment) {
    this.rootView = rootView;
    this.commentDelete = commentDelete;
    this.commentVisibility = commentVisibility;
    this.editComment = editComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from the parent. addView
    // then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.comment_delete;
      Button commentDelete = ViewBindings.findChildViewById(rootView, id);
      if (commentDelete == null) {
        break missingId;
      }

      id = R.id.comment_visibility;
      Button commentVisibility = ViewBindings.findChildViewById(rootView, id);
      if (commentVisibility == null) {
        break missingId;
      }

      // The same editComment ID is also looked up by the worklog binding. The lookup here searches
      // only beneath this rootView, so the two screens do not collide.
      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      return new ActivityEditCommentBinding((RelativeLayout) rootView, commentDelete,
          commentVisibility, editComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
