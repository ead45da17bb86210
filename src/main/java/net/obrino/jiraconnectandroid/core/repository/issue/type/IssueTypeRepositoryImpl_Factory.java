/*
 * Supplies IssueTypeRepositoryImpl instances wired to a local source, a remote source and an
 * IssueTypeDataMapper. The three providers are kept from construction or create() and are resolved
 * only inside provideInstance, which get() calls on each request. newIssueTypeRepositoryImpl
 * offers the same construction for callers that already hold the three dependencies.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueTypeDataMapper;
import net.obrino.jiraconnectandroid.core.repository.issue.type.local.IssueTypessLocalSource;
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.IssueTypeRemoteSource;

public final class IssueTypeRepositoryImpl_Factory implements Factory<IssueTypeRepositoryImpl> {
  private final Provider<IssueTypessLocalSource> localSourceProvider;

  private final Provider<IssueTypeRemoteSource> remoteSourceProvider;

  private final Provider<IssueTypeDataMapper> mapperProvider;

  public IssueTypeRepositoryImpl_Factory(Provider<IssueTypessLocalSource> localSourceProvider,
      Provider<IssueTypeRemoteSource> remoteSourceProvider,
      Provider<IssueTypeDataMapper> mapperProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public IssueTypeRepositoryImpl get() {
    // Nothing is cached here: each get() resolves all three providers again and returns a freshly
    // constructed repository.
    return provideInstance(localSourceProvider, remoteSourceProvider, mapperProvider);
  }

  public static IssueTypeRepositoryImpl provideInstance(
      Provider<IssueTypessLocalSource> localSourceProvider,
      Provider<IssueTypeRemoteSource> remoteSourceProvider,
      Provider<IssueTypeDataMapper> mapperProvider) {
    // Arguments are resolved left to right, local source first and mapper last, matching the
    // constructor's parameter order.
    return new IssueTypeRepositoryImpl(localSourceProvider.get(), remoteSourceProvider.get(), mapperProvider.get());
  }

  public static IssueTypeRepositoryImpl_Factory create(
      Provider<IssueTypessLocalSource> localSourceProvider,
      Provider<IssueTypeRemoteSource> remoteSourceProvider,
      Provider<IssueTypeDataMapper> mapperProvider) {
    // Only wraps the given providers, so a null provider fails later, when get() first tries to
    // resolve it.
    return new IssueTypeRepositoryImpl_Factory(localSourceProvider, remoteSourceProvider, mapperProvider);
  }

  public static IssueTypeRepositoryImpl newIssueTypeRepositoryImpl(
      IssueTypessLocalSource localSource, IssueTypeRemoteSource remoteSource,
      IssueTypeDataMapper mapper) {
    return new IssueTypeRepositoryImpl(localSource, remoteSource, mapper);
  }
}
