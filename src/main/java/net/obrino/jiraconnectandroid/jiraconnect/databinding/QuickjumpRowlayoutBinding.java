/*
 * Binds one quickjump_rowlayout row, an icon beside a label, to typed fields. inflate creates the
 * row and bind looks up icon, then label, and builds the binding through the private constructor
 * only when both are found. If a lookup fails, bind throws with the name of that id.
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

public final class QuickjumpRowlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private QuickjumpRowlayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickjumpRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until the row is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickjumpRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it is a separate step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.quickjump_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickjumpRowlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so after a break id names the view that was absent; icon
      // is checked before label.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new QuickjumpRowlayoutBinding((LinearLayout) rootView, icon, label);
    }
    // Only reached by a break, so id holds the first id, icon then label, that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
