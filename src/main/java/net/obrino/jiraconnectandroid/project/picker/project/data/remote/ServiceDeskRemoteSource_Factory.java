/*
 * Builds a ServiceDeskRemoteSource from a NetworkBuilder and a coroutine dispatcher. get() hands
 * the two stored Providers to provideInstance, which resolves them and calls the constructor;
 * newServiceDeskRemoteSource skips the Providers.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class ServiceDeskRemoteSource_Factory implements Factory<ServiceDeskRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ServiceDeskRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached, so each call yields a separate ServiceDeskRemoteSource.
   */
  @Override
  public ServiceDeskRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static ServiceDeskRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both Providers are resolved on each call, so sharing of the NetworkBuilder or dispatcher
    // depends on how those Providers are scoped.
    return new ServiceDeskRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static ServiceDeskRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ServiceDeskRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static ServiceDeskRemoteSource newServiceDeskRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new ServiceDeskRemoteSource(network, dispatcher);
  }
}
