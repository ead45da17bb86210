/*
 * Sets the users and comments repository fields of an existing NotificationRestRepository by
 * direct assignment, which requires those fields to be visible within this package. injectMembers
 * pulls one instance from each provider per call. The static inject methods let the factory assign
 * values it already holds.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationRestRepository_MembersInjector implements MembersInjector<NotificationRestRepository> {
  private final Provider<UsersRestRepository> usersRestRepositoryProvider;

  private final Provider<CommentsRestRepository> commentsRestRepositoryProvider;

  public NotificationRestRepository_MembersInjector(
      Provider<UsersRestRepository> usersRestRepositoryProvider,
      Provider<CommentsRestRepository> commentsRestRepositoryProvider) {
    this.usersRestRepositoryProvider = usersRestRepositoryProvider;
    this.commentsRestRepositoryProvider = commentsRestRepositoryProvider;
  }

  public static MembersInjector<NotificationRestRepository> create(
      Provider<UsersRestRepository> usersRestRepositoryProvider,
      Provider<CommentsRestRepository> commentsRestRepositoryProvider) {
    return new NotificationRestRepository_MembersInjector(usersRestRepositoryProvider, commentsRestRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationRestRepository instance) {
    injectUsersRestRepository(instance, usersRestRepositoryProvider.get());
    injectCommentsRestRepository(instance, commentsRestRepositoryProvider.get());
  }

  public static void injectUsersRestRepository(NotificationRestRepository instance,
      UsersRestRepository usersRestRepository) {
    // Plain field assignment, so a later call replaces whatever value the field already held.
    instance.usersRestRepository = usersRestRepository;
  }

  public static void injectCommentsRestRepository(NotificationRestRepository instance,
      CommentsRestRepository commentsRestRepository) {
    instance.commentsRestRepository = commentsRestRepository;
  }
}
