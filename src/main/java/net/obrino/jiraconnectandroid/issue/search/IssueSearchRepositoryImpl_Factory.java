/*
 * Supplies IssueSearchRepositoryImpl objects wired to a remote search source, a local fields
 * source, an IssueFieldsMapper and a LatestIssueMapper. Each get resolves the four Providers in
 * that order and passes the values, in the same order, to the repository constructor. create only
 * stores the Providers, so nothing is built until get is called; newIssueSearchRepositoryImpl
 * builds directly from existing objects.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper;
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource;

public final class IssueSearchRepositoryImpl_Factory implements Factory<IssueSearchRepositoryImpl> {
  private final Provider<LatestIssueSearchRemoteSource> remoteProvider;

  private final Provider<IssueFieldsLocalSource> localProvider;

  private final Provider<IssueFieldsMapper> issueFieldsMapperProvider;

  /**
   * LatestIssueMapper needs no dependencies, so this Provider can be satisfied by
   * LatestIssueMapper_Factory, whose shared instance builds a fresh mapper on each call.
   */
  private final Provider<LatestIssueMapper> latestMapperProvider;

  public IssueSearchRepositoryImpl_Factory(Provider<LatestIssueSearchRemoteSource> remoteProvider,
      Provider<IssueFieldsLocalSource> localProvider,
      Provider<IssueFieldsMapper> issueFieldsMapperProvider,
      Provider<LatestIssueMapper> latestMapperProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.issueFieldsMapperProvider = issueFieldsMapperProvider;
    this.latestMapperProvider = latestMapperProvider;
  }

  @Override
  public IssueSearchRepositoryImpl get() {
    return provideInstance(remoteProvider, localProvider, issueFieldsMapperProvider, latestMapperProvider);
  }

  public static IssueSearchRepositoryImpl provideInstance(
      Provider<LatestIssueSearchRemoteSource> remoteProvider,
      Provider<IssueFieldsLocalSource> localProvider,
      Provider<IssueFieldsMapper> issueFieldsMapperProvider,
      Provider<LatestIssueMapper> latestMapperProvider) {
    // If any Provider throws here, construction stops, so no repository is returned with only some
    // of its parts set.
    return new IssueSearchRepositoryImpl(remoteProvider.get(), localProvider.get(), issueFieldsMapperProvider.get(), latestMapperProvider.get());
  }

  public static IssueSearchRepositoryImpl_Factory create(
      Provider<LatestIssueSearchRemoteSource> remoteProvider,
      Provider<IssueFieldsLocalSource> localProvider,
      Provider<IssueFieldsMapper> issueFieldsMapperProvider,
      Provider<LatestIssueMapper> latestMapperProvider) {
    return new IssueSearchRepositoryImpl_Factory(remoteProvider, localProvider, issueFieldsMapperProvider, latestMapperProvider);
  }

  public static IssueSearchRepositoryImpl newIssueSearchRepositoryImpl(
      LatestIssueSearchRemoteSource remote, IssueFieldsLocalSource local,
      IssueFieldsMapper issueFieldsMapper, LatestIssueMapper latestMapper) {
    return new IssueSearchRepositoryImpl(remote, local, issueFieldsMapper, latestMapper);
  }
}
