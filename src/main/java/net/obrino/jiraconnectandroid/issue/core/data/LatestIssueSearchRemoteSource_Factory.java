/*
 * Supplies LatestIssueSearchRemoteSource objects from a NetworkBuilder and a coroutine dispatcher.
 * get hands both stored providers to provideInstance, which resolves them and constructs a new
 * remote source on each call. create makes the factory from providers, and
 * newLatestIssueSearchRemoteSource accepts resolved values.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class LatestIssueSearchRemoteSource_Factory implements Factory<LatestIssueSearchRemoteSource> {
  /**
   * This source takes a NetworkBuilder, whereas the repositories elsewhere in this package take a
   * connection pool and an auth access provider.
   */
  private final Provider<NetworkBuilder> networkProvider;

  /**
   * The dispatcher is passed through unchanged, and which one arrives is decided by the provider
   * given to the constructor.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LatestIssueSearchRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LatestIssueSearchRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static LatestIssueSearchRemoteSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LatestIssueSearchRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static LatestIssueSearchRemoteSource_Factory create(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LatestIssueSearchRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static LatestIssueSearchRemoteSource newLatestIssueSearchRemoteSource(
      NetworkBuilder network, CoroutineDispatcher dispatcher) {
    return new LatestIssueSearchRemoteSource(network, dispatcher);
  }
}
