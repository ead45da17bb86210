/*
 * Binds the list_item_component_plan layout, whose root FragmentContainerView is exposed both
 * through getRoot and through the container field. bind does no child lookups, and inflate builds
 * the view and hands it to bind.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.agile.R;

public final class ListItemComponentPlanBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final FragmentContainerView container;

  private ListItemComponentPlanBinding(@NonNull FragmentContainerView rootView,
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
  public static ListItemComponentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComponentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new view rather than the parent. The manual
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_component_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComponentPlanBinding bind(@NonNull View rootView) {
    // Null would survive the cast below, so it is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ListItemComponentPlanBinding((FragmentContainerView) rootView, container);
  }
}
