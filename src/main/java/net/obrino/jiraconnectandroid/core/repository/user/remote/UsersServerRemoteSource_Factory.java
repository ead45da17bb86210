/*
 * Creates UsersServerRemoteSource objects for Dagger, keeping a NetworkBuilder provider and a
 * CoroutineDispatcher provider from creation. get() delegates to provideInstance(), which pulls
 * one value from each provider and hands them to the constructor in network, dispatcher order.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class UsersServerRemoteSource_Factory implements Factory<UsersServerRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UsersServerRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UsersServerRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static UsersServerRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each call yields a new source and queries both providers anew, so sharing of network or
    // dispatcher objects depends only on those providers.
    return new UsersServerRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Makes a separate factory per call; nothing is cached here.
   */
  public static UsersServerRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UsersServerRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Bypasses providers for callers holding both dependencies already.
   */
  public static UsersServerRemoteSource newUsersServerRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new UsersServerRemoteSource(network, dispatcher);
  }
}
