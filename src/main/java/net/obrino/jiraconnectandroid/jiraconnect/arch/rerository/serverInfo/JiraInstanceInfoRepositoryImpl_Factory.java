/*
 * Dagger factory that builds JiraInstanceInfoRepositoryImpl from three providers: remote source,
 * local source and mapper. get and provideInstance resolve the providers and construct the
 * repository, create wraps providers without resolving them, and newJiraInstanceInfoRepositoryImpl
 * builds one from instances that already exist.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local.JiraInstanceInfoLocalSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.JiraInstanceInfoRemoteSource;

public final class JiraInstanceInfoRepositoryImpl_Factory implements Factory<JiraInstanceInfoRepositoryImpl> {
  private final Provider<JiraInstanceInfoRemoteSource> remoteSourceProvider;

  private final Provider<JiraInstanceInfoLocalSource> localSourceProvider;

  private final Provider<ServerInfoDataMapper> mapperProvider;

  public JiraInstanceInfoRepositoryImpl_Factory(
      Provider<JiraInstanceInfoRemoteSource> remoteSourceProvider,
      Provider<JiraInstanceInfoLocalSource> localSourceProvider,
      Provider<ServerInfoDataMapper> mapperProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public JiraInstanceInfoRepositoryImpl get() {
    // Each call resolves the providers again and constructs a new repository; this factory keeps
    // no cached result.
    return provideInstance(remoteSourceProvider, localSourceProvider, mapperProvider);
  }

  public static JiraInstanceInfoRepositoryImpl provideInstance(
      Provider<JiraInstanceInfoRemoteSource> remoteSourceProvider,
      Provider<JiraInstanceInfoLocalSource> localSourceProvider,
      Provider<ServerInfoDataMapper> mapperProvider) {
    // Providers are resolved in constructor order (remote, local, mapper), and each get() may
    // itself build a new object.
    return new JiraInstanceInfoRepositoryImpl(remoteSourceProvider.get(), localSourceProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the providers, so nothing is resolved until get() is called.
   */
  public static JiraInstanceInfoRepositoryImpl_Factory create(
      Provider<JiraInstanceInfoRemoteSource> remoteSourceProvider,
      Provider<JiraInstanceInfoLocalSource> localSourceProvider,
      Provider<ServerInfoDataMapper> mapperProvider) {
    return new JiraInstanceInfoRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider, mapperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three dependencies.
   */
  public static JiraInstanceInfoRepositoryImpl newJiraInstanceInfoRepositoryImpl(
      JiraInstanceInfoRemoteSource remoteSource, JiraInstanceInfoLocalSource localSource,
      ServerInfoDataMapper mapper) {
    return new JiraInstanceInfoRepositoryImpl(remoteSource, localSource, mapper);
  }
}
