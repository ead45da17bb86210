/*
 * Binds the dashboard_fragment layout: a FrameLayout root that holds a container FrameLayout and a
 * ProgressBar. bind requires both children. The dashboardsRoot field is the root view itself, so
 * rootView and dashboardsRoot always refer to one object. A missing child ends binding with an
 * exception naming the first absent id.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class DashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dashboardsContainer;

  @NonNull
  public final ProgressBar dashboardsProgress;

  /**
   * Same object as rootView; no separate view with this id is looked up.
   */
  @NonNull
  public final FrameLayout dashboardsRoot;

  private DashboardFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dashboardsContainer, @NonNull ProgressBar dashboardsProgress,
      @NonNull FrameLayout dashboardsRoot) {
    this.rootView = rootView;
    this.dashboardsContainer = dashboardsContainer;
    this.dashboardsProgress = dashboardsProgress;
    this.dashboardsRoot = dashboardsRoot;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the progress bar, so if both are absent the message names
      // dashboards_container.
      id = R.id.dashboards_container;
      FrameLayout dashboardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardsContainer == null) {
        break missingId;
      }

      id = R.id.dashboards_progress;
      ProgressBar dashboardsProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardsProgress == null) {
        break missingId;
      }

      // This is a cast, not a lookup. id keeps R.id.dashboards_progress, and a root that is not a
      // FrameLayout throws ClassCastException rather than the missing-view error.
      FrameLayout dashboardsRoot = (FrameLayout) rootView;

      return new DashboardFragmentBinding((FrameLayout) rootView, dashboardsContainer,
          dashboardsProgress, dashboardsRoot);
    }
    // Reached only by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
