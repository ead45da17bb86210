/*
 * Builds a BoardRemoteDataSource from a NetworkBuilder and a coroutine dispatcher. get() forwards
 * the two stored Providers to provideInstance, which resolves them and calls the constructor,
 * while newBoardRemoteDataSource takes both values directly.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class BoardRemoteDataSource_Factory implements Factory<BoardRemoteDataSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BoardRemoteDataSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new BoardRemoteDataSource is created on every call; nothing is cached.
   */
  @Override
  public BoardRemoteDataSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static BoardRemoteDataSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both Providers are resolved on each call, so whether the NetworkBuilder is shared depends on
    // how its Provider is scoped.
    return new BoardRemoteDataSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static BoardRemoteDataSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BoardRemoteDataSource_Factory(networkProvider, dispatcherProvider);
  }

  public static BoardRemoteDataSource newBoardRemoteDataSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new BoardRemoteDataSource(network, dispatcher);
  }
}
