/*
 * Binds the activity_advanced_search layout, whose root is itself a FragmentContainerView. The
 * binding exposes that single view both as its root and as fragmentContainerView. inflate creates
 * the layout and delegates to bind, which only checks and casts the root.
 */
package net.obrino.jiraconnectandroid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.home.R;

public final class ActivityAdvancedSearchBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityAdvancedSearchBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added by hand below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_advanced_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. The cast throws ClassCastException if the root is any other view
    // type.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityAdvancedSearchBinding((FragmentContainerView) rootView, fragmentContainerView
        );
  }
}
