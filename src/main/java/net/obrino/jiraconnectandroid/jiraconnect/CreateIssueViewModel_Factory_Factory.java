/*
 * Builds CreateIssueViewModel.Factory objects for Dagger. get delegates to provideInstance, which
 * pulls a CreateIssueInteractor from the stored provider and wraps it in a new Factory on every
 * call. create wraps a provider in a new factory, and newFactory builds a Factory from an
 * interactor already in hand, without any provider.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.CreateIssueInteractor;

public final class CreateIssueViewModel_Factory_Factory implements Factory<CreateIssueViewModel.Factory> {
  private final Provider<CreateIssueInteractor> createIssueInteractorProvider;

  public CreateIssueViewModel_Factory_Factory(
      Provider<CreateIssueInteractor> createIssueInteractorProvider) {
    this.createIssueInteractorProvider = createIssueInteractorProvider;
  }

  @Override
  public CreateIssueViewModel.Factory get() {
    // The provider is queried again on each call, so whether two Factories share one interactor
    // depends on how that provider is bound.
    return provideInstance(createIssueInteractorProvider);
  }

  public static CreateIssueViewModel.Factory provideInstance(
      Provider<CreateIssueInteractor> createIssueInteractorProvider) {
    return new CreateIssueViewModel.Factory(createIssueInteractorProvider.get());
  }

  public static CreateIssueViewModel_Factory_Factory create(
      Provider<CreateIssueInteractor> createIssueInteractorProvider) {
    return new CreateIssueViewModel_Factory_Factory(createIssueInteractorProvider);
  }

  public static CreateIssueViewModel.Factory newFactory(CreateIssueInteractor createIssueInteractor) {
    return new CreateIssueViewModel.Factory(createIssueInteractor);
  }
}
