/*
 * View binding for the list_item_favorite row: a ConstraintLayout holding an avatar image inside a
 * card, a divider, a checkable star and a text. inflate() creates the row and passes it to bind().
 * bind() looks up the five children by id in a fixed order and builds the holder only when all are
 * found. The first missing one stops the search and is named in a NullPointerException.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;
import net.obrino.jiraconnectandroid.core.xmlUi.views.CheckableImageView;

public final class ListItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final View divider;

  /**
   * A project view type. The view with id star in the layout must be a CheckableImageView, or the
   * assignment after the lookup fails with a ClassCastException.
   */
  @NonNull
  public final CheckableImageView star;

  @NonNull
  public final TextView text;

  private ListItemFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull CardView avatarContainer, @NonNull View divider,
      @NonNull CheckableImageView star, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.divider = divider;
    this.star = star;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind() gets the row root. When attachment is requested it is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order avatar, avatar_container, divider, star, text. If avatar and star
    // are both absent, only avatar is reported, because the block exits at the first null.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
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
      CheckableImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListItemFavoriteBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          divider, star, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
