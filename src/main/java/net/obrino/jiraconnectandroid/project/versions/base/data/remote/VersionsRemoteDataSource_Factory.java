/*
 * Creates a VersionsRemoteDataSource from a NetworkBuilder and a CoroutineDispatcher. get passes
 * the two stored providers to provideInstance, which resolves them and builds the data source.
 * create wraps given providers in a new factory. newVersionsRemoteDataSource takes values that are
 * already resolved.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class VersionsRemoteDataSource_Factory implements Factory<VersionsRemoteDataSource> {
  private final Provider<NetworkBuilder> networkProvider;

  /**
   * Only the type ties this slot to its binding, so the provider given here decides which
   * dispatcher reaches the data source.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VersionsRemoteDataSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VersionsRemoteDataSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static VersionsRemoteDataSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Builds a new data source on each call and asks the network provider before the dispatcher
    // provider.
    return new VersionsRemoteDataSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static VersionsRemoteDataSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VersionsRemoteDataSource_Factory(networkProvider, dispatcherProvider);
  }

  public static VersionsRemoteDataSource newVersionsRemoteDataSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new VersionsRemoteDataSource(network, dispatcher);
  }
}
