/*
 * Supplies JiraInstanceInfoRemoteSource objects to Dagger from a NetworkBuilder provider and a
 * coroutine dispatcher provider. get() goes through provideInstance, which reads both providers
 * and calls the constructor. create() stores the providers for later get() calls, and
 * newJiraInstanceInfoRemoteSource constructs directly from given values.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class JiraInstanceInfoRemoteSource_Factory implements Factory<JiraInstanceInfoRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public JiraInstanceInfoRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JiraInstanceInfoRemoteSource get() {
    // No instance is cached here, so each call reads both providers and returns a new remote
    // source.
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static JiraInstanceInfoRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JiraInstanceInfoRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static JiraInstanceInfoRemoteSource_Factory create(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JiraInstanceInfoRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static JiraInstanceInfoRemoteSource newJiraInstanceInfoRemoteSource(NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new JiraInstanceInfoRemoteSource(network, dispatcher);
  }
}
