/*
 * Binds the agile_main layout, whose root is a TouchSafeSwipeRefreshLayout holding a header, a
 * search view, a ViewPager2 and five TextViews. bind finds each required child in a fixed order
 * and throws on the first one missing, naming its resource. inflate builds the tree and then calls
 * bind, so every binding has all fields set. The swipe refresh layout field is the root itself,
 * not a separate child.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.obrino.jiraconnectandroid.agile.ui.custom.TouchSafeSwipeRefreshLayout;
import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class AgileMainBinding implements ViewBinding {
  @NonNull
  private final TouchSafeSwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout agileHeader;

  @NonNull
  public final TextView filters;

  @NonNull
  public final TextView myIssues;

  @NonNull
  public final TextView planningBoard;

  @NonNull
  public final TextView reportBoard;

  @NonNull
  public final SearchView searchView;

  /**
   * Holds the same object as rootView, since the layout's root is the swipe refresh layout.
   */
  @NonNull
  public final TouchSafeSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView workBoard;

  private AgileMainBinding(@NonNull TouchSafeSwipeRefreshLayout rootView,
      @NonNull RelativeLayout agileHeader, @NonNull TextView filters, @NonNull TextView myIssues,
      @NonNull TextView planningBoard, @NonNull TextView reportBoard,
      @NonNull SearchView searchView, @NonNull TouchSafeSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewPager2 viewPager, @NonNull TextView workBoard) {
    this.rootView = rootView;
    this.agileHeader = agileHeader;
    this.filters = filters;
    this.myIssues = myIssues;
    this.planningBoard = planningBoard;
    this.reportBoard = reportBoard;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewPager = viewPager;
    this.workBoard = workBoard;
  }

  @NonNull
  @Override
  public TouchSafeSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agile_main, parent, false);
    // The root is added to parent only here, so passing attachToParent as true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgileMainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: agile_header, filters, myIssues, planningBoard, reportBoard,
    // searchView, viewPager, workBoard. id is reassigned just before each lookup, so after a break
    // it names the view that was missing.
    missingId: {
      id = R.id.agile_header;
      RelativeLayout agileHeader = ViewBindings.findChildViewById(rootView, id);
      if (agileHeader == null) {
        break missingId;
      }

      id = R.id.filters;
      TextView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.myIssues;
      TextView myIssues = ViewBindings.findChildViewById(rootView, id);
      if (myIssues == null) {
        break missingId;
      }

      id = R.id.planningBoard;
      TextView planningBoard = ViewBindings.findChildViewById(rootView, id);
      if (planningBoard == null) {
        break missingId;
      }

      id = R.id.reportBoard;
      TextView reportBoard = ViewBindings.findChildViewById(rootView, id);
      if (reportBoard == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast to the swipe refresh layout. id is left as
      // R.id.searchView, and a wrong root type shows up as ClassCastException, not as a missing-id
      // message.
      TouchSafeSwipeRefreshLayout swipeRefreshLayout = (TouchSafeSwipeRefreshLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workBoard;
      // Example: if every view up to viewPager is found but workBoard is absent, id equals
      // R.id.workBoard when the block is left, and the exception names workBoard.
      TextView workBoard = ViewBindings.findChildViewById(rootView, id);
      if (workBoard == null) {
        break missingId;
      }

      // The root and swipeRefreshLayout are given the same cast view.
      return new AgileMainBinding((TouchSafeSwipeRefreshLayout) rootView, agileHeader, filters,
          myIssues, planningBoard, reportBoard, searchView, swipeRefreshLayout, viewPager,
          workBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
