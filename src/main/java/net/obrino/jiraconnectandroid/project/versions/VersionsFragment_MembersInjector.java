/*
 * Puts a VersionsViewModel.Factory into a VersionsFragment's viewModelFactory field. injectMembers
 * gets a factory from the provider stored at construction and passes it to injectViewModelFactory,
 * which assigns the field directly.
 */
package net.obrino.jiraconnectandroid.project.versions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionsFragment_MembersInjector implements MembersInjector<VersionsFragment> {
  private final Provider<VersionsViewModel.Factory> viewModelFactoryProvider;

  public VersionsFragment_MembersInjector(
      Provider<VersionsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VersionsFragment> create(
      Provider<VersionsViewModel.Factory> viewModelFactoryProvider) {
    return new VersionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VersionsFragment instance) {
    // The provider is asked again on each injection and nothing is cached here, so any sharing of
    // factories between fragments comes from the provider itself.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VersionsFragment instance,
      VersionsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
