/*
 * Fills the injected fields of a ServiceDeskFragment for Dagger. It resolves the error handler and
 * the view-model factory from their providers each time injectMembers is called. The error handler
 * is assigned through the base fragment's injector, and the factory is assigned directly into the
 * fragment's viewModelFactory field.
 */
package net.obrino.jiraconnectandroid.jiraconnect.serviceDesk;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;

public final class ServiceDeskFragment_MembersInjector implements MembersInjector<ServiceDeskFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ServiceDeskViewModel.Factory> viewModelFactoryProvider;

  public ServiceDeskFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ServiceDeskViewModel.Factory> viewModelFactoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceDeskFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ServiceDeskViewModel.Factory> viewModelFactoryProvider) {
    return new ServiceDeskFragment_MembersInjector(errorHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceDeskFragment instance) {
    // The inherited BaseFragment field is injected first, through that class's own static helper,
    // and then the subclass field is injected.
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so callers can inject an already resolved factory without creating a MembersInjector.
   * It writes the field directly, so viewModelFactory must be visible within this package.
   */
  public static void injectViewModelFactory(ServiceDeskFragment instance,
      ServiceDeskViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
