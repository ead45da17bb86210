/*
 * Creates SSOLoginActivity.MobileAgentController instances, each built on the SharedPreferences
 * supplied by the provider. get() builds a new controller on every call, since nothing is cached
 * here. newMobileAgentController builds one directly from a given preferences object, without any
 * provider.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSOLoginActivity_MobileAgentController_Factory implements Factory<SSOLoginActivity.MobileAgentController> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SSOLoginActivity_MobileAgentController_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SSOLoginActivity.MobileAgentController get() {
    return provideInstance(preferencesProvider);
  }

  public static SSOLoginActivity.MobileAgentController provideInstance(
      Provider<SharedPreferences> preferencesProvider) {
    return new SSOLoginActivity.MobileAgentController(preferencesProvider.get());
  }

  public static SSOLoginActivity_MobileAgentController_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SSOLoginActivity_MobileAgentController_Factory(preferencesProvider);
  }

  public static SSOLoginActivity.MobileAgentController newMobileAgentController(SharedPreferences preferences) {
    return new SSOLoginActivity.MobileAgentController(preferences);
  }
}
