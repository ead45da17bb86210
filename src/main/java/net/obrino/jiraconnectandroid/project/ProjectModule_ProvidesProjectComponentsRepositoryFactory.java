/*
 * Supplies a ProjectComponentsRepository by passing a ProjectComponentsRepositoryImpl taken from a
 * provider to ProjectModule.providesProjectComponentsRepository. The call chain runs from get to
 * provideInstance to the static proxy method, which calls the module and fails on null. create
 * wraps a module and a provider into a factory. The static proxy can be called directly when an
 * implementation is already in hand.
 */
package net.obrino.jiraconnectandroid.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository;
import net.obrino.jiraconnectandroid.project.components.data.ProjectComponentsRepositoryImpl;

public final class ProjectModule_ProvidesProjectComponentsRepositoryFactory implements Factory<ProjectComponentsRepository> {
  private final ProjectModule module;

  /**
   * Called on every get, because this factory holds no instance of its own.
   */
  private final Provider<ProjectComponentsRepositoryImpl> implProvider;

  public ProjectModule_ProvidesProjectComponentsRepositoryFactory(ProjectModule module,
      Provider<ProjectComponentsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProjectComponentsRepository get() {
    return provideInstance(module, implProvider);
  }

  public static ProjectComponentsRepository provideInstance(ProjectModule module,
      Provider<ProjectComponentsRepositoryImpl> implProvider) {
    // The implementation is resolved first and then handed over, so the module receives a ready
    // object and never sees the provider.
    return proxyProvidesProjectComponentsRepository(module, implProvider.get());
  }

  public static ProjectModule_ProvidesProjectComponentsRepositoryFactory create(
      ProjectModule module, Provider<ProjectComponentsRepositoryImpl> implProvider) {
    return new ProjectModule_ProvidesProjectComponentsRepositoryFactory(module, implProvider);
  }

  public static ProjectComponentsRepository proxyProvidesProjectComponentsRepository(
      ProjectModule instance, ProjectComponentsRepositoryImpl impl) {
    // A null return from the module throws a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.providesProjectComponentsRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
