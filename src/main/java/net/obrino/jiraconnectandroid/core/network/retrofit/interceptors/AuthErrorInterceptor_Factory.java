/*
 * Supplies AuthErrorInterceptor instances to dependency injection in two ways: through a factory
 * that holds a NavigationHelper provider and reads it on each get, or directly from a helper
 * already at hand. Each get builds a new interceptor instead of reusing one.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;

/**
 * Builds a new AuthErrorInterceptor around the NavigationHelper taken from its provider.
 */
public final class AuthErrorInterceptor_Factory implements Factory<AuthErrorInterceptor> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  public AuthErrorInterceptor_Factory(Provider<NavigationHelper> navigationHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public AuthErrorInterceptor get() {
    return provideInstance(navigationHelperProvider);
  }

  public static AuthErrorInterceptor provideInstance(Provider<NavigationHelper> navigationHelperProvider) {
    // The provider is read here, not in the constructor, so each interceptor takes the helper the
    // provider gives at that moment.
    return new AuthErrorInterceptor(navigationHelperProvider.get());
  }

  public static AuthErrorInterceptor_Factory create(Provider<NavigationHelper> navigationHelperProvider) {
    return new AuthErrorInterceptor_Factory(navigationHelperProvider);
  }

  public static AuthErrorInterceptor newAuthErrorInterceptor(NavigationHelper navigationHelper) {
    return new AuthErrorInterceptor(navigationHelper);
  }
}
