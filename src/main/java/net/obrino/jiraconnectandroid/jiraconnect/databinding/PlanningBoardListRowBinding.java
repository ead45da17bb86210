/*
 * Exposes the views of one planning_board_list_row as typed fields, so the code that fills a row
 * reads them without its own lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind checks thirteen child ids in a fixed order and calls the private constructor only
 * once all of them are found, so no binding exists with a null field. getRoot returns the same
 * view bind was given, cast to LinearLayout.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class PlanningBoardListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Looked up under the id card_view, so the field name and the layout id are spelled differently.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Declared as a TextView, so whatever view carries this id in the layout has to be a TextView,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView colorView;

  @NonNull
  public final TextView epicText;

  @NonNull
  public final TextView estimationView;

  @NonNull
  public final TextView issueKey;

  @NonNull
  public final ImageView issueType;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final ImageView priority;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check.
   */
  private PlanningBoardListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull CardView cardView,
      @NonNull TextView colorView, @NonNull TextView epicText, @NonNull TextView estimationView,
      @NonNull TextView issueKey,
      @NonNull ImageView issueType, @NonNull LinearLayout labelsLayout,
      @NonNull ImageView priority, @NonNull LinearLayout rightLayout,
      @NonNull RelativeLayout rowLayout, @NonNull TextView summaryText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.colorView = colorView;
    this.epicText = epicText;
    this.estimationView = estimationView;
    this.issueKey = issueKey;
    this.issueType = issueType;
    this.labelsLayout = labelsLayout;
    this.priority = priority;
    this.rightLayout = rightLayout;
    this.rowLayout = rowLayout;
    this.summaryText = summaryText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningBoardListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout parameters until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningBoardListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by hand below, which is why parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.planning_board_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningBoardListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming exactly the view that was
      // missing. The checks run in this order, so if both avatarImage and versionText are missing,
      // only avatarImage is reported.
      id = R.id.avatarImage;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view of another type under this id throws ClassCastException instead of reaching the null
      // check.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorView;
      TextView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.epicText;
      TextView epicText = ViewBindings.findChildViewById(rootView, id);
      if (epicText == null) {
        break missingId;
      }

      id = R.id.estimationView;
      TextView estimationView = ViewBindings.findChildViewById(rootView, id);
      if (estimationView == null) {
        break missingId;
      }

      id = R.id.issueKey;
      TextView issueKey = ViewBindings.findChildViewById(rootView, id);
      if (issueKey == null) {
        break missingId;
      }

      id = R.id.issueType;
      ImageView issueType = ViewBindings.findChildViewById(rootView, id);
      if (issueType == null) {
        break missingId;
      }

      id = R.id.labelsLayout;
      LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.priority;
      ImageView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout,
      // even after all thirteen lookups succeed.
      return new PlanningBoardListRowBinding((LinearLayout) rootView, avatarImage, cardView,
          colorView, epicText, estimationView, issueKey, issueType,
          labelsLayout, priority, rightLayout, rowLayout, summaryText, versionText);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
