/*
 * Gives typed access to the activity_outer layout, whose root is itself a FragmentContainerView.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * exposes that single view both as the root and as the container field.
 */
package net.obrino.jiraconnectandroid.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.project.R;

public final class ActivityOuterBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityOuterBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_outer, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOuterBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. There are no child lookups, because the layout's single
    // view is the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root of any other type throws ClassCastException. container and
    // rootView end up as the same object.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityOuterBinding((FragmentContainerView) rootView, container);
  }
}
