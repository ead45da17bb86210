/*
 * A preference holding one boolean. setToggle stores the new value, builds an update stream for it
 * from the UpdateSource and passes both to the change listener, which must be set first.
 */
package net.obrino.jiraconnectandroid.profile.core.toggle;

import io.reactivex.Completable;

import net.obrino.jiraconnectandroid.profile.core.Preference;

public class TogglePreference extends Preference {

  private boolean toggle;
  private UpdateSource updateSource;
  private OnChangeListener listener;

  public TogglePreference(String name, boolean toggle, UpdateSource updateSource) {
    super(name);

    this.toggle = toggle;
    this.updateSource = updateSource;
  }

  /**
   * The listener is called on every set, even when the value is unchanged.
   */
  public void setToggle(boolean toggle) {
    this.toggle = toggle;

    listener.onPreferenceChanged(this, updateSource.createUpdateStream(toggle));
  }

  public boolean isToggle() {
    return toggle;
  }

  @Override
  public void setPreferenceChangeListener(OnChangeListener listener) {
    this.listener = listener;
  }

  public interface UpdateSource {
    Completable createUpdateStream(boolean value);
  }
}
