/*
 * Makes navigatable preferences with no loading step. The returned Single already holds a
 * NavigatablePreference with the given name, so each subscriber receives it at once.
 */
package net.obrino.jiraconnectandroid.profile.core.navigatable;

import io.reactivex.Single;

import net.obrino.jiraconnectandroid.profile.core.Preference;
import net.obrino.jiraconnectandroid.profile.core.PreferenceFactory;

public class NavigatablePreferenceFactory implements PreferenceFactory {

  @Override
  public Single<? extends Preference> createPreference(String name) {
    return Single.just(new NavigatablePreference(name));
  }
}
