/*
 * Builds ProjectRepositoryImpl from four collaborators: a remote and a local project data source,
 * a project mapper, and a project template mapper taken from the project creation package.
 * Providers passed to create are held until get(), which resolves all four through provideInstance
 * and constructs a new repository each time. newProjectRepositoryImpl does the same from objects
 * the caller already has.
 */
package net.obrino.jiraconnectandroid.project.picker.project;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.ProjectMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ProjectLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ProjectRemoteDataSource;

public final class ProjectRepositoryImpl_Factory implements Factory<ProjectRepositoryImpl> {
  private final Provider<ProjectRemoteDataSource> remoteProvider;

  private final Provider<ProjectLocalDataSource> localProvider;

  private final Provider<ProjectMapper> mapperProvider;

  /**
   * The template mapper comes from the project.create.data package, so building this repository
   * also depends on that package, not only on the picker's own data classes.
   */
  private final Provider<ProjectTemplateMapper> templatesMapperProvider;

  public ProjectRepositoryImpl_Factory(Provider<ProjectRemoteDataSource> remoteProvider,
      Provider<ProjectLocalDataSource> localProvider, Provider<ProjectMapper> mapperProvider,
      Provider<ProjectTemplateMapper> templatesMapperProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
    this.templatesMapperProvider = templatesMapperProvider;
  }

  @Override
  public ProjectRepositoryImpl get() {
    return provideInstance(remoteProvider, localProvider, mapperProvider, templatesMapperProvider);
  }

  public static ProjectRepositoryImpl provideInstance(
      Provider<ProjectRemoteDataSource> remoteProvider,
      Provider<ProjectLocalDataSource> localProvider, Provider<ProjectMapper> mapperProvider,
      Provider<ProjectTemplateMapper> templatesMapperProvider) {
    // Providers are resolved left to right: remote, local, mapper, then templates mapper. An
    // exception from any one aborts construction before the later ones are asked.
    return new ProjectRepositoryImpl(remoteProvider.get(), localProvider.get(), mapperProvider.get(), templatesMapperProvider.get());
  }

  public static ProjectRepositoryImpl_Factory create(
      Provider<ProjectRemoteDataSource> remoteProvider,
      Provider<ProjectLocalDataSource> localProvider, Provider<ProjectMapper> mapperProvider,
      Provider<ProjectTemplateMapper> templatesMapperProvider) {
    return new ProjectRepositoryImpl_Factory(remoteProvider, localProvider, mapperProvider, templatesMapperProvider);
  }

  public static ProjectRepositoryImpl newProjectRepositoryImpl(ProjectRemoteDataSource remote,
      ProjectLocalDataSource local, ProjectMapper mapper, ProjectTemplateMapper templatesMapper) {
    return new ProjectRepositoryImpl(remote, local, mapper, templatesMapper);
  }
}
