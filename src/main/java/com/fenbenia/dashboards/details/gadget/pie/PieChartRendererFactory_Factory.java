/*
 * Supplies PieChartRendererFactory objects built from a PieChartRepository and a ResourceManager.
 * The providers are stored unresolved and asked for their objects only when get() delegates to
 * provideInstance, while newPieChartRendererFactory takes both objects directly.
 */
package com.fenbenia.dashboards.details.gadget.pie;

import com.fenbenia.dashboards.details.gadget.pie.repository.PieChartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class PieChartRendererFactory_Factory implements Factory<PieChartRendererFactory> {
  /**
   * Supplies the PieChartRepository, the first constructor argument.
   */
  private final Provider<PieChartRepository> repositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public PieChartRendererFactory_Factory(Provider<PieChartRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public PieChartRendererFactory get() {
    // Each call yields a new PieChartRendererFactory. The repository is obtained before the
    // resource manager, matching the constructor's parameter order.
    return provideInstance(repositoryProvider, resourceManagerProvider);
  }

  public static PieChartRendererFactory provideInstance(
      Provider<PieChartRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new PieChartRendererFactory(repositoryProvider.get(), resourceManagerProvider.get());
  }

  public static PieChartRendererFactory_Factory create(
      Provider<PieChartRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Stores the providers without calling them.
    return new PieChartRendererFactory_Factory(repositoryProvider, resourceManagerProvider);
  }

  public static PieChartRendererFactory newPieChartRendererFactory(
      PieChartRepository repository, ResourceManager resourceManager) {
    return new PieChartRendererFactory(repository, resourceManager);
  }
}
