/*
 * Builds AccountLocalSource from an AccountDao and a CoroutineDispatcher, each taken from a
 * provider. get() delegates to provideInstance, which calls the DAO provider before the dispatcher
 * provider and passes both to the constructor. newAccountLocalSource takes the two values
 * directly, for callers that already hold them.
 */
package net.obrino.jiraconnectandroid.app.auth.account.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao.AccountDao;

/**
 * Builds a new AccountLocalSource from the DAO and the IO dispatcher on every get().
 */
public final class AccountLocalSource_Factory implements Factory<AccountLocalSource> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Stores the providers only; the DAO and dispatcher are first requested in get().
   */
  public AccountLocalSource_Factory(Provider<AccountDao> accountDaoProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public AccountLocalSource get() {
    return provideInstance(accountDaoProvider, coroutineDispatcherProvider);
  }

  public static AccountLocalSource provideInstance(Provider<AccountDao> accountDaoProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AccountLocalSource(accountDaoProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Each call makes a new factory around the given providers.
   */
  public static AccountLocalSource_Factory create(Provider<AccountDao> accountDaoProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AccountLocalSource_Factory(accountDaoProvider, coroutineDispatcherProvider);
  }

  public static AccountLocalSource newAccountLocalSource(AccountDao accountDao, CoroutineDispatcher coroutineDispatcher) {
    return new AccountLocalSource(accountDao, coroutineDispatcher);
  }
}
