/*
 * Supplies DebugPreferencesViewModel.Factory objects through Dagger's Factory interface, each
 * built around a DashboardsRepository from the held provider. get delegates to provideInstance, so
 * every call builds a new Factory. newFactory does the same from a repository the caller already
 * holds.
 */
package net.obrino.jiraconnectandroid.profile.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;

public final class DebugPreferencesViewModel_Factory_Factory implements Factory<DebugPreferencesViewModel.Factory> {
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  public DebugPreferencesViewModel_Factory_Factory(
      Provider<DashboardsRepository> dashboardsRepositoryProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
  }

  @Override
  public DebugPreferencesViewModel.Factory get() {
    return provideInstance(dashboardsRepositoryProvider);
  }

  public static DebugPreferencesViewModel.Factory provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider) {
    // The repository is looked up on each call, not when this object is built.
    return new DebugPreferencesViewModel.Factory(dashboardsRepositoryProvider.get());
  }

  public static DebugPreferencesViewModel_Factory_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider) {
    return new DebugPreferencesViewModel_Factory_Factory(dashboardsRepositoryProvider);
  }

  public static DebugPreferencesViewModel.Factory newFactory(
      DashboardsRepository dashboardsRepository) {
    return new DebugPreferencesViewModel.Factory(dashboardsRepository);
  }
}
