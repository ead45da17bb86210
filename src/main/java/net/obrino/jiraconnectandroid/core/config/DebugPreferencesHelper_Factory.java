/*
 * Dagger factory that builds a new DebugPreferencesHelper on every get(). It pulls the
 * SharedPreferences from its provider at that moment, not when the factory is built.
 */
package net.obrino.jiraconnectandroid.core.config;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugPreferencesHelper_Factory implements Factory<DebugPreferencesHelper> {
  /**
   * Held as a provider so resolution waits until get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DebugPreferencesHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DebugPreferencesHelper get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static DebugPreferencesHelper provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DebugPreferencesHelper(sharedPreferencesProvider.get());
  }

  public static DebugPreferencesHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DebugPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the helper from an already resolved SharedPreferences, skipping the provider, for
   * callers that hold the instance directly.
   */
  public static DebugPreferencesHelper newDebugPreferencesHelper(
      SharedPreferences sharedPreferences) {
    return new DebugPreferencesHelper(sharedPreferences);
  }
}
