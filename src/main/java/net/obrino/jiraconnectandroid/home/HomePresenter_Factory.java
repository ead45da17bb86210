/*
 * Lets Dagger build HomePresenter instances. get() resolves each of the three providers and passes
 * the results to the HomePresenter constructor, so each call builds a new presenter. create builds
 * the factory from providers, while provideInstance and newHomePresenter build a presenter
 * directly from providers or from ready instances.
 */
package net.obrino.jiraconnectandroid.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeInitializationHook> homeInitializationHookProvider;

  private final Provider<HomeConfigProvider> homeConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public HomePresenter_Factory(Provider<HomeInitializationHook> homeInitializationHookProvider,
      Provider<HomeConfigProvider> homeConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.homeInitializationHookProvider = homeInitializationHookProvider;
    this.homeConfigProvider = homeConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(homeInitializationHookProvider, homeConfigProvider, errorHandlerProvider);
  }

  public static HomePresenter provideInstance(
      Provider<HomeInitializationHook> homeInitializationHookProvider,
      Provider<HomeConfigProvider> homeConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Providers are resolved in constructor order: hook, config, then error handler. An exception
    // from any of them stops construction.
    return new HomePresenter(homeInitializationHookProvider.get(), homeConfigProvider.get(), errorHandlerProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<HomeInitializationHook> homeInitializationHookProvider,
      Provider<HomeConfigProvider> homeConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new HomePresenter_Factory(homeInitializationHookProvider, homeConfigProvider, errorHandlerProvider);
  }

  public static HomePresenter newHomePresenter(HomeInitializationHook homeInitializationHook,
      HomeConfigProvider homeConfigProvider, ErrorHandler errorHandler) {
    return new HomePresenter(homeInitializationHook, homeConfigProvider, errorHandler);
  }
}
