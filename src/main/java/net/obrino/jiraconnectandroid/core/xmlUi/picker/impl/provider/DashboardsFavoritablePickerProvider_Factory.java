/*
 * Builds DashboardsFavoritablePickerProvider instances for injection from two Providers, one for
 * DashboardsRepository and one for ResourceManager. get asks both Providers for a value on each
 * call and passes them to the constructor in that order; the static create wraps the Providers in
 * a factory, and newDashboardsFavoritablePickerProvider builds directly from ready values.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class DashboardsFavoritablePickerProvider_Factory implements Factory<DashboardsFavoritablePickerProvider> {
  /**
   * Asked for a value at each get, never at construction.
   */
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  /**
   * Also read lazily, once per get.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  public DashboardsFavoritablePickerProvider_Factory(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DashboardsFavoritablePickerProvider get() {
    return provideInstance(dashboardsRepositoryProvider, resourceManagerProvider);
  }

  public static DashboardsFavoritablePickerProvider provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Repository comes first and resource manager second, matching the constructor's parameter
    // order; each call returns a new instance.
    return new DashboardsFavoritablePickerProvider(dashboardsRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static DashboardsFavoritablePickerProvider_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new DashboardsFavoritablePickerProvider_Factory(dashboardsRepositoryProvider, resourceManagerProvider);
  }

  public static DashboardsFavoritablePickerProvider newDashboardsFavoritablePickerProvider(
      DashboardsRepository dashboardsRepository, ResourceManager resourceManager) {
    // Skips both Provider lookups by taking ready values.
    return new DashboardsFavoritablePickerProvider(dashboardsRepository, resourceManager);
  }
}
