/*
 * Builds AssetsRxInteractor objects for Dagger from an AssetsRepository provider. get() and
 * provideInstance ask the provider for a repository on each call and wrap it in a new interactor,
 * so no instance is kept here. create only stores the provider, and newAssetsRxInteractor builds
 * from a repository directly, bypassing providers.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AssetsRepository;

public final class AssetsRxInteractor_Factory implements Factory<AssetsRxInteractor> {
  /**
   * Queried on every get(), so how repositories are scoped is whatever this provider gives.
   */
  private final Provider<AssetsRepository> repositoryProvider;

  public AssetsRxInteractor_Factory(Provider<AssetsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetsRxInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static AssetsRxInteractor provideInstance(
      Provider<AssetsRepository> repositoryProvider) {
    return new AssetsRxInteractor(repositoryProvider.get());
  }

  public static AssetsRxInteractor_Factory create(
      Provider<AssetsRepository> repositoryProvider) {
    return new AssetsRxInteractor_Factory(repositoryProvider);
  }

  public static AssetsRxInteractor newAssetsRxInteractor(AssetsRepository repository) {
    return new AssetsRxInteractor(repository);
  }
}
