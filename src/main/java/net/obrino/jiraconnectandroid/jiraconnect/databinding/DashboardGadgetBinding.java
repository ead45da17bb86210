/*
 * Binds the dashboard_gadget layout, giving typed access to a title TextView and a WebView inside
 * a LinearLayout root. inflate creates the tree, optionally adds it to a parent, and then calls
 * bind. bind checks both children before building the object.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class DashboardGadgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gadgetTitle;

  @NonNull
  public final WebView gadgetView;

  private DashboardGadgetBinding(@NonNull LinearLayout rootView, @NonNull TextView gadgetTitle,
      @NonNull WebView gadgetView) {
    this.rootView = rootView;
    this.gadgetTitle = gadgetTitle;
    this.gadgetView = gadgetView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGadgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGadgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params that match that container, even when
    // it is not attached.
    View root = inflater.inflate(R.layout.dashboard_gadget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGadgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the WebView. A break from either lookup leaves id naming that
      // view.
      id = R.id.gadgetTitle;
      TextView gadgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (gadgetTitle == null) {
        break missingId;
      }

      id = R.id.gadgetView;
      WebView gadgetView = ViewBindings.findChildViewById(rootView, id);
      if (gadgetView == null) {
        break missingId;
      }

      return new DashboardGadgetBinding((LinearLayout) rootView, gadgetTitle, gadgetView);
    }
    // Example: a layout with gadgetTitle but no gadgetView reaches here with id set to
    // R.id.gadgetView, so the message names gadgetView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
