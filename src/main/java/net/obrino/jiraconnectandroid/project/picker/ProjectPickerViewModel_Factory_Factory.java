/*
 * Builds ProjectPickerViewModel.Factory objects from a FavoriteRepository and a
 * ProjectsInteractor. get() defers to provideInstance, which resolves both providers at that
 * moment, so each get() yields a new Factory. newFactory does the same from dependencies the
 * caller already holds, and create wraps the two providers for later use.
 */
package net.obrino.jiraconnectandroid.project.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.project.picker.favorite.FavoriteRepository;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectsInteractor;

public final class ProjectPickerViewModel_Factory_Factory implements Factory<ProjectPickerViewModel.Factory> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<ProjectsInteractor> projectsInteractorProvider;

  public ProjectPickerViewModel_Factory_Factory(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ProjectsInteractor> projectsInteractorProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.projectsInteractorProvider = projectsInteractorProvider;
  }

  @Override
  public ProjectPickerViewModel.Factory get() {
    return provideInstance(favoriteRepositoryProvider, projectsInteractorProvider);
  }

  public static ProjectPickerViewModel.Factory provideInstance(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ProjectsInteractor> projectsInteractorProvider) {
    // Dependencies are resolved in constructor-argument order, favorite repository first, so an
    // exception from that provider stops construction before the interactor is requested.
    return new ProjectPickerViewModel.Factory(favoriteRepositoryProvider.get(), projectsInteractorProvider.get());
  }

  public static ProjectPickerViewModel_Factory_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ProjectsInteractor> projectsInteractorProvider) {
    return new ProjectPickerViewModel_Factory_Factory(favoriteRepositoryProvider, projectsInteractorProvider);
  }

  /**
   * Skips the providers entirely and calls the constructor with the given objects.
   */
  public static ProjectPickerViewModel.Factory newFactory(FavoriteRepository favoriteRepository,
      ProjectsInteractor projectsInteractor) {
    return new ProjectPickerViewModel.Factory(favoriteRepository, projectsInteractor);
  }
}
