/*
 * Creates IssueTypeRemoteSource objects from a NetworkBuilder and a coroutine dispatcher. get()
 * defers to provideInstance, which resolves both providers and constructs a new source per call.
 * newIssueTypeRemoteSource accepts both values directly.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class IssueTypeRemoteSource_Factory implements Factory<IssueTypeRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public IssueTypeRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IssueTypeRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static IssueTypeRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The network builder provider is resolved before the dispatcher one, following the order of
    // the constructor's parameters.
    return new IssueTypeRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static IssueTypeRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Stores the providers without resolving them, so nothing is fetched until get() runs.
    return new IssueTypeRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static IssueTypeRemoteSource newIssueTypeRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new IssueTypeRemoteSource(network, dispatcher);
  }
}
