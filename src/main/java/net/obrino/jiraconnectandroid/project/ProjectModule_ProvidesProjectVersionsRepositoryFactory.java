/*
 * Supplies a ProjectVersionsRepository built from a VersionsRepositoryImpl through
 * ProjectModule.providesProjectVersionsRepository. get defers to the static provideInstance, which
 * resolves the implementation from its provider and passes it to
 * proxyProvidesProjectVersionsRepository. That method calls the module and rejects a null result.
 * The static methods take everything as arguments and keep no state.
 */
package net.obrino.jiraconnectandroid.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository;
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionsRepositoryImpl;

public final class ProjectModule_ProvidesProjectVersionsRepositoryFactory implements Factory<ProjectVersionsRepository> {
  private final ProjectModule module;

  /**
   * Asked for a new VersionsRepositoryImpl on every get, so sharing depends on this provider's
   * scope.
   */
  private final Provider<VersionsRepositoryImpl> implProvider;

  public ProjectModule_ProvidesProjectVersionsRepositoryFactory(ProjectModule module,
      Provider<VersionsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProjectVersionsRepository get() {
    return provideInstance(module, implProvider);
  }

  public static ProjectVersionsRepository provideInstance(ProjectModule module,
      Provider<VersionsRepositoryImpl> implProvider) {
    // The provider is resolved here rather than in the constructor, so the implementation is built
    // only on demand.
    return proxyProvidesProjectVersionsRepository(module, implProvider.get());
  }

  public static ProjectModule_ProvidesProjectVersionsRepositoryFactory create(ProjectModule module,
      Provider<VersionsRepositoryImpl> implProvider) {
    return new ProjectModule_ProvidesProjectVersionsRepositoryFactory(module, implProvider);
  }

  public static ProjectVersionsRepository proxyProvidesProjectVersionsRepository(
      ProjectModule instance, VersionsRepositoryImpl impl) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesProjectVersionsRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
