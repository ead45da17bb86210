/*
 * Dagger factory for AssetsRepositoryImpl that stores five providers and builds the repository
 * only when asked. The five are a remote source, a local data source, an assets mapper, an
 * attributes mapper and a Jira instance info repository. get() forwards all five to the static
 * provideInstance, which resolves each one and passes the values to the constructor in that order.
 * create() builds a factory from providers, while newAssetsRepositoryImpl takes already built
 * objects. The factory holds no cache, so each get() yields a new repository.
 */
package com.fenbenia.assets.repository.assets;

import com.fenbenia.assets.repository.assets.local.AssetsLocalDataSource;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsMapper;
import com.fenbenia.assets.repository.assets.remote.AssetsRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;

public final class AssetsRepositoryImpl_Factory implements Factory<AssetsRepositoryImpl> {
  /**
   * The providers are kept unresolved so that building this factory does not build the
   * repository's dependencies. Each is read only inside provideInstance.
   */
  private final Provider<AssetsRemoteSource> remoteProvider;

  private final Provider<AssetsLocalDataSource> localProvider;

  private final Provider<AssetsMapper> mapperProvider;

  private final Provider<AssetsAttributesMapper> attributesMapperProvider;

  /**
   * This provider is read last, after both mappers.
   */
  private final Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider;

  /**
   * The parameter order must match provideInstance and the repository constructor, because several
   * arguments could be confused if reordered.
   */
  public AssetsRepositoryImpl_Factory(Provider<AssetsRemoteSource> remoteProvider,
      Provider<AssetsLocalDataSource> localProvider, Provider<AssetsMapper> mapperProvider,
      Provider<AssetsAttributesMapper> attributesMapperProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
    this.attributesMapperProvider = attributesMapperProvider;
    this.jiraInstanceInfoRepositoryProvider = jiraInstanceInfoRepositoryProvider;
  }

  @Override
  public AssetsRepositoryImpl get() {
    // Passing the instance's providers to the static method keeps one construction path for both
    // the instance and the static callers.
    return provideInstance(remoteProvider, localProvider, mapperProvider, attributesMapperProvider, jiraInstanceInfoRepositoryProvider);
  }

  public static AssetsRepositoryImpl provideInstance(Provider<AssetsRemoteSource> remoteProvider,
      Provider<AssetsLocalDataSource> localProvider, Provider<AssetsMapper> mapperProvider,
      Provider<AssetsAttributesMapper> attributesMapperProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    // Each call resolves all five providers afresh, in argument order: remote, local, mapper,
    // attributes mapper, instance info. For example, two get() calls ask each provider twice.
    // Shared objects result only if a provider itself returns the same instance.
    return new AssetsRepositoryImpl(remoteProvider.get(), localProvider.get(), mapperProvider.get(), attributesMapperProvider.get(), jiraInstanceInfoRepositoryProvider.get());
  }

  public static AssetsRepositoryImpl_Factory create(Provider<AssetsRemoteSource> remoteProvider,
      Provider<AssetsLocalDataSource> localProvider, Provider<AssetsMapper> mapperProvider,
      Provider<AssetsAttributesMapper> attributesMapperProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    // create() returns a new factory each time. Unlike the stateless factories, this one cannot be
    // a single shared object because it carries providers.
    return new AssetsRepositoryImpl_Factory(remoteProvider, localProvider, mapperProvider, attributesMapperProvider, jiraInstanceInfoRepositoryProvider);
  }

  /**
   * This path is for callers that already hold all five dependencies and want no provider lookup.
   */
  public static AssetsRepositoryImpl newAssetsRepositoryImpl(AssetsRemoteSource remote,
      AssetsLocalDataSource local, AssetsMapper mapper, AssetsAttributesMapper attributesMapper,
      JiraInstanceInfoRepository jiraInstanceInfoRepository) {
    return new AssetsRepositoryImpl(remote, local, mapper, attributesMapper, jiraInstanceInfoRepository);
  }
}
