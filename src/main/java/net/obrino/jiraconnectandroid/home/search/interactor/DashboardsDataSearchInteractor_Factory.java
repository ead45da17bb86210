/*
 * Builds DashboardsDataSearchInteractor objects from a provider of DashboardsRepository. get()
 * forwards the stored provider to provideInstance, which resolves the repository once per call and
 * constructs a new interactor around it. create wraps a provider in a new factory, and
 * newDashboardsDataSearchInteractor constructs an interactor directly from a resolved repository.
 */
package net.obrino.jiraconnectandroid.home.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;

public final class DashboardsDataSearchInteractor_Factory implements Factory<DashboardsDataSearchInteractor> {
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  public DashboardsDataSearchInteractor_Factory(
      Provider<DashboardsRepository> dashboardsRepositoryProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
  }

  @Override
  public DashboardsDataSearchInteractor get() {
    return provideInstance(dashboardsRepositoryProvider);
  }

  public static DashboardsDataSearchInteractor provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider) {
    // The provider is resolved here rather than in the constructor, so no DashboardsRepository is
    // obtained until an interactor is actually requested.
    return new DashboardsDataSearchInteractor(dashboardsRepositoryProvider.get());
  }

  public static DashboardsDataSearchInteractor_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider) {
    return new DashboardsDataSearchInteractor_Factory(dashboardsRepositoryProvider);
  }

  public static DashboardsDataSearchInteractor newDashboardsDataSearchInteractor(
      DashboardsRepository dashboardsRepository) {
    return new DashboardsDataSearchInteractor(dashboardsRepository);
  }
}
