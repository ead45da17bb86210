/*
 * Binds the activity_issue_detail layout, which exposes no child views: bind checks for null and
 * wraps the root, cast to RelativeLayout.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityIssueDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds only the root, so getRoot is the single way to reach the layout.
   */
  private ActivityIssueDetailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout root rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueDetailBinding bind(@NonNull View rootView) {
    // No child lookups touch rootView here, and casting null succeeds in Java. Without this check,
    // a null argument would yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityIssueDetailBinding((RelativeLayout) rootView);
  }
}
