/*
 * Supplies FormsServerRemoteDataSource objects through Dagger's Factory interface. The factory
 * keeps a provider for a NetworkBuilder and one for a CoroutineDispatcher. Each get() call pulls
 * one value from each and hands both to the data source constructor. The static helpers build the
 * factory, or build an instance straight from values already in hand.
 */
package com.fenbenia.adfkit.details.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class FormsServerRemoteDataSource_Factory implements Factory<FormsServerRemoteDataSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FormsServerRemoteDataSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FormsServerRemoteDataSource get() {
    // Nothing is cached, so every call asks both providers again and constructs a fresh data
    // source; whether the builder or dispatcher is shared depends only on how those providers are
    // scoped.
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static FormsServerRemoteDataSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FormsServerRemoteDataSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static FormsServerRemoteDataSource_Factory create(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FormsServerRemoteDataSource_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely, so the caller must already hold both dependencies.
   */
  public static FormsServerRemoteDataSource newFormsServerRemoteDataSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new FormsServerRemoteDataSource(network, dispatcher);
  }
}
