/*
 * Wraps picker_search_view, whose root is a SearchView. The binding exposes nothing but that root
 * via getRoot. inflate creates the view and optionally attaches it, then bind checks for null
 * before casting.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.core.R;

public final class PickerSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  private PickerSearchViewBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.picker_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerSearchViewBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so this null check is bind's only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an androidx SearchView.
    return new PickerSearchViewBinding((SearchView) rootView);
  }
}
