/*
 * Wraps the issue_filter_basic_scrollable_item layout, whose root is a single CheckedTextView. The
 * binding exposes only that root, and bind() neither searches for children nor can report a
 * missing id.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueFilterBasicScrollableItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private IssueFilterBasicScrollableItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterBasicScrollableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFilterBasicScrollableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_filter_basic_scrollable_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterBasicScrollableItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check gives a named NullPointerException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new IssueFilterBasicScrollableItemBinding((CheckedTextView) rootView);
  }
}
