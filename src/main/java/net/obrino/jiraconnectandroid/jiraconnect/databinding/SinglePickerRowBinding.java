/*
 * Gives typed access to the single-picker row, a LinearLayout containing a square image, a
 * circular image, a selection marker image and a label. The inflate methods create the view tree
 * and delegate to bind. bind searches the root for each child in a set order, stopping at the
 * first ID it cannot find.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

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

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class SinglePickerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewSinglePicker;

  @NonNull
  public final CircleImageView imageViewSinglePickerCircle;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView textViewSinglePicker;

  private SinglePickerRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewSinglePicker,
      @NonNull CircleImageView imageViewSinglePickerCircle, @NonNull ImageView selected,
      @NonNull TextView textViewSinglePicker) {
    this.rootView = rootView;
    this.imageViewSinglePicker = imageViewSinglePicker;
    this.imageViewSinglePickerCircle = imageViewSinglePickerCircle;
    this.selected = selected;
    this.textViewSinglePicker = textViewSinglePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new row itself; when a parent is
    // given, the row still gets layout parameters from that parent.
    View root = inflater.inflate(R.layout.single_picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePickerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_singlePicker;
      ImageView imageViewSinglePicker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSinglePicker == null) {
        break missingId;
      }

      id = R.id.imageView_singlePicker_circle;
      // findChildViewById returns the found view as the requested type, so the circle image comes
      // back as a CircleImageView; if the view with that ID is some other class, a
      // ClassCastException results instead of the missing-ID error.
      CircleImageView imageViewSinglePickerCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSinglePickerCircle == null) {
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

      return new SinglePickerRowBinding((LinearLayout) rootView, imageViewSinglePicker,
          imageViewSinglePickerCircle, selected, textViewSinglePicker);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // shows the resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
