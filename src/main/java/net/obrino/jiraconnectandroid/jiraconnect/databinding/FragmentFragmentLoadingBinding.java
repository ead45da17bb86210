/*
 * Wraps the loading fragment layout, which exposes no child views, only its FrameLayout root.
 * inflate builds the tree, and bind merely checks and casts the root, so there is no id lookup and
 * no missing-view error.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentFragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFragmentLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentLoadingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. A null root is therefore caught here
    // with a message naming the parameter, instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentFragmentLoadingBinding((FrameLayout) rootView);
  }
}
