/*
 * Builds UserNetworkRepository objects for Dagger from providers of an OkHttp connection pool, the
 * auth access source and a cache root File. The providers are kept in final fields. Each get()
 * call routes through provideInstance, which resolves them in constructor order and returns a new
 * repository, so this class never reuses an instance.
 */
package net.obrino.jiraconnectandroid.issue.system.data;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class UserNetworkRepository_Factory implements Factory<UserNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  /**
   * Provides the cache root. It is named differently from the cacheDir providers of the sibling
   * factories, but it is passed in the same third position.
   */
  private final Provider<File> cacheRootProvider;

  public UserNetworkRepository_Factory(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheRootProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
    this.cacheRootProvider = cacheRootProvider;
  }

  @Override
  public UserNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider, cacheRootProvider);
  }

  public static UserNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheRootProvider) {
    return new UserNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get(), cacheRootProvider.get());
  }

  public static UserNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheRootProvider) {
    return new UserNetworkRepository_Factory(connectionPoolProvider, authAccessProvider, cacheRootProvider);
  }

  /**
   * Skips providers entirely, for cases where the three values are already resolved.
   */
  public static UserNetworkRepository newUserNetworkRepository(ConnectionPool connectionPool,
      AuthAccessProvider authAccessProvider, File cacheRoot) {
    return new UserNetworkRepository(connectionPool, authAccessProvider, cacheRoot);
  }
}
