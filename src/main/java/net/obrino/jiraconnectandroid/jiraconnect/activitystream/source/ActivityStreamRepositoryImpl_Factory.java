/*
 * Builds ActivityStreamRepositoryImpl instances for dependency injection, resolving the remote
 * source from a Provider each time a repository is requested.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.ActivityStreamRemoteSource;

public final class ActivityStreamRepositoryImpl_Factory implements Factory<ActivityStreamRepositoryImpl> {
  private final Provider<ActivityStreamRemoteSource> remoteSourceProvider;

  public ActivityStreamRepositoryImpl_Factory(
      Provider<ActivityStreamRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ActivityStreamRepositoryImpl get() {
    // Each call resolves the provider again and constructs a new repository, so this factory
    // caches no instance.
    return provideInstance(remoteSourceProvider);
  }

  public static ActivityStreamRepositoryImpl provideInstance(
      Provider<ActivityStreamRemoteSource> remoteSourceProvider) {
    return new ActivityStreamRepositoryImpl(remoteSourceProvider.get());
  }

  public static ActivityStreamRepositoryImpl_Factory create(
      Provider<ActivityStreamRemoteSource> remoteSourceProvider) {
    return new ActivityStreamRepositoryImpl_Factory(remoteSourceProvider);
  }

  /**
   * Builds from an already-resolved remote source, for callers that do not go through a Provider.
   */
  public static ActivityStreamRepositoryImpl newActivityStreamRepositoryImpl(
      ActivityStreamRemoteSource remoteSource) {
    return new ActivityStreamRepositoryImpl(remoteSource);
  }
}
