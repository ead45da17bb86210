/*
 * Wraps an inflated needhelpscreen_login_layout so callers reach its showUrlSwitch through a typed
 * field instead of their own lookup. Both inflate overloads end in bind, which finds the switch
 * and only then calls the private constructor, so every binding that exists holds a non-null
 * switch.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class NeedhelpscreenLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch showUrlSwitch;

  private NeedhelpscreenLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Switch showUrlSwitch) {
    this.rootView = rootView;
    this.showUrlSwitch = showUrlSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedhelpscreenLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedhelpscreenLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout_ attributes into
    // matching layout parameters; attaching is done by hand below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.needhelpscreen_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedhelpscreenLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found; the
    // lines after the block turn it into a resource name for the exception.
    missingId: {
      id = R.id.showUrlSwitch;
      Switch showUrlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showUrlSwitch == null) {
        break missingId;
      }

      return new NeedhelpscreenLoginLayoutBinding((LinearLayout) rootView, showUrlSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
