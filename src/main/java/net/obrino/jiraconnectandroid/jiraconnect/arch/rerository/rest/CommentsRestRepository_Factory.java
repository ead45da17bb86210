/*
 * Dagger Factory for CommentsRestRepository. get() resolves the provider on every call and wraps
 * the returned Observable of RestWrapper in a new repository; the Observable is handed over as-is,
 * not subscribed. newCommentsRestRepository takes an Observable that has already been resolved,
 * and create() binds the provider once.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;

public final class CommentsRestRepository_Factory implements Factory<CommentsRestRepository> {
  /**
   * Resolved anew for each repository built, so the provider decides whether the same Observable
   * is shared.
   */
  private final Provider<Observable<RestWrapper>> restObservableProvider;

  public CommentsRestRepository_Factory(Provider<Observable<RestWrapper>> restObservableProvider) {
    this.restObservableProvider = restObservableProvider;
  }

  @Override
  public CommentsRestRepository get() {
    return provideInstance(restObservableProvider);
  }

  public static CommentsRestRepository provideInstance(
      Provider<Observable<RestWrapper>> restObservableProvider) {
    return new CommentsRestRepository(restObservableProvider.get());
  }

  public static CommentsRestRepository_Factory create(
      Provider<Observable<RestWrapper>> restObservableProvider) {
    return new CommentsRestRepository_Factory(restObservableProvider);
  }

  public static CommentsRestRepository newCommentsRestRepository(
      Observable<RestWrapper> restObservable) {
    return new CommentsRestRepository(restObservable);
  }
}
