/*
 * Binds the activity_upload_avatar layout and exposes its two buttons, cameraAction and
 * pickFileAction, under a LinearLayout root. bind checks both buttons in turn before building the
 * object, so a binding never holds a null button. inflate always routes through bind.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class ActivityUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cameraAction;

  @NonNull
  public final Button pickFileAction;

  private ActivityUploadAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull Button cameraAction, @NonNull Button pickFileAction) {
    this.rootView = rootView;
    this.cameraAction = cameraAction;
    this.pickFileAction = pickFileAction;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_avatar, parent, false);
    // With attachToParent true, the root is added as the last child of parent. A null parent then
    // fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    // cameraAction is looked up first, so if both buttons are absent the exception names
    // cameraAction.
    missingId: {
      id = R.id.cameraAction;
      Button cameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cameraAction == null) {
        break missingId;
      }

      id = R.id.pickFileAction;
      Button pickFileAction = ViewBindings.findChildViewById(rootView, id);
      if (pickFileAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityUploadAvatarBinding((LinearLayout) rootView, cameraAction, pickFileAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
