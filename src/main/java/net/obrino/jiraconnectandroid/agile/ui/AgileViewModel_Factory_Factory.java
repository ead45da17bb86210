/*
 * Supplies AgileViewModel.Factory objects to Dagger, each built from an AgileAccountLocalSource
 * and an AgileIssueInteractor. get routes through provideInstance, which resolves both providers
 * and constructs a new factory on each call. create and newFactory build from providers or from
 * already resolved dependencies.
 */
package net.obrino.jiraconnectandroid.agile.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.AgileAccountLocalSource;
import net.obrino.jiraconnectandroid.agile.interactor.AgileIssueInteractor;

public final class AgileViewModel_Factory_Factory implements Factory<AgileViewModel.Factory> {
  /**
   * Kept as providers so that each get resolves the dependencies anew.
   */
  private final Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider;

  private final Provider<AgileIssueInteractor> interactorProvider;

  public AgileViewModel_Factory_Factory(
      Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider,
      Provider<AgileIssueInteractor> interactorProvider) {
    this.agileAccountLocalSourceProvider = agileAccountLocalSourceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AgileViewModel.Factory get() {
    return provideInstance(agileAccountLocalSourceProvider, interactorProvider);
  }

  public static AgileViewModel.Factory provideInstance(
      Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider,
      Provider<AgileIssueInteractor> interactorProvider) {
    // Java evaluates arguments left to right, so the account source provider is queried before the
    // interactor provider, and the arguments must stay in the constructor's parameter order.
    return new AgileViewModel.Factory(agileAccountLocalSourceProvider.get(), interactorProvider.get());
  }

  public static AgileViewModel_Factory_Factory create(
      Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider,
      Provider<AgileIssueInteractor> interactorProvider) {
    return new AgileViewModel_Factory_Factory(agileAccountLocalSourceProvider, interactorProvider);
  }

  public static AgileViewModel.Factory newFactory(AgileAccountLocalSource agileAccountLocalSource,
      AgileIssueInteractor interactor) {
    return new AgileViewModel.Factory(agileAccountLocalSource, interactor);
  }
}
