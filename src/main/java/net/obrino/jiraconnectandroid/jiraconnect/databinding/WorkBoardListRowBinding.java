/*
 * Wraps one work-board list row: it inflates the row layout or takes an existing root view, finds
 * each required child by id, and holds them in final fields. Both inflate overloads end in bind,
 * which checks every child and returns the binding, or throws a NullPointerException that names
 * the first child it could not find. Callers then read the public fields, and getRoot returns the
 * card at the top of the row.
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

public final class WorkBoardListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind passes the root cast to CardView for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView colorView;

  @NonNull
  public final TextView issueKey;

  @NonNull
  public final ImageView issueType;

  @NonNull
  public final ImageView priority;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView userAvatar;

  private WorkBoardListRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView colorView, @NonNull TextView issueKey, @NonNull ImageView issueType,
      @NonNull ImageView priority, @NonNull LinearLayout rightLayout,
      @NonNull RelativeLayout rowLayout, @NonNull TextView summaryText,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorView = colorView;
    this.issueKey = issueKey;
    this.issueType = issueType;
    this.priority = priority;
    this.rightLayout = rightLayout;
    this.rowLayout = rowLayout;
    this.summaryText = summaryText;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkBoardListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached, and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkBoardListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This matters
    // because inflating with attach set to true returns the parent rather than the row, and bind
    // needs the row itself.
    View root = inflater.inflate(R.layout.work_board_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkBoardListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below with id still holding the
    // last id tried. Getting through every lookup returns the binding instead.
    missingId: {
      // The root is only cast, not looked up by id, so a layout whose root is not a CardView fails
      // here with a ClassCastException rather than the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.colorView;
      // Lookups search below the root in a fixed order, so the error names the first one that
      // fails. For example, if both priority and summaryText are absent, the message reports
      // priority.
      TextView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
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

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new WorkBoardListRowBinding((CardView) rootView, cardView, colorView, issueKey,
          issueType, priority, rightLayout, rowLayout, summaryText, userAvatar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
