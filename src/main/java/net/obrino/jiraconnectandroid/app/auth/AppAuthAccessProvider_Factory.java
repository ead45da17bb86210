/*
 * Dagger factory for AppAuthAccessProvider. get and provideInstance fetch an AccountRepository
 * from the held Provider and construct a new provider each time. create wraps a Provider in the
 * factory, and newAppAuthAccessProvider builds from a repository the caller already has.
 */
package net.obrino.jiraconnectandroid.app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppAuthAccessProvider_Factory implements Factory<AppAuthAccessProvider> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AppAuthAccessProvider_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AppAuthAccessProvider get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static AppAuthAccessProvider provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    // No caching happens here; any single-instance behaviour has to come from the binding's scope.
    return new AppAuthAccessProvider(accountRepositoryProvider.get());
  }

  public static AppAuthAccessProvider_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AppAuthAccessProvider_Factory(accountRepositoryProvider);
  }

  public static AppAuthAccessProvider newAppAuthAccessProvider(
      AccountRepository accountRepository) {
    // Bypasses the Provider, so the caller chooses exactly which repository is used.
    return new AppAuthAccessProvider(accountRepository);
  }
}
