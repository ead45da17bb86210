/*
 * Produces AccountRemoteSource from a NetworkBuilder and a CoroutineDispatcher, with the same
 * shape as the legacy source's factory. get() hands its two providers to provideInstance, which
 * reads the builder and then the dispatcher and calls the constructor. newAccountRemoteSource
 * skips the providers when the values are already at hand.
 */
package net.obrino.jiraconnectandroid.app.auth.account.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

/**
 * Each get() builds a new remote source over a NetworkBuilder taken from its provider.
 */
public final class AccountRemoteSource_Factory implements Factory<AccountRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Holds the providers unresolved until get() is called.
   */
  public AccountRemoteSource_Factory(Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  public static AccountRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Unlike the dependency-free factories, each call returns a new factory, since it is bound to
   * these providers.
   */
  public static AccountRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static AccountRemoteSource newAccountRemoteSource(NetworkBuilder network, CoroutineDispatcher dispatcher) {
    return new AccountRemoteSource(network, dispatcher);
  }
}
