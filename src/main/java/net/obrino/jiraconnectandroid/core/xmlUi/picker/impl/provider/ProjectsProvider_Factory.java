/*
 * Builds ProjectsProvider instances for injection: get reads a ProjectRepository from the held
 * Provider on each call, and the static helpers build the factory or a provider directly.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;

public final class ProjectsProvider_Factory implements Factory<ProjectsProvider> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public ProjectsProvider_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ProjectsProvider get() {
    return provideInstance(projectRepositoryProvider);
  }

  public static ProjectsProvider provideInstance(
      Provider<ProjectRepository> projectRepositoryProvider) {
    // A new ProjectsProvider per call; nothing is cached in this factory.
    return new ProjectsProvider(projectRepositoryProvider.get());
  }

  public static ProjectsProvider_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new ProjectsProvider_Factory(projectRepositoryProvider);
  }

  public static ProjectsProvider newProjectsProvider(ProjectRepository projectRepository) {
    // Builds from a ready repository without any Provider lookup.
    return new ProjectsProvider(projectRepository);
  }
}
