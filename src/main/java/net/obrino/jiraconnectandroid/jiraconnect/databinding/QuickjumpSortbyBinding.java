/*
 * Binds the quickjump_sortby layout, exposing two TextViews, sortBy and sortByText. inflate builds
 * the tree and hands it to bind, which finds both by id in that order and calls the private
 * constructor only when neither is missing. A missing view ends in a NullPointerException naming
 * its resource.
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

public final class QuickjumpSortbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortBy;

  @NonNull
  public final TextView sortByText;

  private QuickjumpSortbyBinding(@NonNull LinearLayout rootView, @NonNull TextView sortBy,
      @NonNull TextView sortByText) {
    this.rootView = rootView;
    this.sortBy = sortBy;
    this.sortByText = sortByText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickjumpSortbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickjumpSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call; attachToParent true adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.quickjump_sortby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickjumpSortbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it pointing at the view that was not
      // found.
      id = R.id.sortBy;
      TextView sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }

      id = R.id.sortByText;
      TextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      return new QuickjumpSortbyBinding((LinearLayout) rootView, sortBy, sortByText);
    }
    // Reached only after a break; if both views are missing, sortBy is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
