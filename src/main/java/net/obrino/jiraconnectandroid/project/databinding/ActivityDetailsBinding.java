/*
 * Gives typed access to the views of the activity_details layout: a ConstraintLayout root holding
 * a fragment container, a group, a list, a swipe-refresh layout and tabs. inflate builds the
 * layout, optionally adds it to a parent, and then passes the root to bind. bind finds each child
 * by ID and either returns a binding whose fields point at those views or throws an exception
 * naming the first ID it could not find.
 */
package net.obrino.jiraconnectandroid.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.obrino.jiraconnectandroid.project.R;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Group fragmentGroup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so instances come only from bind, which has already found every child view.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull Group fragmentGroup,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentGroup = fragmentGroup;
    this.list = list;
    this.refresh = refresh;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is always the inflated root
    // rather than the parent. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragmentGroup;
      Group fragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroup == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a ConstraintLayout; any
      // other view type throws ClassCastException here.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, container, fragmentGroup, list,
          refresh, tabs);
    }
    // Reached only when a view is missing. The ID is turned into its full resource name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
