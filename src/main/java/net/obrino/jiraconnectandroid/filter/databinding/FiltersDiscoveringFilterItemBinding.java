/*
 * Holds typed references to the views of the filters_discovering_filter_item layout: a
 * ConstraintLayout root with a star toggle, an icon widget and a name text. Both inflate overloads
 * create the layout and hand the root to bind, which looks up each child by id in a fixed order
 * and throws with the resource name of the first one missing. Callers therefore either get every
 * field set or an exception, never a partial binding.
 */
package net.obrino.jiraconnectandroid.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.xmlUi.views.FadedCircleImageWidget;
import net.obrino.jiraconnectandroid.filter.R;
import net.obrino.jiraconnectandroid.filter.listing.StarToggleView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FiltersDiscoveringFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StarToggleView filtersDiscoveryFilterItemFavouriteStatusToggle;

  @NonNull
  public final FadedCircleImageWidget filtersDiscoveryFilterItemIconWidget;

  @NonNull
  public final TextView filtersDiscoveryFilterItemNameText;

  private FiltersDiscoveringFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull StarToggleView filtersDiscoveryFilterItemFavouriteStatusToggle,
      @NonNull FadedCircleImageWidget filtersDiscoveryFilterItemIconWidget,
      @NonNull TextView filtersDiscoveryFilterItemNameText) {
    this.rootView = rootView;
    this.filtersDiscoveryFilterItemFavouriteStatusToggle = filtersDiscoveryFilterItemFavouriteStatusToggle;
    this.filtersDiscoveryFilterItemIconWidget = filtersDiscoveryFilterItemIconWidget;
    this.filtersDiscoveryFilterItemNameText = filtersDiscoveryFilterItemNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersDiscoveringFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersDiscoveringFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; false lets parent supply layout params while
    // attaching stays under the check below.
    View root = inflater.inflate(R.layout.filters_discovering_filter_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersDiscoveringFilterItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report the id that was last looked up.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view not
    // found; for example, a found toggle but missing icon widget leaves id at
    // filters_discovery_filter_item_icon_widget.
    missingId: {
      id = R.id.filters_discovery_filter_item_favourite_status_toggle;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id.
      StarToggleView filtersDiscoveryFilterItemFavouriteStatusToggle = ViewBindings.findChildViewById(rootView, id);
      if (filtersDiscoveryFilterItemFavouriteStatusToggle == null) {
        break missingId;
      }

      id = R.id.filters_discovery_filter_item_icon_widget;
      FadedCircleImageWidget filtersDiscoveryFilterItemIconWidget = ViewBindings.findChildViewById(rootView, id);
      if (filtersDiscoveryFilterItemIconWidget == null) {
        break missingId;
      }

      id = R.id.filters_discovery_filter_item_name_text;
      TextView filtersDiscoveryFilterItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (filtersDiscoveryFilterItemNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from another layout.
      return new FiltersDiscoveringFilterItemBinding((ConstraintLayout) rootView,
          filtersDiscoveryFilterItemFavouriteStatusToggle, filtersDiscoveryFilterItemIconWidget,
          filtersDiscoveryFilterItemNameText);
    }
    // getResourceName yields the package:type/entry form, so the message carries the missing
    // view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
