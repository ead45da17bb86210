/*
 * Builds DashboardsRepositoryImpl objects for Dagger from three providers: a local source, a
 * remote source and a data mapper. The factory stores the providers unresolved. get() resolves
 * each one once, in that order, and passes the results positionally to the repository constructor,
 * so every call returns a new repository.
 */
package com.fenbenia.dashboards.common.repository;

import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardsRepositoryImpl_Factory implements Factory<DashboardsRepositoryImpl> {
  private final Provider<DashboardsLocalSource> localProvider;

  private final Provider<DashboardsRemoteSource> remoteProvider;

  private final Provider<DashboardsDataMapper> mapperProvider;

  public DashboardsRepositoryImpl_Factory(Provider<DashboardsLocalSource> localProvider,
      Provider<DashboardsRemoteSource> remoteProvider,
      Provider<DashboardsDataMapper> mapperProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DashboardsRepositoryImpl get() {
    return provideInstance(localProvider, remoteProvider, mapperProvider);
  }

  public static DashboardsRepositoryImpl provideInstance(
      Provider<DashboardsLocalSource> localProvider,
      Provider<DashboardsRemoteSource> remoteProvider,
      Provider<DashboardsDataMapper> mapperProvider) {
    // The argument order must match the constructor: local, remote, mapper. Because the three
    // provider types are distinct, swapping two of them would not compile, which keeps this order
    // in place.
    return new DashboardsRepositoryImpl(localProvider.get(), remoteProvider.get(), mapperProvider.get());
  }

  public static DashboardsRepositoryImpl_Factory create(
      Provider<DashboardsLocalSource> localProvider,
      Provider<DashboardsRemoteSource> remoteProvider,
      Provider<DashboardsDataMapper> mapperProvider) {
    return new DashboardsRepositoryImpl_Factory(localProvider, remoteProvider, mapperProvider);
  }

  /**
   * For callers that already hold all three parts and want no provider lookups.
   */
  public static DashboardsRepositoryImpl newDashboardsRepositoryImpl(
      DashboardsLocalSource local, DashboardsRemoteSource remote, DashboardsDataMapper mapper) {
    return new DashboardsRepositoryImpl(local, remote, mapper);
  }
}
