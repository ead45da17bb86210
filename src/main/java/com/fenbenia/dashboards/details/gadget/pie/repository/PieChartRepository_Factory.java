/*
 * Builds PieChartRepository objects for Dagger from three providers: a remote source, a local data
 * source and a mapper. The factory holds the providers and resolves none of them until get() runs.
 * Each get() call then asks every provider for a value and passes the three results to a new
 * repository. create() wraps the providers in a factory for injection wiring.
 * newPieChartRepository() skips providers for callers that already hold the three dependencies.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository;

import com.fenbenia.dashboards.details.gadget.pie.repository.local.PieChartDataLocalDataSource;
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataMapper;
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PieChartRepository_Factory implements Factory<PieChartRepository> {
  private final Provider<PieChartDataRemoteSource> remoteProvider;

  private final Provider<PieChartDataLocalDataSource> localProvider;

  private final Provider<PieChartDataMapper> mapperProvider;

  public PieChartRepository_Factory(Provider<PieChartDataRemoteSource> remoteProvider,
      Provider<PieChartDataLocalDataSource> localProvider,
      Provider<PieChartDataMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PieChartRepository get() {
    return provideInstance(remoteProvider, localProvider, mapperProvider);
  }

  /**
   * Providers are read in constructor order: remote, local, then mapper. A null provider field
   * fails here with a NullPointerException rather than when the factory was built.
   */
  public static PieChartRepository provideInstance(
      Provider<PieChartDataRemoteSource> remoteProvider,
      Provider<PieChartDataLocalDataSource> localProvider,
      Provider<PieChartDataMapper> mapperProvider) {
    return new PieChartRepository(remoteProvider.get(), localProvider.get(), mapperProvider.get());
  }

  public static PieChartRepository_Factory create(
      Provider<PieChartDataRemoteSource> remoteProvider,
      Provider<PieChartDataLocalDataSource> localProvider,
      Provider<PieChartDataMapper> mapperProvider) {
    return new PieChartRepository_Factory(remoteProvider, localProvider, mapperProvider);
  }

  public static PieChartRepository newPieChartRepository(PieChartDataRemoteSource remote,
      PieChartDataLocalDataSource local, PieChartDataMapper mapper) {
    return new PieChartRepository(remote, local, mapper);
  }
}
