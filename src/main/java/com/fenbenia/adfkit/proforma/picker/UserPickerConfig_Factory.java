/*
 * Supplies UserPickerConfig via Dagger's Factory interface; it keeps a provider of UsersRepository
 * and, on each get(), resolves it and constructs a new config around it.
 */
package com.fenbenia.adfkit.proforma.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.UsersRepository;

public final class UserPickerConfig_Factory implements Factory<UserPickerConfig> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public UserPickerConfig_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public UserPickerConfig get() {
    return provideInstance(usersRepositoryProvider);
  }

  public static UserPickerConfig provideInstance(
      Provider<UsersRepository> usersRepositoryProvider) {
    // The provider is asked again on each call, so no config or repository is held by this
    // factory.
    return new UserPickerConfig(usersRepositoryProvider.get());
  }

  public static UserPickerConfig_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new UserPickerConfig_Factory(usersRepositoryProvider);
  }

  /**
   * Lets callers with a UsersRepository in hand build the config directly.
   */
  public static UserPickerConfig newUserPickerConfig(UsersRepository usersRepository) {
    return new UserPickerConfig(usersRepository);
  }
}
