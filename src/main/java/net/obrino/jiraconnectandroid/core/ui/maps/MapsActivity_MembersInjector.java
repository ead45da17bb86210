/*
 * Fills the sharedPreferences field of a MapsActivity with a value taken from a provider, as a
 * Dagger MembersInjector.
 */
package net.obrino.jiraconnectandroid.core.ui.maps;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MapsActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MapsActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MapsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    // Fetches from the provider at each injection, so that provider decides which
    // SharedPreferences object the activity receives.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be visible from this package.
   */
  public static void injectSharedPreferences(MapsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
