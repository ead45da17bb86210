/*
 * Binds one row_attachment_new row, an image and a title, to typed fields. inflate creates the row
 * and bind resolves image, then title, creating the binding through the private constructor only
 * when both exist. Otherwise it throws with the resource name of the first id it could not find.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class RowAttachmentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private RowAttachmentNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttachmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no container layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttachmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the addView below attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_attachment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttachmentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id naming the failed view; image
      // is checked before title.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowAttachmentNewBinding((LinearLayout) rootView, image, title);
    }
    // Only a break reaches here, so id is always the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
