/*
 * Holds the inflated activity_single_account_login layout, whose root must be a ConstraintLayout.
 * inflate builds the view tree and hands it to bind, which only checks the root and casts it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class ActivitySingleAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySingleAccountLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets the root pick up that parent's layout params, while
    // the root stays unattached until the explicit addView.
    View root = inflater.inflate(R.layout.activity_single_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleAccountLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout, so bind accepts only
    // roots of this layout's type.
    return new ActivitySingleAccountLoginBinding((ConstraintLayout) rootView);
  }
}
