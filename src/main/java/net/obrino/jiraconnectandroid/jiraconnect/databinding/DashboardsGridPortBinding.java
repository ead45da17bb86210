/*
 * Wraps the dashboards_grid_port layout, whose root is a LinearLayout and which exposes no child
 * views. Both inflate overloads end in bind, which only checks the root for null and casts it, so
 * a layout whose root is not a LinearLayout fails there with a ClassCastException.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class DashboardsGridPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DashboardsGridPortBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardsGridPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardsGridPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached until the explicit addView below; attachToParent set to true with a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.dashboards_grid_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardsGridPortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardsGridPortBinding((LinearLayout) rootView);
  }
}
