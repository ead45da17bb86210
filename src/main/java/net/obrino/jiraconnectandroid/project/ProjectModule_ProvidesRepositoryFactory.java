/*
 * Supplies a ProjectRepository by passing a ProjectRepositoryImpl, taken from its provider, to
 * ProjectModule.providesRepository and checking that the result is non-null. get, provideInstance
 * and proxyProvidesRepository run in that order. create builds a factory from a module and a
 * provider.
 */
package net.obrino.jiraconnectandroid.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectRepositoryImpl;

public final class ProjectModule_ProvidesRepositoryFactory implements Factory<ProjectRepository> {
  private final ProjectModule module;

  /**
   * Consulted on every get, because this factory keeps no repository instance of its own.
   */
  private final Provider<ProjectRepositoryImpl> implProvider;

  public ProjectModule_ProvidesRepositoryFactory(ProjectModule module,
      Provider<ProjectRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProjectRepository get() {
    return provideInstance(module, implProvider);
  }

  public static ProjectRepository provideInstance(ProjectModule module,
      Provider<ProjectRepositoryImpl> implProvider) {
    // Resolves the implementation first, so the module receives a built object rather than the
    // provider.
    return proxyProvidesRepository(module, implProvider.get());
  }

  public static ProjectModule_ProvidesRepositoryFactory create(ProjectModule module,
      Provider<ProjectRepositoryImpl> implProvider) {
    return new ProjectModule_ProvidesRepositoryFactory(module, implProvider);
  }

  public static ProjectRepository proxyProvidesRepository(ProjectModule instance,
      ProjectRepositoryImpl impl) {
    // Throws a NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(instance.providesRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
