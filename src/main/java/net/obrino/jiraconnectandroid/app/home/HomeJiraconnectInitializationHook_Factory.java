/*
 * Supplies HomeJiraconnectInitializationHook with an AccountRepository. get() passes its provider
 * to provideInstance, which requests one repository and calls the constructor. create makes a
 * factory around a provider, and newHomeJiraconnectInitializationHook takes a repository that is
 * already resolved.
 */
package net.obrino.jiraconnectandroid.app.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

/**
 * Builds the home initialization hook over the account repository taken from its provider.
 */
public final class HomeJiraconnectInitializationHook_Factory implements Factory<HomeJiraconnectInitializationHook> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The repository is not requested here, only when get() runs.
   */
  public HomeJiraconnectInitializationHook_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public HomeJiraconnectInitializationHook get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static HomeJiraconnectInitializationHook provideInstance(Provider<AccountRepository> accountRepositoryProvider) {
    // Whether several hooks share a repository depends on how the AccountRepository provider is
    // bound.
    return new HomeJiraconnectInitializationHook(accountRepositoryProvider.get());
  }

  public static HomeJiraconnectInitializationHook_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new HomeJiraconnectInitializationHook_Factory(accountRepositoryProvider);
  }

  public static HomeJiraconnectInitializationHook newHomeJiraconnectInitializationHook(AccountRepository accountRepository) {
    return new HomeJiraconnectInitializationHook(accountRepository);
  }
}
