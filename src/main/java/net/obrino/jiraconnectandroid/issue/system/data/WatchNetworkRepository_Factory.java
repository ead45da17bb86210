/*
 * Supplies WatchNetworkRepository to Dagger from two providers, an OkHttp connection pool and the
 * auth access source, with no cache directory. get() delegates to provideInstance, which resolves
 * both providers and constructs a new repository on every call. create() only wraps the providers
 * and does not resolve them.
 */
package net.obrino.jiraconnectandroid.issue.system.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class WatchNetworkRepository_Factory implements Factory<WatchNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  public WatchNetworkRepository_Factory(Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
  }

  @Override
  public WatchNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider);
  }

  public static WatchNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    // The pool is resolved before auth, matching constructor order. If either provider throws, the
    // exception propagates out of get() and nothing is constructed.
    return new WatchNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get());
  }

  public static WatchNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    return new WatchNetworkRepository_Factory(connectionPoolProvider, authAccessProvider);
  }

  public static WatchNetworkRepository newWatchNetworkRepository(ConnectionPool connectionPool,
                                                                 AuthAccessProvider authAccessProvider) {
    // Constructs directly from resolved values and bypasses the providers.
    return new WatchNetworkRepository(connectionPool, authAccessProvider);
  }
}
