/*
 * Builds ServiceDeskRepositoryImpl from a remote source, a Jira server info repository, a local
 * source and a mapper. create keeps the four providers, and get hands them to provideInstance,
 * which resolves them in declaration order and calls the constructor, giving a new repository per
 * call. newServiceDeskRepositoryImpl skips providers and constructs from the given objects.
 */
package net.obrino.jiraconnectandroid.project.picker.project;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;
import net.obrino.jiraconnectandroid.project.picker.project.data.ServiceDeskMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ServiceDeskLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ServiceDeskRemoteSource;

public final class ServiceDeskRepositoryImpl_Factory implements Factory<ServiceDeskRepositoryImpl> {
  private final Provider<ServiceDeskRemoteSource> remoteProvider;

  /**
   * This is the one dependency taken from the core repository package rather than the picker's
   * data layer, so the repository receives server info alongside its data sources.
   */
  private final Provider<JiraInstanceInfoRepository> serverInfoRepositoryProvider;

  private final Provider<ServiceDeskLocalDataSource> localProvider;

  private final Provider<ServiceDeskMapper> mapperProvider;

  public ServiceDeskRepositoryImpl_Factory(Provider<ServiceDeskRemoteSource> remoteProvider,
      Provider<JiraInstanceInfoRepository> serverInfoRepositoryProvider,
      Provider<ServiceDeskLocalDataSource> localProvider, Provider<ServiceDeskMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.serverInfoRepositoryProvider = serverInfoRepositoryProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ServiceDeskRepositoryImpl get() {
    return provideInstance(remoteProvider, serverInfoRepositoryProvider, localProvider, mapperProvider);
  }

  public static ServiceDeskRepositoryImpl provideInstance(
      Provider<ServiceDeskRemoteSource> remoteProvider,
      Provider<JiraInstanceInfoRepository> serverInfoRepositoryProvider,
      Provider<ServiceDeskLocalDataSource> localProvider, Provider<ServiceDeskMapper> mapperProvider) {
    // Arguments go in the order remote, server info, local, mapper, which differs from the remote,
    // local, mapper order of the board factory; keep it aligned with the ServiceDeskRepositoryImpl
    // constructor when editing.
    return new ServiceDeskRepositoryImpl(remoteProvider.get(), serverInfoRepositoryProvider.get(), localProvider.get(), mapperProvider.get());
  }

  public static ServiceDeskRepositoryImpl_Factory create(
      Provider<ServiceDeskRemoteSource> remoteProvider,
      Provider<JiraInstanceInfoRepository> serverInfoRepositoryProvider,
      Provider<ServiceDeskLocalDataSource> localProvider, Provider<ServiceDeskMapper> mapperProvider) {
    return new ServiceDeskRepositoryImpl_Factory(remoteProvider, serverInfoRepositoryProvider, localProvider, mapperProvider);
  }

  public static ServiceDeskRepositoryImpl newServiceDeskRepositoryImpl(
      ServiceDeskRemoteSource remote, JiraInstanceInfoRepository serverInfoRepository,
      ServiceDeskLocalDataSource local, ServiceDeskMapper mapper) {
    // Uses the same argument order as provideInstance, for callers that already hold every
    // dependency.
    return new ServiceDeskRepositoryImpl(remote, serverInfoRepository, local, mapper);
  }
}
