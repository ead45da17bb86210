/*
 * Holds typed references to the views of the item_shortcut layout. inflate creates the tree and
 * calls bind, which finds six required children by id and either builds the binding or throws for
 * the first one missing. The layout's root is a ConstraintLayout, and a child card carries the id
 * root.
 */
package net.obrino.shortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import net.obrino.shortcuts.R;

/**
 * Binds the item_shortcut layout: a coloured card with the shortcut's image, name and selection mark.
 */
public final class ItemShortcutBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; it is a different view from the card held in the
   * root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeableImageView imageResBackground;

  /**
   * A child of rootView found through R.id.root, not the layout root itself; callers styling the
   * card use this field.
   */
  @NonNull
  public final CardView root;

  /**
   * Typed as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View selectionBackground;

  @NonNull
  public final CheckBox selectionButton;

  @NonNull
  public final TextView text;

  private ItemShortcutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull ShapeableImageView imageResBackground, @NonNull CardView root, @NonNull View selectionBackground, @NonNull CheckBox selectionButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.imageResBackground = imageResBackground;
    this.root = root;
    this.selectionBackground = selectionBackground;
    this.selectionButton = selectionButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout at the top of the layout, not the CardView in the root field.
    return rootView;
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root instead of the parent;
    // attaching happens separately.
    View root = inflater.inflate(R.layout.item_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, image_res_background, root, selection_background, selection_button, text;
    // id holds the current one, so a break leaves it naming the first view missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_res_background;
      ShapeableImageView imageResBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageResBackground == null) {
        break missingId;
      }

      id = R.id.root;
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.selection_background;
      View selectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectionBackground == null) {
        break missingId;
      }

      id = R.id.selection_button;
      CheckBox selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type throws
      // ClassCastException.
      return new ItemShortcutBinding((ConstraintLayout) rootView, image, imageResBackground, root, selectionBackground, selectionButton, text);
    }
    // Puts the missing view's full resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
