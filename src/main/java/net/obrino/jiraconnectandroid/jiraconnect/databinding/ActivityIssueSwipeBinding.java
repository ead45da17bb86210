/*
 * Binds the activity_issue_swipe layout, whose root is itself a SwipeRefreshLayout holding a
 * RelativeLayout with an icon and text, a progress bar and a ListView. bind finds the five
 * children in order and throws naming the first missing id. The sixth field, swipeRefreshLayout,
 * is the root itself, so getRoot and that field return the same object.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityIssueSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout noIssues;

  @NonNull
  public final ImageView noIssuesIcon;

  @NonNull
  public final TextView noIssuesText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView swipeListView;

  /**
   * Same object as rootView; bind assigns both from the same root cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityIssueSwipeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout noIssues, @NonNull ImageView noIssuesIcon,
      @NonNull TextView noIssuesText, @NonNull ProgressBar progressBar,
      @NonNull ListView swipeListView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noIssues = noIssues;
    this.noIssuesIcon = noIssuesIcon;
    this.noIssuesText = noIssuesText;
    this.progressBar = progressBar;
    this.swipeListView = swipeListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_issue_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only five ids are looked up: findChildViewById does not search the root itself, so the
   * SwipeRefreshLayout comes from casting rootView instead. With noIssuesText absent but noIssues
   * and noIssuesIcon present, id holds noIssuesText when the block is left.
   */
  @NonNull
  public static ActivityIssueSwipeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.noIssues;
      RelativeLayout noIssues = ViewBindings.findChildViewById(rootView, id);
      if (noIssues == null) {
        break missingId;
      }

      id = R.id.noIssuesIcon;
      ImageView noIssuesIcon = ViewBindings.findChildViewById(rootView, id);
      if (noIssuesIcon == null) {
        break missingId;
      }

      id = R.id.noIssuesText;
      TextView noIssuesText = ViewBindings.findChildViewById(rootView, id);
      if (noIssuesText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout id is swipe_listView; the field stores it as swipeListView.
      id = R.id.swipe_listView;
      ListView swipeListView = ViewBindings.findChildViewById(rootView, id);
      if (swipeListView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root of the wrong type therefore
      // throws ClassCastException rather than the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityIssueSwipeBinding((SwipeRefreshLayout) rootView, noIssues, noIssuesIcon,
          noIssuesText, progressBar, swipeListView, swipeRefreshLayout);
    }
    // getResourceName turns the int id into its package:type/entry name; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
