/*
 * Builds NavigationHelper objects from a SharedPreferences provider. create wraps the provider in
 * a factory, and each get call asks the provider for a SharedPreferences and passes it to a new
 * NavigationHelper, so no helper is cached or reused here.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationHelper_Factory implements Factory<NavigationHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NavigationHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NavigationHelper get() {
    return provideInstance(sharedPreferencesProvider);
  }

  /**
   * The preferences are resolved at call time, not when the factory is created.
   */
  public static NavigationHelper provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NavigationHelper(sharedPreferencesProvider.get());
  }

  public static NavigationHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NavigationHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * For callers that already hold a SharedPreferences and skip the provider.
   */
  public static NavigationHelper newNavigationHelper(SharedPreferences sharedPreferences) {
    return new NavigationHelper(sharedPreferences);
  }
}
