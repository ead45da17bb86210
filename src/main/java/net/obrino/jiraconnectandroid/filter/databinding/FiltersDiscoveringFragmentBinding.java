/*
 * Binds the filters_discovering_fragment layout, whose FrameLayout root holds a single
 * RecyclerView. inflate builds the view tree and passes it to bind, which resolves the list by id
 * or throws naming the missing id.
 */
package net.obrino.jiraconnectandroid.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.filter.R;

public final class FiltersDiscoveringFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView filtersDiscoveringList;

  private FiltersDiscoveringFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filtersDiscoveringList) {
    this.rootView = rootView;
    this.filtersDiscoveringList = filtersDiscoveringList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersDiscoveringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersDiscoveringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params without attaching; attaching happens below only
    // on request, and then a null parent throws.
    View root = inflater.inflate(R.layout.filters_discovering_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersDiscoveringFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report the id that was last looked up.
    int id;
    // With only one lookup, a break always leaves id at filters_discovering_list.
    missingId: {
      id = R.id.filters_discovering_list;
      RecyclerView filtersDiscoveringList = ViewBindings.findChildViewById(rootView, id);
      if (filtersDiscoveringList == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new FiltersDiscoveringFragmentBinding((FrameLayout) rootView, filtersDiscoveringList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps filtersDiscoveringList non-null for
    // every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
