/*
 * Creates AssetsRemoteSource from a NetworkBuilder and a coroutine dispatcher, each supplied
 * through a Provider. The providers are stored when the factory is made and resolved only inside
 * get, so every build receives whatever they return at that moment.
 */
package com.fenbenia.assets.repository.assets.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class AssetsRemoteSource_Factory implements Factory<AssetsRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  /**
   * The CoroutineDispatcher is passed straight to the source, and that choice decides which
   * dispatcher the source is given.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AssetsRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AssetsRemoteSource get() {
    // Resolves both providers again on every call instead of caching the result.
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static AssetsRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network provider is asked before the dispatcher, since Java evaluates arguments left to
    // right.
    return new AssetsRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static AssetsRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AssetsRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Builds a source from concrete values without any Provider wrapping.
   */
  public static AssetsRemoteSource newAssetsRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new AssetsRemoteSource(network, dispatcher);
  }
}
