/*
 * A Dagger factory for UsersRestRepository, whose only dependency is an Observable of RestWrapper
 * passed to its constructor.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;

public final class UsersRestRepository_Factory implements Factory<UsersRestRepository> {
  private final Provider<Observable<RestWrapper>> restObservableProvider;

  public UsersRestRepository_Factory(Provider<Observable<RestWrapper>> restObservableProvider) {
    this.restObservableProvider = restObservableProvider;
  }

  @Override
  public UsersRestRepository get() {
    return provideInstance(restObservableProvider);
  }

  public static UsersRestRepository provideInstance(
      Provider<Observable<RestWrapper>> restObservableProvider) {
    // Each call fetches the observable from the provider again and builds a new repository;
    // newUsersRestRepository does the same with an observable the caller already holds.
    return new UsersRestRepository(restObservableProvider.get());
  }

  public static UsersRestRepository_Factory create(
      Provider<Observable<RestWrapper>> restObservableProvider) {
    return new UsersRestRepository_Factory(restObservableProvider);
  }

  public static UsersRestRepository newUsersRestRepository(Observable<RestWrapper> restObservable) {
    return new UsersRestRepository(restObservable);
  }
}
