/*
 * Sets a CreateVersionActivity's viewModelFactory field to a CreateVersionViewModel.Factory.
 * injectMembers resolves the provider held since construction and passes the result to
 * injectViewModelFactory, which assigns the field.
 */
package net.obrino.jiraconnectandroid.project.versions.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateVersionActivity_MembersInjector implements MembersInjector<CreateVersionActivity> {
  private final Provider<CreateVersionViewModel.Factory> viewModelFactoryProvider;

  public CreateVersionActivity_MembersInjector(
      Provider<CreateVersionViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateVersionActivity> create(
      Provider<CreateVersionViewModel.Factory> viewModelFactoryProvider) {
    return new CreateVersionActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateVersionActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateVersionActivity instance,
      CreateVersionViewModel.Factory viewModelFactory) {
    // The field is written directly, so it must be visible from this package. Injecting again
    // replaces any factory that was already set.
    instance.viewModelFactory = viewModelFactory;
  }
}
