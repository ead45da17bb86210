/*
 * Binds the home_activity layout, a CoordinatorLayout holding the app bar, toolbar, bottom
 * navigation and frame container, to typed fields. inflate creates the layout and hands it to
 * bind, which looks up each required child by id. If any child is absent, bind fails with that
 * id's resource name. The root CoordinatorLayout is exposed twice: through getRoot() and as
 * mainCoordinator.
 */
package net.obrino.jiraconnectandroid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.obrino.jiraconnectandroid.home.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final Toolbar toolbar;

  private HomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout frameContainer, @NonNull CoordinatorLayout mainCoordinator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.bottomNavigationView = bottomNavigationView;
    this.frameContainer = frameContainer;
    this.mainCoordinator = mainCoordinator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after any break it names the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error below. Lookups
    // run in the order appBarLayout2, bottomNavigationView, frame_container, toolbar, so when two
    // views are missing only the earlier one is reported.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      CoordinatorLayout mainCoordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HomeActivityBinding((CoordinatorLayout) rootView, appBarLayout2,
          bottomNavigationView, frameContainer, mainCoordinator, toolbar);
    }
    // Reached only through a break. For example, with the toolbar absent, id is R.id.toolbar and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
