/*
 * Supplies IssueNetworkRepository objects that need an auth access source and an OkHttp connection
 * pool. get delegates to provideInstance with the stored providers, which resolves both and
 * constructs a new repository on every call. create builds the factory from providers, and
 * newIssueNetworkRepository constructs the repository directly from resolved values.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class IssueNetworkRepository_Factory implements Factory<IssueNetworkRepository> {
  private final Provider<AuthAccessProvider> authAccessProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  public IssueNetworkRepository_Factory(Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    this.authAccessProvider = authAccessProvider;
    this.connectionPoolProvider = connectionPoolProvider;
  }

  @Override
  public IssueNetworkRepository get() {
    return provideInstance(authAccessProvider, connectionPoolProvider);
  }

  public static IssueNetworkRepository provideInstance(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    // Auth comes before the pool here, the reverse of the autocompletion and suggested-issue
    // factories. This matches this constructor's own parameter order.
    return new IssueNetworkRepository(authAccessProvider.get(), connectionPoolProvider.get());
  }

  public static IssueNetworkRepository_Factory create(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    return new IssueNetworkRepository_Factory(authAccessProvider, connectionPoolProvider);
  }

  public static IssueNetworkRepository newIssueNetworkRepository(
      AuthAccessProvider authAccessProvider, ConnectionPool connectionPool) {
    return new IssueNetworkRepository(authAccessProvider, connectionPool);
  }
}
