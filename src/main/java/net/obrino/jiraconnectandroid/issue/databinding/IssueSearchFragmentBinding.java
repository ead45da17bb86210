/*
 * Gives typed access to the issue_search_fragment layout: a LinearLayout root holding a
 * FrameLayout, a RecyclerView and a SwipeRefreshLayout. The inflate overloads build the layout and
 * hand its root to bind(). bind() finds the three children by id in order. It either returns a
 * binding with all of them or throws NullPointerException naming the first missing id.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout issueSearchFilterContainer;

  @NonNull
  public final RecyclerView issueSearchList;

  @NonNull
  public final SwipeRefreshLayout issueSearchSwiperefresh;

  private IssueSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout issueSearchFilterContainer, @NonNull RecyclerView issueSearchList,
      @NonNull SwipeRefreshLayout issueSearchSwiperefresh) {
    this.rootView = rootView;
    this.issueSearchFilterContainer = issueSearchFilterContainer;
    this.issueSearchList = issueSearchList;
    this.issueSearchSwiperefresh = issueSearchSwiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the optional addView below is the one place the root is attached.
    View root = inflater.inflate(R.layout.issue_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSearchFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Any failed lookup breaks out here. For example, a missing list with a present filter
    // container leaves id at the list's id, which the error then reports.
    missingId: {
      id = R.id.issue_search_filter_container;
      FrameLayout issueSearchFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchFilterContainer == null) {
        break missingId;
      }

      id = R.id.issue_search_list;
      RecyclerView issueSearchList = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchList == null) {
        break missingId;
      }

      id = R.id.issue_search_swiperefresh;
      SwipeRefreshLayout issueSearchSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchSwiperefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new IssueSearchFragmentBinding((LinearLayout) rootView, issueSearchFilterContainer,
          issueSearchList, issueSearchSwiperefresh);
    }
    // Reached only by a break, so id names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
