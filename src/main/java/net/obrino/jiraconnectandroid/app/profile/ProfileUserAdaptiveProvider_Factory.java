/*
 * Dagger Factory for ProfileUserAdaptiveProvider, which needs one AccountRepository. Each get()
 * calls provideInstance, which fetches the repository from its provider at that moment and
 * constructs a new object. create builds the factory from a Provider, and
 * newProfileUserAdaptiveProvider skips providers and constructs from a repository already in hand.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class ProfileUserAdaptiveProvider_Factory
    implements Factory<ProfileUserAdaptiveProvider> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ProfileUserAdaptiveProvider_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ProfileUserAdaptiveProvider get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static ProfileUserAdaptiveProvider provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    // Whether separate instances share one repository depends on what the provider returns.
    return new ProfileUserAdaptiveProvider(accountRepositoryProvider.get());
  }

  public static ProfileUserAdaptiveProvider_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ProfileUserAdaptiveProvider_Factory(accountRepositoryProvider);
  }

  public static ProfileUserAdaptiveProvider newProfileUserAdaptiveProvider(
      AccountRepository accountRepository) {
    return new ProfileUserAdaptiveProvider(accountRepository);
  }
}
