/*
 * Supplies AccountLegacyRemoteSource with a NetworkBuilder and a CoroutineDispatcher. get()
 * forwards to provideInstance, which requests the network builder first and the dispatcher second,
 * then constructs the source. create wraps the two providers in a new factory, and
 * newAccountLegacyRemoteSource builds the source from values already obtained.
 */
package net.obrino.jiraconnectandroid.app.auth.account.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

/**
 * Each get() builds a new legacy remote source over a NetworkBuilder taken from its provider.
 */
public final class AccountLegacyRemoteSource_Factory implements Factory<AccountLegacyRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Nothing is resolved here; both providers are called only when get() runs.
   */
  public AccountLegacyRemoteSource_Factory(Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountLegacyRemoteSource get() {
    return provideInstance(networkProvider, dispatcherProvider);
  }

  /**
   * Static, so the same construction path can be used by a caller that has the providers but no
   * factory instance.
   */
  public static AccountLegacyRemoteSource provideInstance(Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountLegacyRemoteSource(networkProvider.get(), dispatcherProvider.get());
  }

  public static AccountLegacyRemoteSource_Factory create(Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountLegacyRemoteSource_Factory(networkProvider, dispatcherProvider);
  }

  public static AccountLegacyRemoteSource newAccountLegacyRemoteSource(NetworkBuilder network, CoroutineDispatcher dispatcher) {
    return new AccountLegacyRemoteSource(network, dispatcher);
  }
}
