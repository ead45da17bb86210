/*
 * Supplies StatsRepository objects for Dagger by combining a remote source, a local data source
 * and a data mapper. The factory stores three providers and resolves them only inside
 * provideInstance(), which is reached through get(). Each get() therefore builds a new repository
 * from the current provider values. create() builds the factory from providers.
 * newStatsRepository() constructs a repository straight from resolved dependencies, bypassing the
 * providers.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository;

import com.fenbenia.dashboards.details.gadget.stat.repository.local.StatsLocalDataSource;
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsDataMapper;
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsRepository_Factory implements Factory<StatsRepository> {
  private final Provider<StatsRemoteSource> remoteProvider;

  private final Provider<StatsLocalDataSource> localProvider;

  private final Provider<StatsDataMapper> mapperProvider;

  public StatsRepository_Factory(Provider<StatsRemoteSource> remoteProvider,
      Provider<StatsLocalDataSource> localProvider, Provider<StatsDataMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StatsRepository get() {
    return provideInstance(remoteProvider, localProvider, mapperProvider);
  }

  public static StatsRepository provideInstance(Provider<StatsRemoteSource> remoteProvider,
      Provider<StatsLocalDataSource> localProvider, Provider<StatsDataMapper> mapperProvider) {
    // Constructor arguments follow remote, local, mapper order. A null provider here surfaces as a
    // NullPointerException at this call, not when the factory is created.
    return new StatsRepository(remoteProvider.get(), localProvider.get(), mapperProvider.get());
  }

  public static StatsRepository_Factory create(Provider<StatsRemoteSource> remoteProvider,
      Provider<StatsLocalDataSource> localProvider, Provider<StatsDataMapper> mapperProvider) {
    return new StatsRepository_Factory(remoteProvider, localProvider, mapperProvider);
  }

  public static StatsRepository newStatsRepository(StatsRemoteSource remote,
      StatsLocalDataSource local, StatsDataMapper mapper) {
    return new StatsRepository(remote, local, mapper);
  }
}
