/*
 * Creates UserGroupsRemoteSource from a NetworkBuilder and a CoroutineDispatcher. It holds one
 * Provider for each and resolves both inside get, so creating the factory does not yet need a
 * network builder or a dispatcher.
 */
package com.fenbenia.assets.repository.assets.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class UserGroupsRemoteSource_Factory implements Factory<UserGroupsRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserGroupsRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserGroupsRemoteSource get() {
    // Each call asks both providers again, so the sharing of instances follows their bindings.
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static UserGroupsRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Arguments are evaluated left to right, so the network builder is resolved first and the
    // dispatcher second.
    return new UserGroupsRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static UserGroupsRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserGroupsRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * A direct constructor path that takes ready values, for use outside provider resolution.
   */
  public static UserGroupsRemoteSource newUserGroupsRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new UserGroupsRemoteSource(network, dispatcher);
  }
}
