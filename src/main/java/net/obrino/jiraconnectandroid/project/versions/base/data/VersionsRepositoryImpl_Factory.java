/*
 * Builds a VersionsRepositoryImpl from a remote data source, a local data source and a
 * VersionsMapper. The constructor stores one provider for each of the three. get forwards them to
 * provideInstance, which resolves each one and calls the repository constructor. create wraps
 * given providers in a new factory. newVersionsRepositoryImpl is for callers that already hold all
 * three dependencies and skips the providers.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.project.versions.base.data.local.VersionsLocalDataSource;
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.VersionsRemoteDataSource;

public final class VersionsRepositoryImpl_Factory implements Factory<VersionsRepositoryImpl> {
  private final Provider<VersionsRemoteDataSource> remoteProvider;

  private final Provider<VersionsLocalDataSource> localProvider;

  private final Provider<VersionsMapper> mapperProvider;

  public VersionsRepositoryImpl_Factory(Provider<VersionsRemoteDataSource> remoteProvider,
      Provider<VersionsLocalDataSource> localProvider, Provider<VersionsMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public VersionsRepositoryImpl get() {
    return provideInstance(remoteProvider, localProvider, mapperProvider);
  }

  public static VersionsRepositoryImpl provideInstance(
      Provider<VersionsRemoteDataSource> remoteProvider,
      Provider<VersionsLocalDataSource> localProvider, Provider<VersionsMapper> mapperProvider) {
    // Java evaluates arguments left to right, so the remote provider is asked first, then the
    // local one, then the mapper. If an earlier provider throws, the later ones are never asked
    // and no repository is built.
    return new VersionsRepositoryImpl(remoteProvider.get(), localProvider.get(), mapperProvider.get());
  }

  public static VersionsRepositoryImpl_Factory create(
      Provider<VersionsRemoteDataSource> remoteProvider,
      Provider<VersionsLocalDataSource> localProvider, Provider<VersionsMapper> mapperProvider) {
    return new VersionsRepositoryImpl_Factory(remoteProvider, localProvider, mapperProvider);
  }

  public static VersionsRepositoryImpl newVersionsRepositoryImpl(
      VersionsRemoteDataSource remote, VersionsLocalDataSource local, VersionsMapper mapper) {
    return new VersionsRepositoryImpl(remote, local, mapper);
  }
}
