/*
 * Creates toggle rows, each built with no attribute set, and binds a TogglePreference to a row.
 * The widget then shows the name and state and forwards switch changes to the preference.
 */
package net.obrino.jiraconnectandroid.profile.core.toggle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.obrino.jiraconnectandroid.profile.core.Preference;
import net.obrino.jiraconnectandroid.profile.core.PreferenceViewFactory;

public class TogglePreferenceViewFactory implements PreferenceViewFactory {

  @Override
  public View createView(LayoutInflater parent, ViewGroup parentLayout) {
    return new TogglePreferenceWidget(parent.getContext(), null);
  }

  @Override
  public void bindView(View view, Preference preference) {
    // The casts need a widget made by createView and a TogglePreference.
    TogglePreferenceWidget togglePreferenceWidget = (TogglePreferenceWidget) view;

    togglePreferenceWidget.setPreference((TogglePreference) preference);
  }
}
