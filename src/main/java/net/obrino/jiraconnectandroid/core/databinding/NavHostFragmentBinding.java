/*
 * Wraps the nav_host_fragment layout, whose root FrameLayout is itself exposed as
 * navHostContainer, so no child lookup takes place. inflate builds the view and then calls bind,
 * which only checks for null and casts.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.core.R;

public final class NavHostFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout navHostContainer;

  private NavHostFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout navHostContainer) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the addView below is the only attach. Calling with
    // attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.nav_host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHostFragmentBinding bind(@NonNull View rootView) {
    // Without this check nothing would reject a null view before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navHostContainer and rootView are the same object, so getRoot and navHostContainer return
    // one FrameLayout. A root of any other type throws ClassCastException here.
    FrameLayout navHostContainer = (FrameLayout) rootView;

    return new NavHostFragmentBinding((FrameLayout) rootView, navHostContainer);
  }
}
