/*
 * Binds the attach-file screen with its three buttons. inflate builds the activity_attach_file
 * tree and passes its root to bind, which looks the buttons up by ID in a fixed order. bind either
 * returns a binding holding all three with the LinearLayout root or throws for the first one
 * missing.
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

public final class ActivityAttachFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cameraAction;

  @NonNull
  public final Button pickFileAction;

  @NonNull
  public final Button videoAction;

  private ActivityAttachFileBinding(@NonNull LinearLayout rootView, @NonNull Button cameraAction,
      @NonNull Button pickFileAction, @NonNull Button videoAction) {
    this.rootView = rootView;
    this.cameraAction = cameraAction;
    this.pickFileAction = pickFileAction;
    this.videoAction = videoAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the root take layout parameters from the
    // parent. The explicit addView attaches it only when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    // Lookups run cameraAction, pickFileAction, videoAction. If both pickFileAction and
    // videoAction are absent, id still holds R.id.pickFileAction at the break, so that one is
    // named in the message.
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

      id = R.id.videoAction;
      Button videoAction = ViewBindings.findChildViewById(rootView, id);
      if (videoAction == null) {
        break missingId;
      }

      return new ActivityAttachFileBinding((LinearLayout) rootView, cameraAction, pickFileAction,
          videoAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
