/*
 * Binds the dashboards_grid_land layout, a LinearLayout root with two LinearLayout columns,
 * dashboardsCol1 and dashboardsCol2. bind insists on both columns and fails with an exception
 * naming the first one it cannot find. The inflate methods reach bind after building the view
 * tree.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class DashboardsGridLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dashboardsCol1;

  @NonNull
  public final LinearLayout dashboardsCol2;

  private DashboardsGridLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dashboardsCol1, @NonNull LinearLayout dashboardsCol2) {
    this.rootView = rootView;
    this.dashboardsCol1 = dashboardsCol1;
    this.dashboardsCol2 = dashboardsCol2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardsGridLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a container. Callers that want it attached use the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardsGridLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboards_grid_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardsGridLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Col1 is looked up before Col2, so a layout missing both reports dashboardsCol1.
      id = R.id.dashboardsCol1;
      LinearLayout dashboardsCol1 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardsCol1 == null) {
        break missingId;
      }

      id = R.id.dashboardsCol2;
      LinearLayout dashboardsCol2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardsCol2 == null) {
        break missingId;
      }

      // Reached only when both columns were found. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new DashboardsGridLandBinding((LinearLayout) rootView, dashboardsCol1, dashboardsCol2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved resource name, for example the full
    // name of dashboardsCol2 when only that column is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
