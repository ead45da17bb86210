/*
 * Builds IssueFilterAdaptiveNetworkRepository objects from an IssueFilterAppApi, an auth access
 * source and an OkHttp connection pool. get passes the three stored providers to provideInstance.
 * provideInstance reads each provider once and calls the constructor, so each get gives a new
 * repository. create wraps providers into a factory, and newIssueFilterAdaptiveNetworkRepository
 * takes resolved values directly.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class IssueFilterAdaptiveNetworkRepository_Factory implements Factory<IssueFilterAdaptiveNetworkRepository> {
  /**
   * Supplies the filter API, which becomes the constructor's first parameter, ahead of auth and
   * the pool. The other network repositories shown here take no API object.
   */
  private final Provider<IssueFilterAppApi> issueFilterAppApiProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  public IssueFilterAdaptiveNetworkRepository_Factory(
      Provider<IssueFilterAppApi> issueFilterAppApiProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    this.issueFilterAppApiProvider = issueFilterAppApiProvider;
    this.authAccessProvider = authAccessProvider;
    this.connectionPoolProvider = connectionPoolProvider;
  }

  @Override
  public IssueFilterAdaptiveNetworkRepository get() {
    return provideInstance(issueFilterAppApiProvider, authAccessProvider, connectionPoolProvider);
  }

  public static IssueFilterAdaptiveNetworkRepository provideInstance(
      Provider<IssueFilterAppApi> issueFilterAppApiProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    // The order here is API, auth, pool. In FieldAutocompletionNetworkRepository_Factory the pool
    // comes first, so each call must follow its own constructor's parameter order rather than a
    // shared pattern. The providers are read at this point, once per get.
    return new IssueFilterAdaptiveNetworkRepository(issueFilterAppApiProvider.get(), authAccessProvider.get(), connectionPoolProvider.get());
  }

  public static IssueFilterAdaptiveNetworkRepository_Factory create(
      Provider<IssueFilterAppApi> issueFilterAppApiProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    return new IssueFilterAdaptiveNetworkRepository_Factory(issueFilterAppApiProvider, authAccessProvider, connectionPoolProvider);
  }

  public static IssueFilterAdaptiveNetworkRepository newIssueFilterAdaptiveNetworkRepository(
      IssueFilterAppApi issueFilterAppApi, AuthAccessProvider authAccessProvider,
      ConnectionPool connectionPool) {
    return new IssueFilterAdaptiveNetworkRepository(issueFilterAppApi, authAccessProvider, connectionPool);
  }
}
