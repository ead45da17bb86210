/*
 * Supplies StatusTransitionNetworkRepository to Dagger from two providers, the auth access source
 * and an OkHttp connection pool, in the order the repository constructor expects. The factory only
 * holds the providers. get() delegates to provideInstance, which resolves both and constructs a
 * new repository on each call.
 */
package net.obrino.jiraconnectandroid.issue.system.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class StatusTransitionNetworkRepository_Factory implements Factory<StatusTransitionNetworkRepository> {
  private final Provider<AuthAccessProvider> authAccessProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  public StatusTransitionNetworkRepository_Factory(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    this.authAccessProvider = authAccessProvider;
    this.connectionPoolProvider = connectionPoolProvider;
  }

  @Override
  public StatusTransitionNetworkRepository get() {
    return provideInstance(authAccessProvider, connectionPoolProvider);
  }

  public static StatusTransitionNetworkRepository provideInstance(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    return new StatusTransitionNetworkRepository(authAccessProvider.get(), connectionPoolProvider.get());
  }

  public static StatusTransitionNetworkRepository_Factory create(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    // Only stores the providers and resolves none of them here, so a failing or null provider is
    // first noticed on get().
    return new StatusTransitionNetworkRepository_Factory(authAccessProvider, connectionPoolProvider);
  }

  /**
   * Constructs directly from resolved values, for callers that do not go through providers.
   */
  public static StatusTransitionNetworkRepository newStatusTransitionNetworkRepository(
      AuthAccessProvider authAccessProvider, ConnectionPool connectionPool) {
    return new StatusTransitionNetworkRepository(authAccessProvider, connectionPool);
  }
}
