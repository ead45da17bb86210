/*
 * Dagger factory for ActivityRemoteSource that keeps providers for a NetworkBuilder and a
 * CoroutineDispatcher. It resolves them only when get() is called. get() forwards to the static
 * provideInstance, which takes one value from each provider and passes them to the constructor.
 * create() wraps providers in a new factory; newActivityRemoteSource takes objects directly.
 */
package com.fenbenia.assets.repository.activity.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class ActivityRemoteSource_Factory implements Factory<ActivityRemoteSource> {
  private final Provider<NetworkBuilder> networkBuilderProvider;

  /**
   * The dispatcher comes from whatever provider the component binds for CoroutineDispatcher; this
   * factory does not choose it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ActivityRemoteSource_Factory(
      Provider<NetworkBuilder> networkBuilderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkBuilderProvider = networkBuilderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ActivityRemoteSource get() {
    return provideInstance(networkBuilderProvider, dispatcherProvider);
  }

  public static ActivityRemoteSource provideInstance(
      Provider<NetworkBuilder> networkBuilderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each call asks both providers again, network builder first. So two sources share a builder
    // or dispatcher only if those providers return the same object.
    return new ActivityRemoteSource(networkBuilderProvider.get(), dispatcherProvider.get());
  }

  public static ActivityRemoteSource_Factory create(
      Provider<NetworkBuilder> networkBuilderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ActivityRemoteSource_Factory(networkBuilderProvider, dispatcherProvider);
  }

  /**
   * This path bypasses providers for callers that already hold a network builder and a dispatcher.
   */
  public static ActivityRemoteSource newActivityRemoteSource(NetworkBuilder networkBuilder,
      CoroutineDispatcher dispatcher) {
    return new ActivityRemoteSource(networkBuilder, dispatcher);
  }
}
