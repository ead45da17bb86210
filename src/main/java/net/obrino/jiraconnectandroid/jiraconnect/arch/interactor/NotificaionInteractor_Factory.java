/*
 * Builds NotificaionInteractor instances for Dagger by taking a NotificationRestRepository from
 * the injected provider and passing it to the constructor. get() and provideInstance() resolve the
 * repository at each call, so each call returns a new interactor. newNotificaionInteractor() skips
 * the provider for callers that already hold a repository.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository;

public final class NotificaionInteractor_Factory implements Factory<NotificaionInteractor> {
  /**
   * Queried on every get() and never cached here, so whoever supplies this provider decides
   * whether the repository is shared or fresh.
   */
  private final Provider<NotificationRestRepository> repositoryProvider;

  public NotificaionInteractor_Factory(Provider<NotificationRestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificaionInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static NotificaionInteractor provideInstance(
      Provider<NotificationRestRepository> repositoryProvider) {
    return new NotificaionInteractor(repositoryProvider.get());
  }

  public static NotificaionInteractor_Factory create(
      Provider<NotificationRestRepository> repositoryProvider) {
    return new NotificaionInteractor_Factory(repositoryProvider);
  }

  public static NotificaionInteractor newNotificaionInteractor(
      NotificationRestRepository repository) {
    return new NotificaionInteractor(repository);
  }
}
