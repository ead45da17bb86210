/*
 * Builds AssetsDataSearchInteractor objects from a provider of AssetsRepository. get() forwards
 * the stored provider to provideInstance, which resolves the repository and constructs a new
 * interactor. create wraps a provider in a new factory, and newAssetsDataSearchInteractor builds
 * an interactor directly from a repository that is already resolved.
 */
package net.obrino.jiraconnectandroid.home.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;

public final class AssetsDataSearchInteractor_Factory implements Factory<AssetsDataSearchInteractor> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  public AssetsDataSearchInteractor_Factory(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public AssetsDataSearchInteractor get() {
    return provideInstance(assetsRepositoryProvider);
  }

  public static AssetsDataSearchInteractor provideInstance(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    // The repository provider is asked on every call, so the scoping of AssetsRepository decides
    // whether interactors share one repository.
    return new AssetsDataSearchInteractor(assetsRepositoryProvider.get());
  }

  public static AssetsDataSearchInteractor_Factory create(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new AssetsDataSearchInteractor_Factory(assetsRepositoryProvider);
  }

  public static AssetsDataSearchInteractor newAssetsDataSearchInteractor(
      AssetsRepository assetsRepository) {
    return new AssetsDataSearchInteractor(assetsRepository);
  }
}
