/*
 * Builds ApiTokenExternalRemoteSource objects for Dagger from a provider for an
 * EmptyNetworkBuilder and a provider for a coroutine dispatcher. create stores the two providers
 * in a factory. get and provideInstance resolve both providers and call the constructor.
 * newApiTokenExternalRemoteSource takes both dependencies directly.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.EmptyNetworkBuilder;

public final class ApiTokenExternalRemoteSource_Factory implements Factory<ApiTokenExternalRemoteSource> {
  private final Provider<EmptyNetworkBuilder> emptyNetworkBuilderProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiTokenExternalRemoteSource_Factory(
      Provider<EmptyNetworkBuilder> emptyNetworkBuilderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.emptyNetworkBuilderProvider = emptyNetworkBuilderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiTokenExternalRemoteSource get() {
    // Every call yields a new remote source and requests the builder and dispatcher afresh; any
    // sharing comes from the providers' own scoping.
    return provideInstance(emptyNetworkBuilderProvider, dispatcherProvider);
  }

  public static ApiTokenExternalRemoteSource provideInstance(
      Provider<EmptyNetworkBuilder> emptyNetworkBuilderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The builder comes first and the dispatcher second, matching the constructor's parameter
    // order.
    return new ApiTokenExternalRemoteSource(emptyNetworkBuilderProvider.get(), dispatcherProvider.get());
  }

  public static ApiTokenExternalRemoteSource_Factory create(
      Provider<EmptyNetworkBuilder> emptyNetworkBuilderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiTokenExternalRemoteSource_Factory(emptyNetworkBuilderProvider, dispatcherProvider);
  }

  /**
   * Used when both dependencies are already resolved, so no Provider lookups happen here.
   */
  public static ApiTokenExternalRemoteSource newApiTokenExternalRemoteSource(
      EmptyNetworkBuilder emptyNetworkBuilder, CoroutineDispatcher dispatcher) {
    return new ApiTokenExternalRemoteSource(emptyNetworkBuilder, dispatcher);
  }
}
