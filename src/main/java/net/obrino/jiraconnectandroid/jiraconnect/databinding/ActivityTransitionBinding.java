/*
 * Binds the activity_transition layout. bind looks up the container, progress and scroll children
 * of a ConstraintLayout root and keeps them as final fields. The inflate methods build the tree
 * first and then go through bind. A missing child stops binding with an exception that names that
 * child's resource.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class ActivityTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scroll;

  private ActivityTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ProgressBar progress, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.scroll = scroll;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. id always
    // holds the id of the lookup that failed, so the message names the first missing view in the
    // order container, progress, scroll.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ActivityTransitionBinding((ConstraintLayout) rootView, container, progress,
          scroll);
    }
    // Example: if container and progress are found but scroll is not, id is R.id.scroll here and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
