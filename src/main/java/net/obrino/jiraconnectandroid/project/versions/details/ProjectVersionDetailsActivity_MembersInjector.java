/*
 * Injects the view-model factory into ProjectVersionDetailsActivity by assigning its
 * viewModelFactory field directly. injectMembers takes one value from the held Provider on each
 * call and passes it to the static injectViewModelFactory, so that field must stay reachable from
 * this package and must not be final.
 */
package net.obrino.jiraconnectandroid.project.versions.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectVersionDetailsActivity_MembersInjector
    implements MembersInjector<ProjectVersionDetailsActivity> {
  private final Provider<ProjectVersionDetailsViewModel.Factory> viewModelFactoryProvider;

  public ProjectVersionDetailsActivity_MembersInjector(
      Provider<ProjectVersionDetailsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProjectVersionDetailsActivity> create(
      Provider<ProjectVersionDetailsViewModel.Factory> viewModelFactoryProvider) {
    return new ProjectVersionDetailsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProjectVersionDetailsActivity instance) {
    // The provider is asked again on every injection, so whether activities share one factory
    // depends on the provider's own scoping.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProjectVersionDetailsActivity instance,
      ProjectVersionDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
