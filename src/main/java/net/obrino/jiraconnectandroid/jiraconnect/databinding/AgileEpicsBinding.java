/*
 * Binds the agile_epics layout, keeping its title TextView and its ListView from a LinearLayout
 * root. Callers get an instance either from inflate, which builds the tree and optionally adds it
 * to a parent, or from bind on an existing view. Both paths end in the same checks.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class AgileEpicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epicTitleText;

  @NonNull
  public final ListView epicsListView;

  private AgileEpicsBinding(@NonNull LinearLayout rootView, @NonNull TextView epicTitleText,
      @NonNull ListView epicsListView) {
    this.rootView = rootView;
    this.epicTitleText = epicTitleText;
    this.epicsListView = epicsListView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgileEpicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgileEpicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agile_epics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgileEpicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title first, then list. The first one that returns null ends the block with id
      // set to that view's id.
      id = R.id.epicTitleText;
      TextView epicTitleText = ViewBindings.findChildViewById(rootView, id);
      if (epicTitleText == null) {
        break missingId;
      }

      id = R.id.epicsListView;
      ListView epicsListView = ViewBindings.findChildViewById(rootView, id);
      if (epicsListView == null) {
        break missingId;
      }

      // Reached only when both children were found, so both fields are non-null. The root cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      return new AgileEpicsBinding((LinearLayout) rootView, epicTitleText, epicsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
