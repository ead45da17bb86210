/*
 * Builds FormsRepository objects for Dagger from seven providers: two remote data sources, an
 * instance-info repository, a local data source, two mappers and the Android DownloadManager. A
 * caller obtains the factory through create, which only stores the providers. Each later get call
 * forwards them to provideInstance, which asks every provider for a value at that moment and
 * passes the results to the FormsRepository constructor. newFormsRepository skips providers for
 * callers that already hold the dependencies.
 */
package com.fenbenia.adfkit.details.data;

import android.app.DownloadManager;

import com.fenbenia.adfkit.details.data.local.FormsLocalDataSource;
import com.fenbenia.adfkit.details.data.remote.FormsServerRemoteDataSource;
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudMapper;
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;

public final class FormsRepository_Factory implements Factory<FormsRepository> {
  /**
   * The providers are held rather than resolved, so nothing is fetched until get runs, and these
   * final fields never change after construction.
   */
  private final Provider<FormsServerRemoteDataSource> serverRemoteSourceProvider;

  private final Provider<FormsCloudRemoteDataSource> cloudRemoteDataSourceProvider;

  private final Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider;

  private final Provider<FormsLocalDataSource> localProvider;

  private final Provider<FormsCloudMapper> cloudMapperProvider;

  private final Provider<FormsMapper> mapperProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * This parameter order matches create, get and provideInstance, which all forward the same seven
   * providers positionally.
   */
  public FormsRepository_Factory(Provider<FormsServerRemoteDataSource> serverRemoteSourceProvider,
      Provider<FormsCloudRemoteDataSource> cloudRemoteDataSourceProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider,
      Provider<FormsLocalDataSource> localProvider, Provider<FormsCloudMapper> cloudMapperProvider,
      Provider<FormsMapper> mapperProvider, Provider<DownloadManager> downloadManagerProvider) {
    this.serverRemoteSourceProvider = serverRemoteSourceProvider;
    this.cloudRemoteDataSourceProvider = cloudRemoteDataSourceProvider;
    this.jiraInstanceInfoRepositoryProvider = jiraInstanceInfoRepositoryProvider;
    this.localProvider = localProvider;
    this.cloudMapperProvider = cloudMapperProvider;
    this.mapperProvider = mapperProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public FormsRepository get() {
    // Each call builds a new FormsRepository; whether its dependencies are shared with earlier
    // calls depends only on what the providers return.
    return provideInstance(serverRemoteSourceProvider, cloudRemoteDataSourceProvider, jiraInstanceInfoRepositoryProvider, localProvider, cloudMapperProvider, mapperProvider, downloadManagerProvider);
  }

  public static FormsRepository provideInstance(
      Provider<FormsServerRemoteDataSource> serverRemoteSourceProvider,
      Provider<FormsCloudRemoteDataSource> cloudRemoteDataSourceProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider,
      Provider<FormsLocalDataSource> localProvider, Provider<FormsCloudMapper> cloudMapperProvider,
      Provider<FormsMapper> mapperProvider, Provider<DownloadManager> downloadManagerProvider) {
    // Providers are resolved left to right, so the server remote source is requested first and
    // DownloadManager last; if any provider throws, the later ones are never asked and no
    // repository is built.
    return new FormsRepository(serverRemoteSourceProvider.get(), cloudRemoteDataSourceProvider.get(), jiraInstanceInfoRepositoryProvider.get(), localProvider.get(), cloudMapperProvider.get(), mapperProvider.get(), downloadManagerProvider.get());
  }

  public static FormsRepository_Factory create(
      Provider<FormsServerRemoteDataSource> serverRemoteSourceProvider,
      Provider<FormsCloudRemoteDataSource> cloudRemoteDataSourceProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider,
      Provider<FormsLocalDataSource> localProvider, Provider<FormsCloudMapper> cloudMapperProvider,
      Provider<FormsMapper> mapperProvider, Provider<DownloadManager> downloadManagerProvider) {
    // Creating the factory calls no provider, so it can exist before its dependencies are able to
    // supply values.
    return new FormsRepository_Factory(serverRemoteSourceProvider, cloudRemoteDataSourceProvider, jiraInstanceInfoRepositoryProvider, localProvider, cloudMapperProvider, mapperProvider, downloadManagerProvider);
  }

  public static FormsRepository newFormsRepository(FormsServerRemoteDataSource serverRemoteSource,
      FormsCloudRemoteDataSource cloudRemoteDataSource,
      JiraInstanceInfoRepository jiraInstanceInfoRepository, FormsLocalDataSource local,
      FormsCloudMapper cloudMapper, FormsMapper mapper, DownloadManager downloadManager) {
    // Makes the same constructor call as provideInstance, but from ready instances with no
    // provider in between.
    return new FormsRepository(serverRemoteSource, cloudRemoteDataSource, jiraInstanceInfoRepository, local, cloudMapper, mapper, downloadManager);
  }
}
