/*
 * Builds SuggestedIssueNetworkRepository objects from an OkHttp connection pool and an auth access
 * source. get passes the stored providers to provideInstance, which reads each one and calls the
 * constructor, giving a new repository per get. create builds the factory from providers, and
 * newSuggestedIssueNetworkRepository constructs the repository from resolved values without
 * providers.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class SuggestedIssueNetworkRepository_Factory implements Factory<SuggestedIssueNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  public SuggestedIssueNetworkRepository_Factory(Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
  }

  @Override
  public SuggestedIssueNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider);
  }

  public static SuggestedIssueNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    // The pool comes first and auth second, the same order as FieldAutocompletionNetworkRepository
    // and the opposite of IssueNetworkRepository. Both providers are read now, on each get, not
    // when the factory is created.
    return new SuggestedIssueNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get());
  }

  public static SuggestedIssueNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    return new SuggestedIssueNetworkRepository_Factory(connectionPoolProvider, authAccessProvider);
  }

  public static SuggestedIssueNetworkRepository newSuggestedIssueNetworkRepository(
      ConnectionPool connectionPool, AuthAccessProvider authAccessProvider) {
    return new SuggestedIssueNetworkRepository(connectionPool, authAccessProvider);
  }
}
