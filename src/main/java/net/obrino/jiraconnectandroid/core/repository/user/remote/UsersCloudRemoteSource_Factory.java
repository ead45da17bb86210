/*
 * Constructs UsersCloudRemoteSource for Dagger from two providers fixed at creation, one for a
 * NetworkBuilder and one for a CoroutineDispatcher. Each get() goes through provideInstance(),
 * which reads both providers and passes their values to the constructor, network first and
 * dispatcher second.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class UsersCloudRemoteSource_Factory implements Factory<UsersCloudRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UsersCloudRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UsersCloudRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static UsersCloudRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Asks both providers again on each call, so every source gets whatever they return at that
    // moment.
    return new UsersCloudRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the stateless factories that share one instance.
   */
  public static UsersCloudRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UsersCloudRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Builds straight from ready values when a caller already has the network builder and
   * dispatcher.
   */
  public static UsersCloudRemoteSource newUsersCloudRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new UsersCloudRemoteSource(network, dispatcher);
  }
}
