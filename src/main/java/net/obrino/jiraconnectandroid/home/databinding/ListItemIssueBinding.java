/*
 * Binds the list_item_issue layout, a ConstraintLayout row holding an avatar, a divider, a star
 * icon and a value text. inflate creates the row and bind resolves each child by id. If any lookup
 * returns null, bind fails with that id's resource name, so a returned binding always has all four
 * children.
 */
package net.obrino.jiraconnectandroid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.home.R;

public final class ListItemIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView value;

  private ListItemIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull View divider, @NonNull ImageView star,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.avatar = avatar;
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
  public static ListItemIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the row to parent only on request; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIssueBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after a break it identifies the missing view.
    int id;
    // Lookups run in the order avatar, divider, star, value, and the first null breaks out. So if
    // both star and value are missing, only star is reported.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // row's root is not a ConstraintLayout.
      return new ListItemIssueBinding((ConstraintLayout) rootView, avatar, divider, star, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
