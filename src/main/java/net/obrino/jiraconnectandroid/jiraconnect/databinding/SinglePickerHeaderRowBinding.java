/*
 * Holds direct references to the four child views of the single-picker header row: a header text,
 * an image, a selection image and a label text, all inside a RelativeLayout root. Both inflate
 * overloads end in bind, which resolves the children one at a time in declaration order. bind
 * either returns a fully populated binding or throws a NullPointerException naming the missing
 * child.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class SinglePickerHeaderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageViewSinglePicker;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView textViewSinglePicker;

  private SinglePickerHeaderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerText, @NonNull ImageView imageViewSinglePicker,
      @NonNull ImageView selected, @NonNull TextView textViewSinglePicker) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.imageViewSinglePicker = imageViewSinglePicker;
    this.selected = selected;
    this.textViewSinglePicker = textViewSinglePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePickerHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePickerHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_picker_header_row, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // one-argument inflate passes null with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePickerHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header_text, imageView_singlePicker, selected, textView_singlePicker; each step
    // overwrites id, so after a break id identifies the view that failed.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView_singlePicker;
      ImageView imageViewSinglePicker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSinglePicker == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.textView_singlePicker;
      TextView textViewSinglePicker = ViewBindings.findChildViewById(rootView, id);
      if (textViewSinglePicker == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a RelativeLayout fails here
      // with a ClassCastException even when all children exist.
      return new SinglePickerHeaderRowBinding((RelativeLayout) rootView, headerText,
          imageViewSinglePicker, selected, textViewSinglePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
