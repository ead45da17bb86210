/*
 * Binds list_item_sdqueue to typed count, divider and value views under a ConstraintLayout root.
 * inflate creates the views and hands the result to bind, which resolves the three children by id.
 * If one is absent, bind fails with a NullPointerException naming the first id it could not find.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;

public final class ListItemSdqueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView value;

  private ListItemSdqueueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull View divider, @NonNull TextView value) {
    this.rootView = rootView;
    this.count = count;
    this.divider = divider;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSdqueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSdqueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is attached by addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_sdqueue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSdqueueBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run count, divider, value. Because id is assigned before each search, a break leaves
    // it set to the missing view's id. For example, a layout lacking both divider and value
    // reports divider only.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ListItemSdqueueBinding((ConstraintLayout) rootView, count, divider, value);
    }
    // Only reached after a break, when id holds the first unresolved view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
