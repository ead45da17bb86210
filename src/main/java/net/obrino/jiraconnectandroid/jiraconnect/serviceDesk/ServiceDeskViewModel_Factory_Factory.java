/*
 * Supplies ServiceDeskViewModel.Factory objects to Dagger, building each one from a
 * ServiceDeskRepository taken from the stored provider. get() resolves the repository anew on
 * every call. The static helpers let callers build a factory from a provider or from a repository
 * they already hold.
 */
package net.obrino.jiraconnectandroid.jiraconnect.serviceDesk;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository;

public final class ServiceDeskViewModel_Factory_Factory implements Factory<ServiceDeskViewModel.Factory> {
  private final Provider<ServiceDeskRepository> serviceDeskRepositoryProvider;

  public ServiceDeskViewModel_Factory_Factory(
      Provider<ServiceDeskRepository> serviceDeskRepositoryProvider) {
    this.serviceDeskRepositoryProvider = serviceDeskRepositoryProvider;
  }

  @Override
  public ServiceDeskViewModel.Factory get() {
    // No caching happens here, so each get() returns a new Factory instance.
    return provideInstance(serviceDeskRepositoryProvider);
  }

  public static ServiceDeskViewModel.Factory provideInstance(
      Provider<ServiceDeskRepository> serviceDeskRepositoryProvider) {
    // The repository is resolved only at this point, so the provider decides whether callers share
    // one instance.
    return new ServiceDeskViewModel.Factory(serviceDeskRepositoryProvider.get());
  }

  public static ServiceDeskViewModel_Factory_Factory create(
      Provider<ServiceDeskRepository> serviceDeskRepositoryProvider) {
    return new ServiceDeskViewModel_Factory_Factory(serviceDeskRepositoryProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a repository.
   */
  public static ServiceDeskViewModel.Factory newFactory(ServiceDeskRepository serviceDeskRepository) {
    return new ServiceDeskViewModel.Factory(serviceDeskRepository);
  }
}
