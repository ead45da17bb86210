/*
 * Binds the drawer_header layout: a RelativeLayout root holding a display name, a user name and a
 * CircleImageView avatar from the hdodenhof circleimageview library. inflate creates the tree and
 * calls bind, which checks the three children by ID in a fixed order. A binding is returned only
 * when all are present; otherwise the first missing ID is reported in a NullPointerException.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView displayName;

  /**
   * Typed as CircleImageView, so the layout must declare that class under R.id.userAvatar for the
   * lookup result to be assignable.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  private DrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView displayName,
      @NonNull CircleImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, but left detached; the addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DrawerHeaderBinding((RelativeLayout) rootView, displayName, userAvatar, userName);
    }
    // Converts the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
