/*
 * Wraps the issue_filter_fragment layout, whose FrameLayout root is exposed both as the root and
 * as issueFilterImplementationFragment. bind() performs no child lookup, only a null check and a
 * cast.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout issueFilterImplementationFragment;

  private IssueFilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout issueFilterImplementationFragment) {
    this.rootView = rootView;
    this.issueFilterImplementationFragment = issueFilterImplementationFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when requested, is done by addView so it happens only once.
    View root = inflater.inflate(R.layout.issue_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout view = (FrameLayout) rootView;

    // The same object fills both constructor arguments, so getRoot() and
    // issueFilterImplementationFragment return one view.
    return new IssueFilterFragmentBinding(view, view);
  }
}
