/*
 * Builds DashboardsRemoteSource objects for Dagger from a NetworkBuilder and a coroutine
 * dispatcher. The factory keeps both providers and resolves them only inside get(), which builds a
 * new remote source each time it runs.
 */
package com.fenbenia.dashboards.common.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class DashboardsRemoteSource_Factory implements Factory<DashboardsRemoteSource> {
  /**
   * Resolved on each get() call and never at construction, so the factory can be built before any
   * NetworkBuilder is ready.
   */
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DashboardsRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DashboardsRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static DashboardsRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DashboardsRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static DashboardsRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DashboardsRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Takes the two dependencies directly, in the same order as the constructor.
   */
  public static DashboardsRemoteSource newDashboardsRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new DashboardsRemoteSource(network, dispatcher);
  }
}
