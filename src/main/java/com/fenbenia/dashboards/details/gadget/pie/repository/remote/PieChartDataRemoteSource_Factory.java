/*
 * Provides PieChartDataRemoteSource objects for Dagger from a NetworkBuilder provider and a
 * CoroutineDispatcher provider. get() routes through provideInstance(), which resolves both
 * providers and constructs a new remote source each time it is called. The factory keeps no
 * instance of its own. create() wraps the two providers, and newPieChartDataRemoteSource() takes
 * already resolved values.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class PieChartDataRemoteSource_Factory implements Factory<PieChartDataRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PieChartDataRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PieChartDataRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static PieChartDataRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network builder is resolved before the dispatcher, matching the constructor's parameter
    // order. Each provider is asked once per call, so any reuse comes from the providers' own
    // scoping.
    return new PieChartDataRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static PieChartDataRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PieChartDataRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static PieChartDataRemoteSource newPieChartDataRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new PieChartDataRemoteSource(network, dispatcher);
  }
}
