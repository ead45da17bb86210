/*
 * Binds the swimlane title card, a CardView root containing a colour view, two RelativeLayouts and
 * the swimlane title text. Both inflate methods funnel into bind, which takes the root as the
 * card. bind then finds the four remaining views by ID and returns a binding only when every one
 * is present.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class SwimlaneTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView under a public name; it and rootView are the same instance.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView colorView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView swimlaneTitle;

  private SwimlaneTitleLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView colorView, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout rowLayout, @NonNull TextView swimlaneTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorView = colorView;
    this.contentLayout = contentLayout;
    this.rowLayout = rowLayout;
    this.swimlaneTitle = swimlaneTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwimlaneTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwimlaneTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swimlane_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwimlaneTitleLayoutBinding bind(@NonNull View rootView) {
    // No lookup is needed for the card because the root is the card; a root of any other type
    // throws ClassCastException before any child is searched.
    CardView cardView = (CardView) rootView;

    int id;
    // Views are fetched as colorView, contentLayout, rowLayout, swimlaneTitle; if, say, rowLayout
    // is missing, the break leaves id at R.id.rowLayout and swimlaneTitle is never searched.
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

      id = R.id.rowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.swimlaneTitle;
      TextView swimlaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (swimlaneTitle == null) {
        break missingId;
      }

      return new SwimlaneTitleLayoutBinding((CardView) rootView, cardView, colorView, contentLayout,
          rowLayout, swimlaneTitle);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
