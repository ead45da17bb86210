/*
 * Builds PriorityNetworkRepository objects for Dagger from providers of an OkHttp connection pool,
 * the auth access source and a cache directory. Nothing is resolved when the factory is made. Each
 * get() goes through provideInstance, which pulls one value from each provider and constructs a
 * new repository. Static create() wraps providers, and newPriorityNetworkRepository constructs
 * directly from values already at hand.
 */
package net.obrino.jiraconnectandroid.issue.system.data;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class PriorityNetworkRepository_Factory implements Factory<PriorityNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  private final Provider<File> cacheDirProvider;

  public PriorityNetworkRepository_Factory(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheDirProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public PriorityNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider, cacheDirProvider);
  }

  public static PriorityNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheDirProvider) {
    // Arguments are read in the order pool, auth, cache directory, matching the constructor. If
    // one provider's get() throws, the later providers are not called and no repository is built.
    return new PriorityNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get(), cacheDirProvider.get());
  }

  public static PriorityNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheDirProvider) {
    return new PriorityNetworkRepository_Factory(connectionPoolProvider, authAccessProvider, cacheDirProvider);
  }

  public static PriorityNetworkRepository newPriorityNetworkRepository(
      ConnectionPool connectionPool, AuthAccessProvider authAccessProvider, File cacheDir) {
    return new PriorityNetworkRepository(connectionPool, authAccessProvider, cacheDir);
  }
}
