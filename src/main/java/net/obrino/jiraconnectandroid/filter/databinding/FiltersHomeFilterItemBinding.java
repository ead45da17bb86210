/*
 * Binds the filters_home_filter_item layout, whose root is a ShortcutWidget and which has no child
 * fields; inflate creates it and bind checks and casts the root.
 */
package net.obrino.jiraconnectandroid.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.filter.R;
import net.obrino.jiraconnectandroid.filter.shortcuts.ShortcutWidget;

public final class FiltersHomeFilterItemBinding implements ViewBinding {
  @NonNull
  private final ShortcutWidget rootView;

  private FiltersHomeFilterItemBinding(@NonNull ShortcutWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShortcutWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersHomeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersHomeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filters_home_filter_item, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersHomeFilterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShortcutWidget.
    return new FiltersHomeFilterItemBinding((ShortcutWidget) rootView);
  }
}
