/*
 * Builds FiltersDataSearchInteractor objects from a provider of FiltersRepository. get() hands the
 * stored provider to provideInstance, which resolves the repository and constructs a new
 * interactor. create wraps a provider in a new factory, and newFiltersDataSearchInteractor builds
 * an interactor from a repository that is already resolved.
 */
package net.obrino.jiraconnectandroid.home.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository;

public final class FiltersDataSearchInteractor_Factory implements Factory<FiltersDataSearchInteractor> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public FiltersDataSearchInteractor_Factory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public FiltersDataSearchInteractor get() {
    return provideInstance(filtersRepositoryProvider);
  }

  public static FiltersDataSearchInteractor provideInstance(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    // Every call yields a new interactor, and the FiltersRepository provider is asked each time,
    // so its scoping decides whether repositories are shared.
    return new FiltersDataSearchInteractor(filtersRepositoryProvider.get());
  }

  public static FiltersDataSearchInteractor_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new FiltersDataSearchInteractor_Factory(filtersRepositoryProvider);
  }

  public static FiltersDataSearchInteractor newFiltersDataSearchInteractor(
      FiltersRepository filtersRepository) {
    return new FiltersDataSearchInteractor(filtersRepository);
  }
}
