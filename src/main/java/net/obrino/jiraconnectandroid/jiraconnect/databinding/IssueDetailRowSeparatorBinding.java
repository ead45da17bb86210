/*
 * Wraps the issue_detail_row_separator layout, which has no child views to bind, so the binding
 * exposes only its root; inflate loads the layout and passes the result to bind.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailRowSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IssueDetailRowSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailRowSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailRowSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; when attachToParent is
    // true the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.issue_detail_row_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailRowSeparatorBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is all bind does, and any View type is accepted
    // as the root without a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IssueDetailRowSeparatorBinding(rootView);
  }
}
