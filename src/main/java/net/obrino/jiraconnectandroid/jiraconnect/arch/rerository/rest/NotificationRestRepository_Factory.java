/*
 * Builds NotificationRestRepository for Dagger in two stages. First the RestWrapper observable is
 * passed through the constructor; then the users and comments repositories are set as fields
 * through NotificationRestRepository_MembersInjector. The three providers are kept from
 * construction, and each get call asks every provider again, so whether instances are shared
 * depends on how those providers are bound.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;

public final class NotificationRestRepository_Factory implements Factory<NotificationRestRepository> {
  private final Provider<Observable<RestWrapper>> restObservableProvider;

  private final Provider<UsersRestRepository> usersRestRepositoryProvider;

  private final Provider<CommentsRestRepository> commentsRestRepositoryProvider;

  public NotificationRestRepository_Factory(
      Provider<Observable<RestWrapper>> restObservableProvider,
      Provider<UsersRestRepository> usersRestRepositoryProvider,
      Provider<CommentsRestRepository> commentsRestRepositoryProvider) {
    this.restObservableProvider = restObservableProvider;
    this.usersRestRepositoryProvider = usersRestRepositoryProvider;
    this.commentsRestRepositoryProvider = commentsRestRepositoryProvider;
  }

  @Override
  public NotificationRestRepository get() {
    return provideInstance(restObservableProvider, usersRestRepositoryProvider, commentsRestRepositoryProvider);
  }

  public static NotificationRestRepository provideInstance(
      Provider<Observable<RestWrapper>> restObservableProvider,
      Provider<UsersRestRepository> usersRestRepositoryProvider,
      Provider<CommentsRestRepository> commentsRestRepositoryProvider) {
    // The fields are injected after construction, so the constructor cannot rely on the users or
    // comments repository being set.
    NotificationRestRepository instance = new NotificationRestRepository(restObservableProvider.get());
    NotificationRestRepository_MembersInjector.injectUsersRestRepository(instance, usersRestRepositoryProvider.get());
    NotificationRestRepository_MembersInjector.injectCommentsRestRepository(instance, commentsRestRepositoryProvider.get());
    return instance;
  }

  public static NotificationRestRepository_Factory create(
      Provider<Observable<RestWrapper>> restObservableProvider,
      Provider<UsersRestRepository> usersRestRepositoryProvider,
      Provider<CommentsRestRepository> commentsRestRepositoryProvider) {
    return new NotificationRestRepository_Factory(restObservableProvider, usersRestRepositoryProvider, commentsRestRepositoryProvider);
  }

  /**
   * Unlike provideInstance, this only runs the constructor, so the users and comments fields stay
   * unset until something injects them.
   */
  public static NotificationRestRepository newNotificationRestRepository(
      Observable<RestWrapper> restObservable) {
    return new NotificationRestRepository(restObservable);
  }
}
