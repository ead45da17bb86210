/*
 * Binds the search screen, whose root is a CoordinatorLayout, to typed fields for its controls,
 * including the filter, clear, QR and floating search buttons. The inflate methods inflate
 * activity_search and pass the root to bind. bind resolves nine of the ten fields by id and takes
 * coordinatorLayout from the root itself. If any lookup returns null it throws, so a returned
 * binding always has every field set.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * Holds view references only; callers wire listeners and content through these fields after
 * creating it.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton addFilterButton;

  @NonNull
  public final TextView advancedJQL;

  @NonNull
  public final TextView basicJQL;

  @NonNull
  public final Button clearButton;

  /**
   * The same object as the private rootView, exposed publicly under a named field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout jqlModeLayout;

  @NonNull
  public final ImageButton qrButton;

  /**
   * A descendant found by id, not the root, so it can scroll part of the screen while the
   * coordinator stays in place.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FloatingActionButton searchFab;

  @NonNull
  public final LinearLayout searchScreenContent;

  /**
   * Private; bind supplies the coordinator root twice, once as rootView and once as
   * coordinatorLayout.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton addFilterButton, @NonNull TextView advancedJQL,
      @NonNull TextView basicJQL, @NonNull Button clearButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout jqlModeLayout,
      @NonNull ImageButton qrButton, @NonNull ScrollView scrollView,
      @NonNull FloatingActionButton searchFab, @NonNull LinearLayout searchScreenContent) {
    this.rootView = rootView;
    this.addFilterButton = addFilterButton;
    this.advancedJQL = advancedJQL;
    this.basicJQL = basicJQL;
    this.clearButton = clearButton;
    this.coordinatorLayout = coordinatorLayout;
    this.jqlModeLayout = jqlModeLayout;
    this.qrButton = qrButton;
    this.scrollView = scrollView;
    this.searchFab = searchFab;
    this.searchScreenContent = searchScreenContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the new root is added to parent, and parent must then be
   * non-null. Inflation itself never attaches, so the root is always what reaches bind.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first failure stops the search and decides the
   * reported id. findChildViewById searches below rootView, so the root's own id plays no part
   * here.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addFilterButton;
      ImageButton addFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (addFilterButton == null) {
        break missingId;
      }

      id = R.id.advancedJQL;
      TextView advancedJQL = ViewBindings.findChildViewById(rootView, id);
      if (advancedJQL == null) {
        break missingId;
      }

      id = R.id.basicJQL;
      TextView basicJQL = ViewBindings.findChildViewById(rootView, id);
      if (basicJQL == null) {
        break missingId;
      }

      // The id uses underscore style, clear_button, while the field is clearButton; the two must
      // change together.
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Needs no null check because it is the root, so id still holds R.id.clear_button at this
      // point. That does not matter, because no break can happen before the next lookup sets id
      // again.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.jqlModeLayout;
      RelativeLayout jqlModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (jqlModeLayout == null) {
        break missingId;
      }

      id = R.id.qrButton;
      ImageButton qrButton = ViewBindings.findChildViewById(rootView, id);
      if (qrButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchFab;
      FloatingActionButton searchFab = ViewBindings.findChildViewById(rootView, id);
      if (searchFab == null) {
        break missingId;
      }

      // The last lookup, using the underscore id search_screen_content; once it succeeds, every
      // field is known to be non-null.
      id = R.id.search_screen_content;
      LinearLayout searchScreenContent = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenContent == null) {
        break missingId;
      }

      // The CoordinatorLayout cast repeats the one made for coordinatorLayout, so it cannot fail
      // here once that earlier cast has succeeded.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, addFilterButton, advancedJQL,
          basicJQL, clearButton, coordinatorLayout, jqlModeLayout, qrButton, scrollView, searchFab,
          searchScreenContent);
    }
    // Resolves the id of the view that failed into its resource name. For example, a missing
    // searchFab reports "Missing required view with ID: <package>:id/searchFab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
