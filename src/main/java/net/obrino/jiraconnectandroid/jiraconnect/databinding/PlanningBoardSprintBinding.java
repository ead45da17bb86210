/*
 * Binds the planning_board_sprint layout to typed fields: the sprint header texts, the action and
 * content containers and the issues list. inflate creates the tree and bind resolves six child ids
 * in order, building the binding through the private constructor only when each one is present. If
 * any is missing, bind throws with the resource name of the first one that is absent.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class PlanningBoardSprintBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike most row bindings, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ListView issuesListView;

  @NonNull
  public final TextView numberOfIssues;

  @NonNull
  public final TextView sprintName;

  @NonNull
  public final TextView startEndDate;

  private PlanningBoardSprintBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ListView issuesListView,
      @NonNull TextView numberOfIssues, @NonNull TextView sprintName,
      @NonNull TextView startEndDate) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.issuesListView = issuesListView;
    this.numberOfIssues = numberOfIssues;
    this.sprintName = sprintName;
    this.startEndDate = startEndDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningBoardSprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningBoardSprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.planning_board_sprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningBoardSprintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that came
      // back null.
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.issuesListView;
      ListView issuesListView = ViewBindings.findChildViewById(rootView, id);
      if (issuesListView == null) {
        break missingId;
      }

      id = R.id.numberOfIssues;
      TextView numberOfIssues = ViewBindings.findChildViewById(rootView, id);
      if (numberOfIssues == null) {
        break missingId;
      }

      id = R.id.sprintName;
      TextView sprintName = ViewBindings.findChildViewById(rootView, id);
      if (sprintName == null) {
        break missingId;
      }

      id = R.id.startEndDate;
      TextView startEndDate = ViewBindings.findChildViewById(rootView, id);
      if (startEndDate == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout throws ClassCastException if the layout's root
      // element has another type.
      return new PlanningBoardSprintBinding((RelativeLayout) rootView, actionLayout,
          contentLayout, issuesListView, numberOfIssues, sprintName,
          startEndDate);
    }
    // Only a break from the block above reaches this point, and id is then the first id, in lookup
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
