/*
 * Produces TwoDimensionalStatRemoteSource objects for dependency injection from a network builder
 * and a coroutine dispatcher. The factory holds both providers, and get() passes them to
 * provideInstance(), which resolves each one and calls the constructor. A new remote source is
 * therefore built on each call. create() wires up the factory, and
 * newTwoDimensionalStatRemoteSource() builds a remote source directly from concrete objects.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class TwoDimensionalStatRemoteSource_Factory implements Factory<TwoDimensionalStatRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TwoDimensionalStatRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TwoDimensionalStatRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static TwoDimensionalStatRemoteSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network builder is resolved before the dispatcher, in constructor order. If either
    // provider fails, the error propagates and nothing is built.
    return new TwoDimensionalStatRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static TwoDimensionalStatRemoteSource_Factory create(
      Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TwoDimensionalStatRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static TwoDimensionalStatRemoteSource newTwoDimensionalStatRemoteSource(
      NetworkBuilder network, CoroutineDispatcher dispatcher) {
    return new TwoDimensionalStatRemoteSource(network, dispatcher);
  }
}
