/*
 * Binds the list_item_picker layout to typed fields for its avatar, avatar container, divider,
 * star and value views, under a ConstraintLayout root. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id and, when all are found, builds the holder with final fields. The
 * first id it cannot find is reported by resource name in a NullPointerException.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;

public final class ListItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView value;

  private ListItemPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull CardView avatarContainer,
      @NonNull View divider, @NonNull ImageView star, @NonNull TextView value) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.divider = divider;
    this.star = star;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPickerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id set to the
    // absent view. Lookups run avatar, avatar_container, divider, star, value, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ListItemPickerBinding((ConstraintLayout) rootView, avatar, avatarContainer, divider,
          star, value);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
