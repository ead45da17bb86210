/*
 * Fills the errorHandler field of a BaseFragment. injectMembers asks the provider for an
 * ErrorHandler on every call and assigns it through injectErrorHandler, which can also be called
 * directly with an existing handler.
 */
package net.obrino.jiraconnectandroid.core.xmlUi;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public BaseFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new BaseFragment_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(BaseFragment instance, ErrorHandler errorHandler) {
    // The field is assigned directly, so it must stay visible within this package rather than
    // being private.
    instance.errorHandler = errorHandler;
  }
}
