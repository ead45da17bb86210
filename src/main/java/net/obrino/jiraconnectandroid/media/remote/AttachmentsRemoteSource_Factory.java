/*
 * Assembles AttachmentsRemoteSource objects for Dagger from the NetworkBuilder in the retrofit
 * network package and a coroutine dispatcher. It follows the same pattern as the media server
 * remote source factory, but it depends on the general NetworkBuilder instead of the
 * media-specific builder. get() defers to provideInstance(), which resolves both providers on each
 * call and builds a new source.
 */
package net.obrino.jiraconnectandroid.media.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class AttachmentsRemoteSource_Factory implements Factory<AttachmentsRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AttachmentsRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AttachmentsRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static AttachmentsRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each call reads both providers again, so no AttachmentsRemoteSource is cached here. Any
    // reuse depends on the providers' own scoping.
    return new AttachmentsRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static AttachmentsRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AttachmentsRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static AttachmentsRemoteSource newAttachmentsRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new AttachmentsRemoteSource(network, dispatcher);
  }
}
