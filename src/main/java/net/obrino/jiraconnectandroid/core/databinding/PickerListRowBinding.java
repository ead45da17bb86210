/*
 * Binds picker_list_row, a LinearLayout row holding an image, a text and a selected-state image.
 * The root LinearLayout is exposed twice, through getRoot and through the public root field.
 * inflate creates the row and calls bind. bind resolves pickerImage, pickerText and selected by
 * id, and throws a NullPointerException naming the first missing one.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;

public final class PickerListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pickerImage;

  @NonNull
  public final TextView pickerText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView selected;

  private PickerListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickerImage,
      @NonNull TextView pickerText, @NonNull LinearLayout root, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.pickerImage = pickerImage;
    this.pickerText = pickerText;
    this.root = root;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerListRowBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each assignment to id precedes its search, so a break leaves id naming the view that was
    // absent. Lookups go pickerImage, pickerText, selected.
    missingId: {
      id = R.id.pickerImage;
      ImageView pickerImage = ViewBindings.findChildViewById(rootView, id);
      if (pickerImage == null) {
        break missingId;
      }

      id = R.id.pickerText;
      TextView pickerText = ViewBindings.findChildViewById(rootView, id);
      if (pickerText == null) {
        break missingId;
      }

      // Not looked up: the root field is rootView itself. id is not changed here, so a later
      // failure still names selected, never the root. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // rootView and root are passed as the same LinearLayout.
      return new PickerListRowBinding((LinearLayout) rootView, pickerImage, pickerText, root,
          selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
