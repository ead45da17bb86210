/*
 * Builds an ApiTokenLoginViewModel.Factory from a token manager and shared preferences for
 * injection. The constructor only stores the two providers. Each get() call resolves both
 * providers and passes the results to a new Factory, so every call returns a fresh instance. The
 * static create and newFactory methods give the same construction, one from providers and one from
 * dependencies the caller already holds.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManager;

public final class ApiTokenLoginViewModel_Factory_Factory implements Factory<ApiTokenLoginViewModel.Factory> {
  private final Provider<AtlassianApiTokenManager> tokenManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ApiTokenLoginViewModel_Factory_Factory(
      Provider<AtlassianApiTokenManager> tokenManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ApiTokenLoginViewModel.Factory get() {
    return provideInstance(tokenManagerProvider, preferencesProvider);
  }

  public static ApiTokenLoginViewModel.Factory provideInstance(
      Provider<AtlassianApiTokenManager> tokenManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Both providers are resolved at call time, in argument order, and their values go straight to
    // the Factory constructor.
    return new ApiTokenLoginViewModel.Factory(tokenManagerProvider.get(), preferencesProvider.get());
  }

  public static ApiTokenLoginViewModel_Factory_Factory create(
      Provider<AtlassianApiTokenManager> tokenManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ApiTokenLoginViewModel_Factory_Factory(tokenManagerProvider, preferencesProvider);
  }

  /**
   * Skips the providers and builds from a manager and preferences the caller already holds.
   */
  public static ApiTokenLoginViewModel.Factory newFactory(AtlassianApiTokenManager tokenManager,
      SharedPreferences preferences) {
    return new ApiTokenLoginViewModel.Factory(tokenManager, preferences);
  }
}
