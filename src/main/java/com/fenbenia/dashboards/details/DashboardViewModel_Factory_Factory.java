/*
 * Supplies DashboardViewModel.Factory objects through Dagger's Factory interface. The two stored
 * providers stay unresolved until get() runs; then each one is asked for its object, and both
 * objects are passed to a new DashboardViewModel.Factory. create builds this supplier from
 * providers, while newFactory skips providers and takes ready-made dependencies.
 */
package com.fenbenia.dashboards.details;

import com.fenbenia.dashboards.details.gadget.GadgetRenderersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;

public final class DashboardViewModel_Factory_Factory implements Factory<DashboardViewModel.Factory> {
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  /**
   * Despite its name, this field supplies the GadgetRenderersFactory that becomes the second
   * constructor argument.
   */
  private final Provider<GadgetRenderersFactory> gadgetRenderersContainerProvider;

  public DashboardViewModel_Factory_Factory(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<GadgetRenderersFactory> gadgetRenderersContainerProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
    this.gadgetRenderersContainerProvider = gadgetRenderersContainerProvider;
  }

  @Override
  public DashboardViewModel.Factory get() {
    // Nothing is cached here, so two calls to get() return two distinct DashboardViewModel.Factory
    // objects. Those objects may still share dependencies if the providers return the same
    // instances.
    return provideInstance(dashboardsRepositoryProvider, gadgetRenderersContainerProvider);
  }

  public static DashboardViewModel.Factory provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<GadgetRenderersFactory> gadgetRenderersContainerProvider) {
    return new DashboardViewModel.Factory(dashboardsRepositoryProvider.get(), gadgetRenderersContainerProvider.get());
  }

  public static DashboardViewModel_Factory_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<GadgetRenderersFactory> gadgetRenderersContainerProvider) {
    return new DashboardViewModel_Factory_Factory(dashboardsRepositoryProvider, gadgetRenderersContainerProvider);
  }

  public static DashboardViewModel.Factory newFactory(DashboardsRepository dashboardsRepository,
      GadgetRenderersFactory gadgetRenderersContainer) {
    return new DashboardViewModel.Factory(dashboardsRepository, gadgetRenderersContainer);
  }
}
