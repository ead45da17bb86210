/*
 * Wraps the comment-list fragment layout, a FrameLayout root holding one ListView. inflate builds
 * the view tree and delegates to bind. bind looks up the list and fails with a
 * NullPointerException naming the id if it is absent, so a returned binding always holds both
 * views.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentCommentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView commentListView;

  private FragmentCommentListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView commentListView) {
    this.rootView = rootView;
    this.commentListView = commentListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind, and it is added to
    // parent only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.comment_listView;
      ListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a FrameLayout, even
      // when the list was found.
      return new FragmentCommentListBinding((FrameLayout) rootView, commentListView);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
