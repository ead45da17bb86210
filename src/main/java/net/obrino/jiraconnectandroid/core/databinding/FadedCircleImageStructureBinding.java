/*
 * View binding for the faded_circle_image_structure layout, whose views are placed straight into a
 * caller's parent. inflate() adds the layout to that parent and binds against the parent itself.
 * bind() looks up the foreground image, then the background image, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;

public final class FadedCircleImageStructureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView coreCircleMaskImageForeground;

  @NonNull
  public final AppCompatImageView coreMaskedBackgroundCircleBackground;

  private FadedCircleImageStructureBinding(@NonNull View rootView,
      @NonNull AppCompatImageView coreCircleMaskImageForeground,
      @NonNull AppCompatImageView coreMaskedBackgroundCircleBackground) {
    this.rootView = rootView;
    this.coreCircleMaskImageForeground = coreCircleMaskImageForeground;
    this.coreMaskedBackgroundCircleBackground = coreMaskedBackgroundCircleBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FadedCircleImageStructureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is attached to it and it becomes the binding's root. A
    // null parent fails fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the lookups below search the whole parent.
    // If it already holds views with these ids, those may be returned instead.
    inflater.inflate(R.layout.faded_circle_image_structure, parent);
    return bind(parent);
  }

  @NonNull
  public static FadedCircleImageStructureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.core_circle_mask_image_foreground;
      AppCompatImageView coreCircleMaskImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (coreCircleMaskImageForeground == null) {
        break missingId;
      }

      id = R.id.core_masked_background_circle_background;
      AppCompatImageView coreMaskedBackgroundCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (coreMaskedBackgroundCircleBackground == null) {
        break missingId;
      }

      return new FadedCircleImageStructureBinding(rootView, coreCircleMaskImageForeground,
          coreMaskedBackgroundCircleBackground);
    }
    // id still holds the value set just before the failed lookup. If only the background view is
    // absent, the message names the background id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
