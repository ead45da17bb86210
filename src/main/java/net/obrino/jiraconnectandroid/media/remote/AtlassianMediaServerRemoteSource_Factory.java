/*
 * Assembles AtlassianMediaServerRemoteSource objects for Dagger from a media network builder and a
 * coroutine dispatcher. create() captures the two providers, and get() hands them to
 * provideInstance(). provideInstance() resolves both at call time and constructs a new remote
 * source. newAtlassianMediaServerRemoteSource() does the same from values that are already
 * resolved.
 */
package net.obrino.jiraconnectandroid.media.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaNetworkBuilder;

public final class AtlassianMediaServerRemoteSource_Factory implements Factory<AtlassianMediaServerRemoteSource> {
  private final Provider<AtlassianMediaNetworkBuilder> networkProvider;

  /**
   * Provided as a plain CoroutineDispatcher, so the remote source runs on whatever dispatcher the
   * graph binds for that type.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AtlassianMediaServerRemoteSource_Factory(
      Provider<AtlassianMediaNetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AtlassianMediaServerRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static AtlassianMediaServerRemoteSource provideInstance(
      Provider<AtlassianMediaNetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network builder is resolved before the dispatcher, matching the constructor's parameter
    // order.
    return new AtlassianMediaServerRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static AtlassianMediaServerRemoteSource_Factory create(
      Provider<AtlassianMediaNetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AtlassianMediaServerRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static AtlassianMediaServerRemoteSource newAtlassianMediaServerRemoteSource(
      AtlassianMediaNetworkBuilder network, CoroutineDispatcher dispatcher) {
    return new AtlassianMediaServerRemoteSource(network, dispatcher);
  }
}
