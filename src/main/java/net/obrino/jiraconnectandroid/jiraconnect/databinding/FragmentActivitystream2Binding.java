/*
 * Binds the fragment_activitystream2 layout: a ConstraintLayout root holding a RecyclerView of
 * entries, a SwipeRefreshLayout, and an empty-state group made of a RelativeLayout with an icon
 * and a text. inflate builds the view tree and passes its root to bind. bind searches below the
 * root for each of the five IDs in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentActivitystream2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.entries_list; the field name follows the ID, not the other way round, so
   * renaming one needs the other to be renamed too.
   */
  @NonNull
  public final RecyclerView entriesList;

  /**
   * Container found under R.id.noEntries; noEntriesIcon and noEntriesText below are looked up
   * separately by their own IDs, not through this field.
   */
  @NonNull
  public final RelativeLayout noEntries;

  @NonNull
  public final ImageView noEntriesIcon;

  @NonNull
  public final TextView noEntriesText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentActivitystream2Binding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitystream2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitystream2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activitystream2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitystream2Binding bind(@NonNull View rootView) {
    // id is set before each of the five lookups, so a break leaves it naming the view that
    // returned null; if only swipe_refresh_layout were absent, the first four lookups would
    // succeed and the message would name it.
    int id;
    missingId: {
      id = R.id.entries_list;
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all five lookups have succeeded.
      return new FragmentActivitystream2Binding((ConstraintLayout) rootView, entriesList, noEntries,
          noEntriesIcon, noEntriesText, swipeRefreshLayout);
    }
    // This is reached only through a break, and getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
