/*
 * Creates FavoriteRemoteDataSource instances from a NetworkBuilder and a coroutine dispatcher. The
 * providers handed to create are kept and resolved only when get() runs, through provideInstance;
 * newFavoriteRemoteDataSource takes both objects directly.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class FavoriteRemoteDataSource_Factory implements Factory<FavoriteRemoteDataSource> {
  private final Provider<NetworkBuilder> networkProvider;

  /**
   * The data source receives whatever dispatcher this provider returns; this factory does not
   * choose one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FavoriteRemoteDataSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FavoriteRemoteDataSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static FavoriteRemoteDataSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network builder is resolved before the dispatcher, and every call yields a fresh data
    // source.
    return new FavoriteRemoteDataSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static FavoriteRemoteDataSource_Factory create(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FavoriteRemoteDataSource_Factory(networkProvider, dispatcherProvider);
  }

  public static FavoriteRemoteDataSource newFavoriteRemoteDataSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new FavoriteRemoteDataSource(network, dispatcher);
  }
}
