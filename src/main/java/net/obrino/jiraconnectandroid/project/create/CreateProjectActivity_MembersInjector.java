/*
 * Sets the view-model factory field on a CreateProjectActivity. injectMembers takes a value from
 * the stored provider and passes it to the static injectViewModelFactory, which assigns the field
 * directly, so that field must be visible within this package.
 */
package net.obrino.jiraconnectandroid.project.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProjectActivity_MembersInjector implements MembersInjector<CreateProjectActivity> {
  private final Provider<CreateProjectViewModel.Factory> viewModelFactoryProvider;

  public CreateProjectActivity_MembersInjector(
      Provider<CreateProjectViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateProjectActivity> create(
      Provider<CreateProjectViewModel.Factory> viewModelFactoryProvider) {
    return new CreateProjectActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateProjectActivity instance) {
    // The provider is asked once for each injected activity, so whether activities share one
    // factory depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateProjectActivity instance,
      CreateProjectViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
