/*
 * Binds the create screen, whose CoordinatorLayout root is stored twice, as rootView and as
 * coordinatorLayout, so both refer to the same view. inflate builds the activity_create tree. bind
 * finds the floating action button, the content LinearLayout and the ScrollView by ID in that
 * order, throwing a NullPointerException with the resource name of the first one missing. All
 * fields are final and set once by the private constructor.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton createFab;

  @NonNull
  public final LinearLayout createScreenContent;

  @NonNull
  public final ScrollView scrollView;

  private ActivityCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton createFab,
      @NonNull LinearLayout createScreenContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.createFab = createFab;
    this.createScreenContent = createScreenContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      // The coordinator layout is the root itself, so it needs no lookup and cannot trigger the
      // missing-ID error. A root of another type fails this cast with ClassCastException before
      // any lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.createFab;
      FloatingActionButton createFab = ViewBindings.findChildViewById(rootView, id);
      if (createFab == null) {
        break missingId;
      }

      id = R.id.create_screen_content;
      LinearLayout createScreenContent = ViewBindings.findChildViewById(rootView, id);
      if (createScreenContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityCreateBinding((CoordinatorLayout) rootView, coordinatorLayout, createFab,
          createScreenContent, scrollView);
    }
    // Only the first missing ID is reported, because each failed lookup breaks out before the
    // later ones run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
