/*
 * Dagger factory for ActivityStreamRepositoryImpl that holds providers for a remote source and a
 * mapper. It resolves them only when an instance is requested. get() delegates to the static
 * provideInstance, which pulls one value from each provider and passes them to the constructor.
 * create() wraps a pair of providers in a new factory, while newActivityStreamRepositoryImpl takes
 * ready objects and skips the providers.
 */
package com.fenbenia.assets.repository.activity;

import com.fenbenia.assets.repository.activity.remote.ActivityMapper;
import com.fenbenia.assets.repository.activity.remote.ActivityRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityStreamRepositoryImpl_Factory implements Factory<ActivityStreamRepositoryImpl> {
  /**
   * The providers are stored, not resolved, so dependency lookup is deferred until get() runs.
   */
  private final Provider<ActivityRemoteSource> remoteSourceProvider;

  private final Provider<ActivityMapper> mapperProvider;

  public ActivityStreamRepositoryImpl_Factory(
      Provider<ActivityRemoteSource> remoteSourceProvider,
      Provider<ActivityMapper> mapperProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ActivityStreamRepositoryImpl get() {
    return provideInstance(remoteSourceProvider, mapperProvider);
  }

  public static ActivityStreamRepositoryImpl provideInstance(
      Provider<ActivityRemoteSource> remoteSourceProvider, Provider<ActivityMapper> mapperProvider) {
    // Each provider is read on every call, remote source before mapper. Whether repositories share
    // these objects depends on the providers passed in.
    return new ActivityStreamRepositoryImpl(remoteSourceProvider.get(), mapperProvider.get());
  }

  public static ActivityStreamRepositoryImpl_Factory create(
      Provider<ActivityRemoteSource> remoteSourceProvider, Provider<ActivityMapper> mapperProvider) {
    return new ActivityStreamRepositoryImpl_Factory(remoteSourceProvider, mapperProvider);
  }

  /**
   * This path suits callers that already hold both dependencies.
   */
  public static ActivityStreamRepositoryImpl newActivityStreamRepositoryImpl(
      ActivityRemoteSource remoteSource, ActivityMapper mapper) {
    return new ActivityStreamRepositoryImpl(remoteSource, mapper);
  }
}
