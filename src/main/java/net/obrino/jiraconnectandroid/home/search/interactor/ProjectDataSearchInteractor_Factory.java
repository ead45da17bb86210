/*
 * Builds ProjectDataSearchInteractor objects from a provider of ProjectRepository. get() forwards
 * the stored provider to provideInstance, which resolves the repository and constructs a new
 * interactor. create wraps a provider in a new factory, and newProjectDataSearchInteractor builds
 * an interactor directly from a repository that is already resolved.
 */
package net.obrino.jiraconnectandroid.home.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;

public final class ProjectDataSearchInteractor_Factory
    implements Factory<ProjectDataSearchInteractor> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public ProjectDataSearchInteractor_Factory(
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ProjectDataSearchInteractor get() {
    return provideInstance(projectRepositoryProvider);
  }

  public static ProjectDataSearchInteractor provideInstance(
      Provider<ProjectRepository> projectRepositoryProvider) {
    // The provider is asked on each call, so the scoping of ProjectRepository decides whether this
    // interactor and the issue search interactor share one repository.
    return new ProjectDataSearchInteractor(projectRepositoryProvider.get());
  }

  public static ProjectDataSearchInteractor_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new ProjectDataSearchInteractor_Factory(projectRepositoryProvider);
  }

  public static ProjectDataSearchInteractor newProjectDataSearchInteractor(
      ProjectRepository projectRepository) {
    return new ProjectDataSearchInteractor(projectRepository);
  }
}
