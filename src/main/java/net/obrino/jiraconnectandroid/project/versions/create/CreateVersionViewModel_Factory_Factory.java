/*
 * Produces CreateVersionViewModel.Factory objects that combine a ProjectVersionsRepository, a
 * ResourceManager and a ProjectRepository. The providers for the three are fixed at construction.
 * get passes them to provideInstance, which resolves each one and calls the factory constructor.
 * create builds a new factory backed by providers, and newFactory takes resolved values directly.
 */
package net.obrino.jiraconnectandroid.project.versions.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class CreateVersionViewModel_Factory_Factory implements Factory<CreateVersionViewModel.Factory> {
  private final Provider<ProjectVersionsRepository> versionsRepositoryProvider;

  /**
   * ResourceManager sits between the two repositories in the fields, the parameters and the
   * constructor call, so it is always passed as the second argument.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public CreateVersionViewModel_Factory_Factory(
      Provider<ProjectVersionsRepository> versionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public CreateVersionViewModel.Factory get() {
    return provideInstance(versionsRepositoryProvider, resourceManagerProvider, projectRepositoryProvider);
  }

  public static CreateVersionViewModel.Factory provideInstance(
      Provider<ProjectVersionsRepository> versionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    // Each call resolves the versions repository, then the resource manager, then the project
    // repository, and returns a new factory. If one provider throws, the providers after it are
    // not asked.
    return new CreateVersionViewModel.Factory(versionsRepositoryProvider.get(), resourceManagerProvider.get(), projectRepositoryProvider.get());
  }

  public static CreateVersionViewModel_Factory_Factory create(
      Provider<ProjectVersionsRepository> versionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new CreateVersionViewModel_Factory_Factory(versionsRepositoryProvider, resourceManagerProvider, projectRepositoryProvider);
  }

  public static CreateVersionViewModel.Factory newFactory(
      ProjectVersionsRepository versionsRepository, ResourceManager resourceManager,
      ProjectRepository projectRepository) {
    // Unlike provideInstance, this does no provider lookups, so the caller decides exactly which
    // instances the factory receives.
    return new CreateVersionViewModel.Factory(versionsRepository, resourceManager, projectRepository);
  }
}
