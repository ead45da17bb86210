/*
 * Binds the filters_home_shortcut_widget layout into a caller-supplied parent: inflate attaches
 * the layout's views to parent and binds parent itself, so the root is that existing view. bind
 * then resolves an icon widget and a name text by id, in that order, throwing with the name of the
 * first missing id.
 */
package net.obrino.jiraconnectandroid.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.xmlUi.views.FadedCircleImageWidget;
import net.obrino.jiraconnectandroid.filter.R;

public final class FiltersHomeShortcutWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FadedCircleImageWidget filtersHomeActionIcon;

  @NonNull
  public final TextView filtersHomeActionName;

  private FiltersHomeShortcutWidgetBinding(@NonNull View rootView,
      @NonNull FadedCircleImageWidget filtersHomeActionIcon,
      @NonNull TextView filtersHomeActionName) {
    this.rootView = rootView;
    this.filtersHomeActionIcon = filtersHomeActionIcon;
    this.filtersHomeActionName = filtersHomeActionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because the layout is inflated into parent rather than
   * producing its own root.
   */
  @NonNull
  public static FiltersHomeShortcutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind receives parent, not a new root.
    inflater.inflate(R.layout.filters_home_shortcut_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static FiltersHomeShortcutWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report the id that was last looked up.
    int id;
    // If the icon is found but the name text is not, id has moved on to filters_home_action_name
    // and the message names that view.
    missingId: {
      id = R.id.filters_home_action_icon;
      FadedCircleImageWidget filtersHomeActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeActionIcon == null) {
        break missingId;
      }

      id = R.id.filters_home_action_name;
      TextView filtersHomeActionName = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeActionName == null) {
        break missingId;
      }

      // rootView stays an uncast View, so any parent type the caller passes is accepted.
      return new FiltersHomeShortcutWidgetBinding(rootView, filtersHomeActionIcon,
          filtersHomeActionName);
    }
    // getResourceName turns the id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
