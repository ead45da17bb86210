/*
 * Supplies DashboardPickerViewModel.Factory objects built from a DashboardsRepository and a
 * ResourceManager. get() passes both providers to provideInstance, which resolves them with the
 * repository first and constructs a new factory object on each call. create only wraps the
 * providers, while newFactory takes ready objects.
 */
package com.fenbenia.dashboards.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class DashboardPickerViewModel_Factory_Factory implements Factory<DashboardPickerViewModel.Factory> {
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get() runs.
   */
  public DashboardPickerViewModel_Factory_Factory(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DashboardPickerViewModel.Factory get() {
    return provideInstance(dashboardsRepositoryProvider, resourceManagerProvider);
  }

  public static DashboardPickerViewModel.Factory provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Makes a new DashboardPickerViewModel.Factory per call. Whether the repository or resource
    // manager is shared across calls depends only on what their providers return.
    return new DashboardPickerViewModel.Factory(dashboardsRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static DashboardPickerViewModel_Factory_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new DashboardPickerViewModel_Factory_Factory(dashboardsRepositoryProvider, resourceManagerProvider);
  }

  public static DashboardPickerViewModel.Factory newFactory(DashboardsRepository dashboardsRepository,
      ResourceManager resourceManager) {
    // Bypasses both providers, for callers that already hold the two dependencies.
    return new DashboardPickerViewModel.Factory(dashboardsRepository, resourceManager);
  }
}
