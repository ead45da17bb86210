/*
 * Creates ProjectsInteractor instances that combine the project, board and service desk
 * repositories. Each dependency is requested as its concrete Impl class, matching the types the
 * ProjectRepositoryImpl, BoardRepositoryImpl and ServiceDeskRepositoryImpl factories produce. get
 * resolves all three providers via provideInstance, while newProjectsInteractor accepts ready
 * instances.
 */
package net.obrino.jiraconnectandroid.project.picker.project;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectsInteractor_Factory implements Factory<ProjectsInteractor> {
  /**
   * The provider is typed on ProjectRepositoryImpl rather than a wider type, so only a provider of
   * that exact class can be passed in.
   */
  private final Provider<ProjectRepositoryImpl> projectsRepositoryProvider;

  private final Provider<BoardRepositoryImpl> boardsRepositoryProvider;

  private final Provider<ServiceDeskRepositoryImpl> serviceDeskRepositoryProvider;

  public ProjectsInteractor_Factory(Provider<ProjectRepositoryImpl> projectsRepositoryProvider,
      Provider<BoardRepositoryImpl> boardsRepositoryProvider,
      Provider<ServiceDeskRepositoryImpl> serviceDeskRepositoryProvider) {
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.boardsRepositoryProvider = boardsRepositoryProvider;
    this.serviceDeskRepositoryProvider = serviceDeskRepositoryProvider;
  }

  @Override
  public ProjectsInteractor get() {
    return provideInstance(projectsRepositoryProvider, boardsRepositoryProvider, serviceDeskRepositoryProvider);
  }

  public static ProjectsInteractor provideInstance(
      Provider<ProjectRepositoryImpl> projectsRepositoryProvider,
      Provider<BoardRepositoryImpl> boardsRepositoryProvider,
      Provider<ServiceDeskRepositoryImpl> serviceDeskRepositoryProvider) {
    // Resolution order is projects, boards, service desk. When these providers are the repository
    // factories, one get() here can build the whole chain of data sources and mappers beneath it.
    return new ProjectsInteractor(projectsRepositoryProvider.get(), boardsRepositoryProvider.get(), serviceDeskRepositoryProvider.get());
  }

  public static ProjectsInteractor_Factory create(
      Provider<ProjectRepositoryImpl> projectsRepositoryProvider,
      Provider<BoardRepositoryImpl> boardsRepositoryProvider,
      Provider<ServiceDeskRepositoryImpl> serviceDeskRepositoryProvider) {
    return new ProjectsInteractor_Factory(projectsRepositoryProvider, boardsRepositoryProvider, serviceDeskRepositoryProvider);
  }

  public static ProjectsInteractor newProjectsInteractor(ProjectRepositoryImpl projectsRepository,
      BoardRepositoryImpl boardsRepository, ServiceDeskRepositoryImpl serviceDeskRepository) {
    return new ProjectsInteractor(projectsRepository, boardsRepository, serviceDeskRepository);
  }
}
