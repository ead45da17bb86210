/*
 * Wraps the activity-stream fragment layout, whose root is a SwipeRefreshLayout, and holds direct
 * references to its list, its empty-state group with icon and text, and the refresh container.
 * Callers either inflate the layout through the two inflate overloads, which both end in bind, or
 * hand an already inflated view to bind. bind resolves every required child before constructing
 * the object, so a built instance never holds a null view. A missing child stops it with an
 * exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentActivitystreamBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as swipeRefreshLayout, since bind passes the root
   * view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView entriesList;

  @NonNull
  public final RelativeLayout noEntries;

  @NonNull
  public final ImageView noEntriesIcon;

  @NonNull
  public final TextView noEntriesText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentActivitystreamBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView entriesList, @NonNull RelativeLayout noEntries,
      @NonNull ImageView noEntriesIcon, @NonNull TextView noEntriesText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.entriesList = entriesList;
    this.noEntries = noEntries;
    this.noEntriesIcon = noEntriesIcon;
    this.noEntriesText = noEntriesText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitystreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitystreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs. The parent still supplies layout params. Attaching happens next, by
    // hand, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activitystream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitystreamBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.entries_list;
      // Lookups run in this fixed order and stop at the first miss. If both noEntries and
      // noEntriesText were absent, only noEntries would be reported.
      RecyclerView entriesList = ViewBindings.findChildViewById(rootView, id);
      if (entriesList == null) {
        break missingId;
      }

      id = R.id.noEntries;
      RelativeLayout noEntries = ViewBindings.findChildViewById(rootView, id);
      if (noEntries == null) {
        break missingId;
      }

      id = R.id.noEntriesIcon;
      ImageView noEntriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (noEntriesIcon == null) {
        break missingId;
      }

      id = R.id.noEntriesText;
      TextView noEntriesText = ViewBindings.findChildViewById(rootView, id);
      if (noEntriesText == null) {
        break missingId;
      }

      // No lookup here, because the refresh container is the root itself. The cast throws
      // ClassCastException if the layout's root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentActivitystreamBinding((SwipeRefreshLayout) rootView, entriesList,
          noEntries, noEntriesIcon, noEntriesText, swipeRefreshLayout);
    }
    // Turns the int id into its full resource name in package:id/name form for the message, e.g.
    // the name of entries_list when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
