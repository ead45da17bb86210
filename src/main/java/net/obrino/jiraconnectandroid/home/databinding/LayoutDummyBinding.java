/*
 * Binds the layout_dummy layout, whose root is a ConstraintLayout with no bound children. inflate
 * builds the view and bind wraps it.
 */
package net.obrino.jiraconnectandroid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.home.R;

public final class LayoutDummyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDummyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The branch below attaches the view instead of the inflater, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDummyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After the explicit null check, this cast throws ClassCastException for any root that is not
    // a ConstraintLayout.
    return new LayoutDummyBinding((ConstraintLayout) rootView);
  }
}
