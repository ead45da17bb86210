/*
 * Binds the issue_search_action_widget layout straight into a ViewGroup the caller supplies.
 * inflate adds the layout's views to parent and then binds parent itself. The binding's root is
 * therefore the caller's container, and only the ImageView is found by id.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueSearchActionWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView issueSearchActionIcon;

  private IssueSearchActionWidgetBinding(@NonNull View rootView,
      @NonNull ImageView issueSearchActionIcon) {
    this.rootView = rootView;
    this.issueSearchActionIcon = issueSearchActionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSearchActionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, because the views are attached to it and it becomes the root; a null
    // fails fast with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.issue_search_action_widget, parent);
    // The value inflate returns is not used; the lookup searches parent, which now holds the new
    // views.
    return bind(parent);
  }

  @NonNull
  public static IssueSearchActionWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.issue_search_action_icon;
      ImageView issueSearchActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchActionIcon == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container is accepted.
      return new IssueSearchActionWidgetBinding(rootView, issueSearchActionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
