/*
 * A name-only preference: setPreferenceChangeListener has an empty body, so any listener passed in
 * is dropped.
 */
package net.obrino.jiraconnectandroid.profile.core.navigatable;

import net.obrino.jiraconnectandroid.profile.core.Preference;

public class NavigatablePreference extends Preference {

  public NavigatablePreference(String name) {
    super(name);
  }

  @Override
  public void setPreferenceChangeListener(OnChangeListener listener) { }
}
