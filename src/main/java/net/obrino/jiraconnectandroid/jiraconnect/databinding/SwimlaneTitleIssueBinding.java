/*
 * Binds the swimlane issue card: a CardView root holding a colour text view, two nested
 * RelativeLayouts, the issue key and summary texts, and issue-type and priority images. inflate
 * creates the card from its layout and passes it to bind. bind treats the root as the card itself,
 * then looks up the seven descendants in order, throwing a NullPointerException for the first one
 * that is missing.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class SwimlaneTitleIssueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; it is reachable as a public field, while rootView is
   * reachable only through getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView colorView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView issueKey;

  @NonNull
  public final ImageView issueType;

  @NonNull
  public final ImageView priority;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView summaryText;

  private SwimlaneTitleIssueBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView colorView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView issueKey, @NonNull ImageView issueType, @NonNull ImageView priority,
      @NonNull RelativeLayout rowLayout, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorView = colorView;
    this.contentLayout = contentLayout;
    this.issueKey = issueKey;
    this.issueType = issueType;
    this.priority = priority;
    this.rowLayout = rowLayout;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwimlaneTitleIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwimlaneTitleIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout parameters; attaching is
    // left to the explicit addView call.
    View root = inflater.inflate(R.layout.swimlane_title_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwimlaneTitleIssueBinding bind(@NonNull View rootView) {
    // The card is the root view, so it is cast directly rather than searched for among the
    // children; for a root of another type this cast fails first, with ClassCastException.
    CardView cardView = (CardView) rootView;

    int id;
    // Lookup order is colorView, contentLayout, issueKey, issueType, priority, rowLayout,
    // summaryText; id holds the ID of the lookup in progress, so a break reports the earliest
    // absent view.
    missingId: {
      id = R.id.colorView;
      TextView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // rootView and cardView are both passed here, so the two fields of a built binding point to
      // one object.
      return new SwimlaneTitleIssueBinding((CardView) rootView, cardView, colorView, contentLayout,
          issueKey, issueType, priority, rowLayout, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
