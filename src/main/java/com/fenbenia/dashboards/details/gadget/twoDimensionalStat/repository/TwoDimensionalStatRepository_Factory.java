/*
 * Creates TwoDimensionalStatRepository objects for dependency injection by combining a remote
 * source, a local data source and a data mapper. The constructor or create() stores the three
 * providers. Each get() forwards them to provideInstance(), which calls get() once on each and
 * passes the results to the repository constructor. Providers are resolved per call, so two get()
 * calls produce two repositories. Whether those repositories share remote, local or mapper objects
 * depends on what the providers return. newTwoDimensionalStatRepository() builds a repository
 * directly from concrete objects.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository;

import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.local.TwoDimensionalStatLocalDataSource;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatDataMapper;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoDimensionalStatRepository_Factory implements Factory<TwoDimensionalStatRepository> {
  private final Provider<TwoDimensionalStatRemoteSource> remoteProvider;

  private final Provider<TwoDimensionalStatLocalDataSource> localProvider;

  private final Provider<TwoDimensionalStatDataMapper> mapperProvider;

  public TwoDimensionalStatRepository_Factory(Provider<TwoDimensionalStatRemoteSource> remoteProvider,
      Provider<TwoDimensionalStatLocalDataSource> localProvider,
      Provider<TwoDimensionalStatDataMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TwoDimensionalStatRepository get() {
    return provideInstance(remoteProvider, localProvider, mapperProvider);
  }

  public static TwoDimensionalStatRepository provideInstance(
      Provider<TwoDimensionalStatRemoteSource> remoteProvider,
      Provider<TwoDimensionalStatLocalDataSource> localProvider,
      Provider<TwoDimensionalStatDataMapper> mapperProvider) {
    // Providers are read in remote, local, mapper order. If any of their get() calls throws, no
    // repository is created and the exception reaches the caller.
    return new TwoDimensionalStatRepository(remoteProvider.get(), localProvider.get(), mapperProvider.get());
  }

  public static TwoDimensionalStatRepository_Factory create(
      Provider<TwoDimensionalStatRemoteSource> remoteProvider,
      Provider<TwoDimensionalStatLocalDataSource> localProvider,
      Provider<TwoDimensionalStatDataMapper> mapperProvider) {
    return new TwoDimensionalStatRepository_Factory(remoteProvider, localProvider, mapperProvider);
  }

  public static TwoDimensionalStatRepository newTwoDimensionalStatRepository(
      TwoDimensionalStatRemoteSource remote, TwoDimensionalStatLocalDataSource local,
      TwoDimensionalStatDataMapper mapper) {
    return new TwoDimensionalStatRepository(remote, local, mapper);
  }
}
