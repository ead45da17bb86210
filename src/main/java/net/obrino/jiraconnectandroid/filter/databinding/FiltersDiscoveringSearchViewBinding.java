/*
 * Wraps the filters_discovering_search_view layout, whose root is itself the SearchView, so the
 * binding has no child fields and bind only checks and casts the root.
 */
package net.obrino.jiraconnectandroid.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.filter.R;

public final class FiltersDiscoveringSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  private FiltersDiscoveringSearchViewBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersDiscoveringSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersDiscoveringSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filters_discovering_search_view, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersDiscoveringSearchViewBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the labeled lookup block of other bindings, since there is
    // no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not the androidx.appcompat SearchView, for example
    // a platform android.widget.SearchView.
    return new FiltersDiscoveringSearchViewBinding((SearchView) rootView);
  }
}
