/*
 * Binds one row of activity entries. inflate builds the activity_entry_rowlayout tree, and bind
 * finds the content text, circular icon, time text and title text by ID, then stores them with the
 * RelativeLayout root. The root is kept twice, as rootView behind getRoot and as the public field
 * root, and both refer to the same view. A missing child stops bind with a NullPointerException
 * naming the first absent ID in lookup order.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityEntryRowlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityEntryContent;

  @NonNull
  public final CircleImageView activityEntryIcon;

  @NonNull
  public final TextView activityEntryTime;

  @NonNull
  public final TextView activityEntryTitle;

  /**
   * Same object as rootView, exposed as a public field so callers can use the row root alongside
   * the child views.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityEntryRowlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityEntryContent, @NonNull CircleImageView activityEntryIcon,
      @NonNull TextView activityEntryTime, @NonNull TextView activityEntryTitle,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.activityEntryContent = activityEntryContent;
    this.activityEntryIcon = activityEntryIcon;
    this.activityEntryTime = activityEntryTime;
    this.activityEntryTitle = activityEntryTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters from the parent. The
    // explicit addView attaches it only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_entry_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryRowlayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.activity_entry_content;
      TextView activityEntryContent = ViewBindings.findChildViewById(rootView, id);
      if (activityEntryContent == null) {
        break missingId;
      }

      // If the view with this ID is of another class, the assignment fails with ClassCastException
      // rather than the missing-ID error.
      id = R.id.activity_entry_icon;
      CircleImageView activityEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityEntryIcon == null) {
        break missingId;
      }

      id = R.id.activity_entry_time;
      TextView activityEntryTime = ViewBindings.findChildViewById(rootView, id);
      if (activityEntryTime == null) {
        break missingId;
      }

      id = R.id.activity_entry_title;
      TextView activityEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityEntryTitle == null) {
        break missingId;
      }

      // Taken from the root after the four lookups rather than searched for, so it can never be
      // the missing view. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityEntryRowlayoutBinding((RelativeLayout) rootView, activityEntryContent,
          activityEntryIcon, activityEntryTime, activityEntryTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
