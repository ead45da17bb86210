/*
 * Binds the filters_discovering_star_toggle_view layout into an existing parent: inflate adds the
 * layout's views directly to parent and then binds parent itself, so the binding's root is the
 * caller's view rather than a new one. Its one field is the image found under that parent by id.
 */
package net.obrino.jiraconnectandroid.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.filter.R;

public final class FiltersDiscoveringStarToggleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView filtersDiscoveringStarToggleImage;

  private FiltersDiscoveringStarToggleViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView filtersDiscoveringStarToggleImage) {
    this.rootView = rootView;
    this.filtersDiscoveringStarToggleImage = filtersDiscoveringStarToggleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: the layout must go into a parent, which is required
   * non-null.
   */
  @NonNull
  public static FiltersDiscoveringStarToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed and bind runs
    // on parent.
    inflater.inflate(R.layout.filters_discovering_star_toggle_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FiltersDiscoveringStarToggleViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report the id that was last looked up.
    int id;
    // With a single lookup, a break always leaves id at filters_discovering_star_toggle_image.
    missingId: {
      id = R.id.filters_discovering_star_toggle_image;
      AppCompatImageView filtersDiscoveringStarToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (filtersDiscoveringStarToggleImage == null) {
        break missingId;
      }

      // No cast: rootView is kept as a plain View, since it is whatever parent the caller
      // supplied.
      return new FiltersDiscoveringStarToggleViewBinding(rootView,
          filtersDiscoveringStarToggleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
