/*
 * Produces FavoriteRepository instances from a remote data source and a mapper. create stores the
 * two providers, get resolves them through provideInstance on each call, and newFavoriteRepository
 * builds one from ready objects without any provider.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.project.picker.favorite.data.FavoriteProjectMapper;
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.FavoriteRemoteDataSource;

public final class FavoriteRepository_Factory implements Factory<FavoriteRepository> {
  private final Provider<FavoriteRemoteDataSource> remoteProvider;

  private final Provider<FavoriteProjectMapper> mapperProvider;

  public FavoriteRepository_Factory(Provider<FavoriteRemoteDataSource> remoteProvider,
      Provider<FavoriteProjectMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FavoriteRepository get() {
    return provideInstance(remoteProvider, mapperProvider);
  }

  public static FavoriteRepository provideInstance(
      Provider<FavoriteRemoteDataSource> remoteProvider,
      Provider<FavoriteProjectMapper> mapperProvider) {
    // The remote source is fetched before the mapper, and nothing here caches the result, so two
    // get() calls construct two repositories.
    return new FavoriteRepository(remoteProvider.get(), mapperProvider.get());
  }

  public static FavoriteRepository_Factory create(Provider<FavoriteRemoteDataSource> remoteProvider,
      Provider<FavoriteProjectMapper> mapperProvider) {
    return new FavoriteRepository_Factory(remoteProvider, mapperProvider);
  }

  /**
   * Direct constructor call for callers that already hold both dependencies and need no provider
   * lookup.
   */
  public static FavoriteRepository newFavoriteRepository(FavoriteRemoteDataSource remote,
      FavoriteProjectMapper mapper) {
    return new FavoriteRepository(remote, mapper);
  }
}
