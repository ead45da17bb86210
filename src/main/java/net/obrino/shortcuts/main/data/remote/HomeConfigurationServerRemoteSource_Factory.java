/*
 * Builds HomeConfigurationServerRemoteSource objects from a NetworkBuilder and a coroutine
 * dispatcher, with the same dependency shape as the cloud source factory. create() only stores the
 * providers, and each get() resolves both through provideInstance and constructs a new source.
 */
package net.obrino.shortcuts.main.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class HomeConfigurationServerRemoteSource_Factory implements Factory<HomeConfigurationServerRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public HomeConfigurationServerRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeConfigurationServerRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static HomeConfigurationServerRemoteSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both providers are read at call time, network first, so each server source gets whatever
    // they return at that moment.
    return new HomeConfigurationServerRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static HomeConfigurationServerRemoteSource_Factory create(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HomeConfigurationServerRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static HomeConfigurationServerRemoteSource newHomeConfigurationServerRemoteSource(
      NetworkBuilder network, CoroutineDispatcher dispatcher) {
    // Takes already resolved instances and passes them straight to the constructor, without going
    // through the providers.
    return new HomeConfigurationServerRemoteSource(network, dispatcher);
  }
}
