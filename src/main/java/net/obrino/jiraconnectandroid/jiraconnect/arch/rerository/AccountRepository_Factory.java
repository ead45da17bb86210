/*
 * Dagger Factory that builds AccountRepository through its injected constructor. get() asks the
 * AppDatabase provider on every call and returns a new repository each time, so nothing is cached
 * here. newAccountRepository skips the provider when a database is already at hand.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AppDatabase> databaseProvider;

  public AccountRepository_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountRepository get() {
    return provideInstance(databaseProvider);
  }

  public static AccountRepository provideInstance(Provider<AppDatabase> databaseProvider) {
    return new AccountRepository(databaseProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AppDatabase> databaseProvider) {
    return new AccountRepository_Factory(databaseProvider);
  }

  public static AccountRepository newAccountRepository(AppDatabase database) {
    return new AccountRepository(database);
  }
}
