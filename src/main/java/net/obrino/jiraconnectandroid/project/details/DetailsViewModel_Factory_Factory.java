/*
 * Supplies DetailsViewModel.Factory, the view model's nested factory type, built from an agile
 * repository and a projects interactor. get() delegates to provideInstance, which resolves both
 * providers and calls the constructor. create() wraps providers without resolving them, and
 * newFactory takes ready instances.
 */
package net.obrino.jiraconnectandroid.project.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.agile.AgileCoreRepository;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectsInteractor;

public final class DetailsViewModel_Factory_Factory implements Factory<DetailsViewModel.Factory> {
  private final Provider<AgileCoreRepository> repositoryProvider;

  private final Provider<ProjectsInteractor> projectsInteractorProvider;

  public DetailsViewModel_Factory_Factory(Provider<AgileCoreRepository> repositoryProvider,
      Provider<ProjectsInteractor> projectsInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.projectsInteractorProvider = projectsInteractorProvider;
  }

  @Override
  public DetailsViewModel.Factory get() {
    // A new DetailsViewModel.Factory is built on every call. The repository and interactor are
    // requested again each time, but they may be shared if their providers return the same
    // instance.
    return provideInstance(repositoryProvider, projectsInteractorProvider);
  }

  public static DetailsViewModel.Factory provideInstance(Provider<AgileCoreRepository> repositoryProvider,
      Provider<ProjectsInteractor> projectsInteractorProvider) {
    return new DetailsViewModel.Factory(repositoryProvider.get(), projectsInteractorProvider.get());
  }

  public static DetailsViewModel_Factory_Factory create(
      Provider<AgileCoreRepository> repositoryProvider,
      Provider<ProjectsInteractor> projectsInteractorProvider) {
    return new DetailsViewModel_Factory_Factory(repositoryProvider, projectsInteractorProvider);
  }

  public static DetailsViewModel.Factory newFactory(AgileCoreRepository repository,
      ProjectsInteractor projectsInteractor) {
    return new DetailsViewModel.Factory(repository, projectsInteractor);
  }
}
