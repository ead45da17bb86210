/*
 * Supplies ProjectDetailsNavigation by asking ProjectModule.providesProjectDetailsNavigation to
 * expose a ProjectDetailsUrlNavigation as the interface type. Each get fetches the
 * ProjectDetailsUrlNavigation from its provider and passes it through provideInstance to the
 * static proxy, which checks the module's result for null. The module and provider are fixed at
 * construction and never reassigned.
 */
package net.obrino.jiraconnectandroid.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ProjectDetailsNavigation;
import net.obrino.jiraconnectandroid.project.details.ProjectDetailsUrlNavigation;

public final class ProjectModule_ProvidesProjectDetailsNavigationFactory implements Factory<ProjectDetailsNavigation> {
  private final ProjectModule module;

  /**
   * Queried on each get, so whether the same navigation object comes back depends on how this
   * provider is bound.
   */
  private final Provider<ProjectDetailsUrlNavigation> implProvider;

  public ProjectModule_ProvidesProjectDetailsNavigationFactory(ProjectModule module,
      Provider<ProjectDetailsUrlNavigation> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProjectDetailsNavigation get() {
    return provideInstance(module, implProvider);
  }

  public static ProjectDetailsNavigation provideInstance(ProjectModule module,
      Provider<ProjectDetailsUrlNavigation> implProvider) {
    // The implementation is resolved before the module is called, so any failure to build it
    // surfaces here.
    return proxyProvidesProjectDetailsNavigation(module, implProvider.get());
  }

  public static ProjectModule_ProvidesProjectDetailsNavigationFactory create(ProjectModule module,
      Provider<ProjectDetailsUrlNavigation> implProvider) {
    return new ProjectModule_ProvidesProjectDetailsNavigationFactory(module, implProvider);
  }

  public static ProjectDetailsNavigation proxyProvidesProjectDetailsNavigation(
      ProjectModule instance, ProjectDetailsUrlNavigation impl) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesProjectDetailsNavigation(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
