/*
 * Implements Dagger's Factory for AccountRepositoryImpl, wiring in its local source, remote source
 * and legacy remote source. get() forwards to the static provideInstance, which asks each of the
 * three providers for one instance, in the order local, remote, legacy, and passes them to the
 * constructor. newAccountRepositoryImpl does the same from instances already in hand, skipping the
 * providers.
 */
package net.obrino.jiraconnectandroid.app.auth.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource;

/**
 * Combines the local, remote and legacy remote account sources into a new repository per get().
 */
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private final Provider<AccountLocalSource> localProvider;

  private final Provider<AccountRemoteSource> remoteProvider;

  private final Provider<AccountLegacyRemoteSource> remoteLegacyProvider;

  /**
   * Keeps the providers without calling them, so no source is built until get() runs.
   */
  public AccountRepositoryImpl_Factory(Provider<AccountLocalSource> localProvider, Provider<AccountRemoteSource> remoteProvider, Provider<AccountLegacyRemoteSource> remoteLegacyProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.remoteLegacyProvider = remoteLegacyProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    return provideInstance(localProvider, remoteProvider, remoteLegacyProvider);
  }

  public static AccountRepositoryImpl provideInstance(Provider<AccountLocalSource> localProvider, Provider<AccountRemoteSource> remoteProvider, Provider<AccountLegacyRemoteSource> remoteLegacyProvider) {
    // Nothing here caches the sources, so whether two repositories share one depends on how that
    // provider is bound.
    return new AccountRepositoryImpl(localProvider.get(), remoteProvider.get(), remoteLegacyProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(Provider<AccountLocalSource> localProvider, Provider<AccountRemoteSource> remoteProvider, Provider<AccountLegacyRemoteSource> remoteLegacyProvider) {
    return new AccountRepositoryImpl_Factory(localProvider, remoteProvider, remoteLegacyProvider);
  }

  public static AccountRepositoryImpl newAccountRepositoryImpl(AccountLocalSource local, AccountRemoteSource remote, AccountLegacyRemoteSource remoteLegacy) {
    return new AccountRepositoryImpl(local, remote, remoteLegacy);
  }
}
