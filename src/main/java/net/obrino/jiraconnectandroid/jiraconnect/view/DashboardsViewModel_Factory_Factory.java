/*
 * Builds DashboardsViewModel.Factory objects for Dagger from a dashboards repository and a URL
 * path decoder, each reached through a Provider. create() wraps the two providers in a factory,
 * and get() delegates to provideInstance(). provideInstance() pulls one value from each provider
 * at call time, so the dependencies are resolved on each request rather than when the factory is
 * built. newFactory() builds the same object from values the caller already holds.
 */
package net.obrino.jiraconnectandroid.jiraconnect.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;

public final class DashboardsViewModel_Factory_Factory implements Factory<DashboardsViewModel.Factory> {
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  private final Provider<UrlPathDecoder> issueKeyUrlDecoderProvider;

  public DashboardsViewModel_Factory_Factory(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<UrlPathDecoder> issueKeyUrlDecoderProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
    this.issueKeyUrlDecoderProvider = issueKeyUrlDecoderProvider;
  }

  @Override
  public DashboardsViewModel.Factory get() {
    return provideInstance(dashboardsRepositoryProvider, issueKeyUrlDecoderProvider);
  }

  public static DashboardsViewModel.Factory provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<UrlPathDecoder> issueKeyUrlDecoderProvider) {
    // Providers are read in constructor argument order. Each call constructs a new Factory,
    // whatever scoping the providers apply to their own values.
    return new DashboardsViewModel.Factory(dashboardsRepositoryProvider.get(), issueKeyUrlDecoderProvider.get());
  }

  public static DashboardsViewModel_Factory_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<UrlPathDecoder> issueKeyUrlDecoderProvider) {
    return new DashboardsViewModel_Factory_Factory(dashboardsRepositoryProvider, issueKeyUrlDecoderProvider);
  }

  public static DashboardsViewModel.Factory newFactory(
      DashboardsRepository dashboardsRepository, UrlPathDecoder issueKeyUrlDecoder) {
    return new DashboardsViewModel.Factory(dashboardsRepository, issueKeyUrlDecoder);
  }
}
