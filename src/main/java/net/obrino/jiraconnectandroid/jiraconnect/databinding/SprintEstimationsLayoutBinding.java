/*
 * Exposes the three text views of the sprint estimations layout, done, inProgress and notStarted,
 * under a LinearLayout root. inflate builds the layout from its resource and hands the root to
 * bind. bind fetches the three views in that order and returns the binding only if all were found;
 * otherwise it throws with the name of the first absent one.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class SprintEstimationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView inProgress;

  @NonNull
  public final TextView notStarted;

  private SprintEstimationsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull TextView inProgress, @NonNull TextView notStarted) {
    this.rootView = rootView;
    this.done = done;
    this.inProgress = inProgress;
    this.notStarted = notStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintEstimationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintEstimationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sprint_estimations_layout, parent, false);
    // Runs only after inflation, so bind below always receives the new root rather than the parent
    // it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintEstimationsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call; for example, if done and inProgress
    // are found but notStarted is not, id is R.id.notStarted when the error message is built.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.inProgress;
      TextView inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.notStarted;
      TextView notStarted = ViewBindings.findChildViewById(rootView, id);
      if (notStarted == null) {
        break missingId;
      }

      return new SprintEstimationsLayoutBinding((LinearLayout) rootView, done, inProgress,
          notStarted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
