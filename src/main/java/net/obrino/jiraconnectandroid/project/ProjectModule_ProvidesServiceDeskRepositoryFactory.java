/*
 * Supplies a ServiceDeskRepository by handing a ServiceDeskRepositoryImpl from its provider to
 * ProjectModule.providesServiceDeskRepository. Each get runs provideInstance and then
 * proxyProvidesServiceDeskRepository, which calls the module and fails on a null result. create
 * pairs a module with a provider. The static proxy serves callers that already hold an
 * implementation.
 */
package net.obrino.jiraconnectandroid.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository;
import net.obrino.jiraconnectandroid.project.picker.project.ServiceDeskRepositoryImpl;

public final class ProjectModule_ProvidesServiceDeskRepositoryFactory implements Factory<ServiceDeskRepository> {
  private final ProjectModule module;

  /**
   * Asked again on each get, so whether callers share one implementation depends on the provider's
   * scope.
   */
  private final Provider<ServiceDeskRepositoryImpl> implProvider;

  public ProjectModule_ProvidesServiceDeskRepositoryFactory(ProjectModule module,
      Provider<ServiceDeskRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ServiceDeskRepository get() {
    return provideInstance(module, implProvider);
  }

  public static ServiceDeskRepository provideInstance(ProjectModule module,
      Provider<ServiceDeskRepositoryImpl> implProvider) {
    // The implementation is built before the module method runs, so errors from its construction
    // appear here first.
    return proxyProvidesServiceDeskRepository(module, implProvider.get());
  }

  public static ProjectModule_ProvidesServiceDeskRepositoryFactory create(ProjectModule module,
      Provider<ServiceDeskRepositoryImpl> implProvider) {
    return new ProjectModule_ProvidesServiceDeskRepositoryFactory(module, implProvider);
  }

  public static ServiceDeskRepository proxyProvidesServiceDeskRepository(ProjectModule instance,
      ServiceDeskRepositoryImpl impl) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesServiceDeskRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
