/*
 * Supplies UsersPickerProvider instances to Dagger, each wrapping a UsersRepository. get resolves
 * the stored provider through provideInstance and builds a new object per call. create defers that
 * lookup, and newUsersPickerProvider takes a repository directly.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.UsersRepository;

public final class UsersPickerProvider_Factory implements Factory<UsersPickerProvider> {
  /**
   * Not resolved at construction; a null provider would fail only once get runs.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public UsersPickerProvider_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public UsersPickerProvider get() {
    return provideInstance(usersRepositoryProvider);
  }

  public static UsersPickerProvider provideInstance(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new UsersPickerProvider(usersRepositoryProvider.get());
  }

  public static UsersPickerProvider_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new UsersPickerProvider_Factory(usersRepositoryProvider);
  }

  public static UsersPickerProvider newUsersPickerProvider(UsersRepository usersRepository) {
    return new UsersPickerProvider(usersRepository);
  }
}
