/*
 * Gives typed access to the selection toolbar layout: two image actions for cancel and delete, a
 * text action for rename, a status text and the root itself. bind resolves the four children in
 * that order. Unlike them, toolbarRoot is taken straight from the view bind was given, so
 * toolbarRoot and getRoot refer to the same ConstraintLayout. The inflate overloads create the
 * layout from R.layout.toolbar_selection and then call bind.
 */
package net.obrino.shortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.shortcuts.R;

public final class ToolbarSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final TextView actionRename;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout toolbarRoot;

  private ToolbarSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCancel, @NonNull ImageView actionDelete,
      @NonNull TextView actionRename, @NonNull TextView status,
      @NonNull ConstraintLayout toolbarRoot) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDelete = actionDelete;
    this.actionRename = actionRename;
    this.status = status;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout parameters. The
    // addView below then attaches the view once, when asked.
    View root = inflater.inflate(R.layout.toolbar_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the ID just looked up. The exception therefore names
    // the first missing one among action_cancel, action_delete, action_rename and status.
    missingId: {
      id = R.id.action_cancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_delete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_rename;
      TextView actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // No lookup is needed because the given root is the toolbar container. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout toolbarRoot = (ConstraintLayout) rootView;

      return new ToolbarSelectionBinding((ConstraintLayout) rootView, actionCancel, actionDelete,
          actionRename, status, toolbarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
