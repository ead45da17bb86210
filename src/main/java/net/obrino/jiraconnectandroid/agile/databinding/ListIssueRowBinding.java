/*
 * Binds the list_issue_row layout, a LinearLayout root with its text_issue TextView. inflate
 * builds the row and passes it to bind. bind looks up the text view and throws with that id's
 * resource name if it is absent.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

public final class ListIssueRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, because bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textIssue;

  private ListIssueRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView textIssue) {
    this.rootView = rootView;
    this.root = root;
    this.textIssue = textIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIssueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIssueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_issue_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIssueRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // before any id check.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text_issue;
      TextView textIssue = ViewBindings.findChildViewById(rootView, id);
      if (textIssue == null) {
        break missingId;
      }

      return new ListIssueRowBinding((LinearLayout) rootView, root, textIssue);
    }
    // Only the break reaches this line, so id is always R.id.text_issue here, and its resource
    // name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
