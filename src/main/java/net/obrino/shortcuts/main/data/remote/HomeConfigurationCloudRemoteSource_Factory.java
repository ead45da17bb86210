/*
 * Builds HomeConfigurationCloudRemoteSource objects from a NetworkBuilder and a coroutine
 * dispatcher, each wrapped in a provider. create() stores the providers, and every get() resolves
 * both through provideInstance and returns a new source.
 */
package net.obrino.shortcuts.main.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class HomeConfigurationCloudRemoteSource_Factory implements Factory<HomeConfigurationCloudRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public HomeConfigurationCloudRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeConfigurationCloudRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static HomeConfigurationCloudRemoteSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network builder is resolved before the dispatcher, and a new source is created on every
    // call.
    return new HomeConfigurationCloudRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static HomeConfigurationCloudRemoteSource_Factory create(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Stores the providers without calling them, so neither dependency is needed until get() runs.
    return new HomeConfigurationCloudRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static HomeConfigurationCloudRemoteSource newHomeConfigurationCloudRemoteSource(
      NetworkBuilder network, CoroutineDispatcher dispatcher) {
    return new HomeConfigurationCloudRemoteSource(network, dispatcher);
  }
}
