/*
 * Builds AtlassianApiTokenManagerImpl objects for Dagger from two providers, one for the remote
 * source and one for the mapper. The create method wraps the providers in a factory. The get
 * method and provideInstance resolve both providers and pass the results to the constructor.
 * newAtlassianApiTokenManagerImpl skips providers and takes dependencies the caller already holds.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.ApiTokenExternalRemoteSource;

public final class AtlassianApiTokenManagerImpl_Factory implements Factory<AtlassianApiTokenManagerImpl> {
  private final Provider<ApiTokenExternalRemoteSource> apiTokenExternalRemoteSourceProvider;

  private final Provider<AtlassianApiTokenMapper> mapperProvider;

  public AtlassianApiTokenManagerImpl_Factory(
      Provider<ApiTokenExternalRemoteSource> apiTokenExternalRemoteSourceProvider,
      Provider<AtlassianApiTokenMapper> mapperProvider) {
    this.apiTokenExternalRemoteSourceProvider = apiTokenExternalRemoteSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AtlassianApiTokenManagerImpl get() {
    // Each get call asks both providers again, so whether instances share a remote source or
    // mapper depends only on what those providers return.
    return provideInstance(apiTokenExternalRemoteSourceProvider, mapperProvider);
  }

  public static AtlassianApiTokenManagerImpl provideInstance(
      Provider<ApiTokenExternalRemoteSource> apiTokenExternalRemoteSourceProvider,
      Provider<AtlassianApiTokenMapper> mapperProvider) {
    // The remote source is resolved before the mapper, and the constructor takes them in that
    // order, so the two arguments must not be swapped.
    return new AtlassianApiTokenManagerImpl(apiTokenExternalRemoteSourceProvider.get(), mapperProvider.get());
  }

  public static AtlassianApiTokenManagerImpl_Factory create(
      Provider<ApiTokenExternalRemoteSource> apiTokenExternalRemoteSourceProvider,
      Provider<AtlassianApiTokenMapper> mapperProvider) {
    return new AtlassianApiTokenManagerImpl_Factory(apiTokenExternalRemoteSourceProvider, mapperProvider);
  }

  public static AtlassianApiTokenManagerImpl newAtlassianApiTokenManagerImpl(
      ApiTokenExternalRemoteSource apiTokenExternalRemoteSource, AtlassianApiTokenMapper mapper) {
    return new AtlassianApiTokenManagerImpl(apiTokenExternalRemoteSource, mapper);
  }
}
