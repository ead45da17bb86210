/*
 * Binds the activity_issue layout: a LinearLayout root holding 22 required child views, among them
 * a toolbar, a swipe refresh layout, quick transition texts, and paired ImageView and
 * RelativeLayout fields for comment, custom, detail, history and worklog. Both inflate overloads
 * build the tree and hand its root to bind. bind looks up every child in a fixed order and builds
 * the binding only when all are found. A missing id ends the search and is reported by resource
 * name in a NullPointerException, so a partly bound object is never returned.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityIssueBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionsMenu;

  @NonNull
  public final LinearLayout badgesLayout;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentIndicatorText;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final RelativeLayout customLayout;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView moreTransition;

  /**
   * Three TextViews bound to ids quickTransition1 to quickTransition3; bind checks them in that
   * numeric order.
   */
  @NonNull
  public final TextView quickTransition1;

  @NonNull
  public final TextView quickTransition2;

  @NonNull
  public final TextView quickTransition3;

  @NonNull
  public final LinearLayout quickTransitionContainer;

  @NonNull
  public final LinearLayout sectionsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView worklogIcon;

  @NonNull
  public final RelativeLayout worklogLayout;

  /**
   * Receives every view already resolved by bind. Many parameters share a type, so the argument
   * order here must match the call in bind: a swap would still compile but point fields at the
   * wrong widgets.
   */
  private ActivityIssueBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionsMenu,
      @NonNull LinearLayout badgesLayout, @NonNull ImageView commentIcon,
      @NonNull TextView commentIndicatorText, @NonNull RelativeLayout commentLayout,
      @NonNull FrameLayout container, @NonNull ImageView customIcon,
      @NonNull RelativeLayout customLayout, @NonNull ImageView detailIcon,
      @NonNull RelativeLayout detailLayout, @NonNull ImageView historyIcon,
      @NonNull RelativeLayout historyLayout, @NonNull TextView moreTransition,
      @NonNull TextView quickTransition1, @NonNull TextView quickTransition2,
      @NonNull TextView quickTransition3, @NonNull LinearLayout quickTransitionContainer,
      @NonNull LinearLayout sectionsLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView worklogIcon,
      @NonNull RelativeLayout worklogLayout) {
    this.rootView = rootView;
    this.actionsMenu = actionsMenu;
    this.badgesLayout = badgesLayout;
    this.commentIcon = commentIcon;
    this.commentIndicatorText = commentIndicatorText;
    this.commentLayout = commentLayout;
    this.container = container;
    this.customIcon = customIcon;
    this.customLayout = customLayout;
    this.detailIcon = detailIcon;
    this.detailLayout = detailLayout;
    this.historyIcon = historyIcon;
    this.historyLayout = historyLayout;
    this.moreTransition = moreTransition;
    this.quickTransition1 = quickTransition1;
    this.quickTransition2 = quickTransition2;
    this.quickTransition3 = quickTransition3;
    this.quickTransitionContainer = quickTransitionContainer;
    this.sectionsLayout = sectionsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.worklogIcon = worklogIcon;
    this.worklogLayout = worklogLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not parent; attaching is then done
    // by hand. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 22 ids. findChildViewById searches the views below
   * rootView, not rootView itself, and yields null when nothing matches. The lookup order decides
   * which id is reported when several are missing: with both toolbar and worklogIcon absent, the
   * block is left at toolbar first, so toolbar's name appears in the message.
   */
  @NonNull
  public static ActivityIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id in id before the lookup. If the lookup returns null, the break
      // then leaves exactly that view's id for the error message.
      id = R.id.actions_menu;
      ImageView actionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionsMenu == null) {
        break missingId;
      }

      id = R.id.badgesLayout;
      LinearLayout badgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgesLayout == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentIndicatorText;
      TextView commentIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (commentIndicatorText == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // Here container is a FrameLayout child found by id, unlike the filter list binding, where
      // the root itself is the container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customIcon;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.customLayout;
      RelativeLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.detailIcon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.moreTransition;
      TextView moreTransition = ViewBindings.findChildViewById(rootView, id);
      if (moreTransition == null) {
        break missingId;
      }

      id = R.id.quickTransition1;
      TextView quickTransition1 = ViewBindings.findChildViewById(rootView, id);
      if (quickTransition1 == null) {
        break missingId;
      }

      id = R.id.quickTransition2;
      TextView quickTransition2 = ViewBindings.findChildViewById(rootView, id);
      if (quickTransition2 == null) {
        break missingId;
      }

      id = R.id.quickTransition3;
      TextView quickTransition3 = ViewBindings.findChildViewById(rootView, id);
      if (quickTransition3 == null) {
        break missingId;
      }

      id = R.id.quickTransitionContainer;
      LinearLayout quickTransitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickTransitionContainer == null) {
        break missingId;
      }

      id = R.id.sectionsLayout;
      LinearLayout sectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionsLayout == null) {
        break missingId;
      }

      // Found as a descendant, so in this layout the SwipeRefreshLayout sits below the
      // LinearLayout root rather than being it.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.worklogIcon;
      ImageView worklogIcon = ViewBindings.findChildViewById(rootView, id);
      if (worklogIcon == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 22 lookups succeeded.
      id = R.id.worklogLayout;
      RelativeLayout worklogLayout = ViewBindings.findChildViewById(rootView, id);
      if (worklogLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A root of another type
      // therefore throws ClassCastException rather than the missing-view error.
      return new ActivityIssueBinding((LinearLayout) rootView, actionsMenu, badgesLayout,
          commentIcon, commentIndicatorText, commentLayout, container, customIcon, customLayout,
          detailIcon, detailLayout, historyIcon, historyLayout, moreTransition, quickTransition1,
          quickTransition2, quickTransition3, quickTransitionContainer, sectionsLayout,
          swipeRefreshLayout, toolbar, worklogIcon, worklogLayout);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/entry name, and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
