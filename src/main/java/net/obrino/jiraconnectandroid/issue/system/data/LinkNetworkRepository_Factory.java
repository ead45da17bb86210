/*
 * Supplies LinkNetworkRepository to Dagger from two providers, a connection pool and the auth
 * access source, with no cache directory. get() delegates to provideInstance, which resolves both
 * providers in constructor order and builds the repository, so each call constructs a fresh
 * object.
 */
package net.obrino.jiraconnectandroid.issue.system.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class LinkNetworkRepository_Factory implements Factory<LinkNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  public LinkNetworkRepository_Factory(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
  }

  @Override
  public LinkNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider);
  }

  public static LinkNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    // Resolves the pool, then auth, on every call. A null provider passed to the constructor shows
    // up here as a NullPointerException, not at construction.
    return new LinkNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get());
  }

  public static LinkNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    return new LinkNetworkRepository_Factory(connectionPoolProvider, authAccessProvider);
  }

  public static LinkNetworkRepository newLinkNetworkRepository(
      ConnectionPool connectionPool, AuthAccessProvider authAccessProvider) {
    return new LinkNetworkRepository(connectionPool, authAccessProvider);
  }
}
