/*
 * Supplies SSOLoginActivity.MobileAgentController instances from a SharedPreferences provider.
 * get() goes through provideInstance, which resolves the preferences and builds a new controller
 * on each call. create wraps a provider, and newMobileAgentController builds from preferences the
 * caller already holds.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web;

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
    // Each new controller starts with no URL or WebView, so its owner must call setUserUrl and
    // then setWebView before using it.
    return new SSOLoginActivity.MobileAgentController(preferencesProvider.get());
  }

  public static SSOLoginActivity_MobileAgentController_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SSOLoginActivity_MobileAgentController_Factory(preferencesProvider);
  }

  public static SSOLoginActivity.MobileAgentController newMobileAgentController(
      SharedPreferences preferences) {
    return new SSOLoginActivity.MobileAgentController(preferences);
  }
}
