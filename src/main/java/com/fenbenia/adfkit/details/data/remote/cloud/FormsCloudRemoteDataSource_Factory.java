/*
 * Supplies FormsCloudRemoteDataSource objects through Dagger's Factory interface. It stores
 * providers for a NetworkBuilder and a CoroutineDispatcher. On each get() it resolves both and
 * passes them, network first, to the data source constructor. The static create() wraps given
 * providers in a new factory, and newFormsCloudRemoteDataSource() builds an instance from concrete
 * values.
 */
package com.fenbenia.adfkit.details.data.remote.cloud;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class FormsCloudRemoteDataSource_Factory implements Factory<FormsCloudRemoteDataSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FormsCloudRemoteDataSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FormsCloudRemoteDataSource get() {
    // No instance is cached here; each call resolves both providers again and returns a new data
    // source.
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static FormsCloudRemoteDataSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FormsCloudRemoteDataSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static FormsCloudRemoteDataSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FormsCloudRemoteDataSource_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Takes ready values instead of providers, so neither provider lookup happens on this path.
   */
  public static FormsCloudRemoteDataSource newFormsCloudRemoteDataSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new FormsCloudRemoteDataSource(network, dispatcher);
  }
}
