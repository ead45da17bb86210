/*
 * Creates and binds the rows for navigatable preferences. createView builds a fresh widget from
 * the inflater's context, and bindView shows the preference name and sends clicks to the callback
 * given at construction. Every bound row shares that one callback, so the callback is not told
 * which row was tapped.
 */
package net.obrino.jiraconnectandroid.profile.core.navigatable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.obrino.jiraconnectandroid.profile.core.Preference;
import net.obrino.jiraconnectandroid.profile.core.PreferenceViewFactory;

public class NavigatablePreferenceViewFactory implements PreferenceViewFactory {

  private Runnable onNavigateCallback;

  public NavigatablePreferenceViewFactory(Runnable onNavigateCallback) {
    this.onNavigateCallback = onNavigateCallback;
  }

  @Override
  public View createView(LayoutInflater parent, ViewGroup parentLayout) {
    return new NavigatablePreferenceWidget(parent.getContext());
  }

  @Override
  public void bindView(View view, Preference preference) {
    // The cast needs a view made by createView; any other view type throws ClassCastException.
    NavigatablePreferenceWidget navigatablePreferenceWidget = (NavigatablePreferenceWidget) view;

    navigatablePreferenceWidget.setName(preference.getName());
    navigatablePreferenceWidget.setOnClickListener(v -> onNavigateCallback.run());
  }
}
