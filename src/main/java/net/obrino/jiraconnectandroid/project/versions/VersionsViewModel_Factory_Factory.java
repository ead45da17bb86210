/*
 * Builds VersionsViewModel.Factory objects around a ProjectVersionsRepository. get delegates to
 * provideInstance, which gets a repository from the stored provider and passes it to the factory's
 * constructor. newFactory takes a repository the caller already has and does no provider lookup.
 */
package net.obrino.jiraconnectandroid.project.versions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository;

public final class VersionsViewModel_Factory_Factory implements Factory<VersionsViewModel.Factory> {
  private final Provider<ProjectVersionsRepository> repositoryProvider;

  public VersionsViewModel_Factory_Factory(
      Provider<ProjectVersionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VersionsViewModel.Factory get() {
    return provideInstance(repositoryProvider);
  }

  public static VersionsViewModel.Factory provideInstance(
      Provider<ProjectVersionsRepository> repositoryProvider) {
    // Each call asks the repository provider again and builds a new factory, so repeated get calls
    // never return an earlier factory.
    return new VersionsViewModel.Factory(repositoryProvider.get());
  }

  public static VersionsViewModel_Factory_Factory create(
      Provider<ProjectVersionsRepository> repositoryProvider) {
    return new VersionsViewModel_Factory_Factory(repositoryProvider);
  }

  public static VersionsViewModel.Factory newFactory(ProjectVersionsRepository repository) {
    return new VersionsViewModel.Factory(repository);
  }
}
