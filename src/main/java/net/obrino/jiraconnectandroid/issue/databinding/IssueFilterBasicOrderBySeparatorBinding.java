/*
 * Wraps the issue_filter_basic_order_by_separator layout, whose root is one TextView with no child
 * views, so bind() has nothing to look up and only checks and casts the root.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueFilterBasicOrderBySeparatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IssueFilterBasicOrderBySeparatorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterBasicOrderBySeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFilterBasicOrderBySeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent for layout params; any attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.issue_filter_basic_order_by_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterBasicOrderBySeparatorBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when a null slips past the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new IssueFilterBasicOrderBySeparatorBinding((TextView) rootView);
  }
}
