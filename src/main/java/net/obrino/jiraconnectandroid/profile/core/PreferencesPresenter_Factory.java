/*
 * Dagger factory for PreferencesPresenter. get asks the ErrorHandler provider for an instance on
 * every call and returns a new presenter, so presenters are never shared. The static helpers build
 * presenters the same way for callers that have only a provider or an ErrorHandler.
 */
package net.obrino.jiraconnectandroid.profile.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class PreferencesPresenter_Factory<V extends PreferencesContract.View> implements Factory<PreferencesPresenter<V>> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public PreferencesPresenter_Factory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PreferencesPresenter<V> get() {
    return provideInstance(errorHandlerProvider);
  }

  public static <V extends PreferencesContract.View> PreferencesPresenter<V> provideInstance(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PreferencesPresenter<>(errorHandlerProvider.get());
  }

  public static <V extends PreferencesContract.View> PreferencesPresenter_Factory<V> create(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PreferencesPresenter_Factory<V>(errorHandlerProvider);
  }

  public static <V extends PreferencesContract.View> PreferencesPresenter<V> newPreferencesPresenter(
      ErrorHandler errorHandler) {
    return new PreferencesPresenter<V>(errorHandler);
  }
}
