/*
 * Gives typed access to the all, divider, header and selectedNames views of the
 * item_title_value_picker layout. The inflate overloads create the layout and defer to bind. bind
 * resolves the four children, casts the root to ConstraintLayout and returns a holder that getRoot
 * exposes. A root of another type makes that cast throw ClassCastException.
 */
package net.obrino.shortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.shortcuts.R;

public final class ItemTitleValuePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView selectedNames;

  private ItemTitleValuePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull View divider, @NonNull TextView header, @NonNull TextView selectedNames) {
    this.rootView = rootView;
    this.all = all;
    this.divider = divider;
    this.header = header;
    this.selectedNames = selectedNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it, and
    // attaching is left to the addView call. That call needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_title_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleValuePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up as a plain View, so any view type carrying this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.selectedNames;
      TextView selectedNames = ViewBindings.findChildViewById(rootView, id);
      if (selectedNames == null) {
        break missingId;
      }

      return new ItemTitleValuePickerBinding((ConstraintLayout) rootView, all, divider, header,
          selectedNames);
    }
    // Reached only through a break, so id names the child that was missing, and the error is a
    // NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
