/*
 * Builds StatsRemoteSource objects for dependency injection from a network builder and a coroutine
 * dispatcher. create() wraps the two providers in a factory, and each get() then asks both
 * providers for values and passes them to the constructor. newStatsRemoteSource() skips the
 * providers for callers that already hold both objects.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class StatsRemoteSource_Factory implements Factory<StatsRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StatsRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StatsRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static StatsRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network builder is read before the dispatcher, in the constructor's parameter order.
    // Nothing is cached, so a second get() queries both providers again.
    return new StatsRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static StatsRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StatsRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static StatsRemoteSource newStatsRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new StatsRemoteSource(network, dispatcher);
  }
}
