/*
 * Builds LabelsCacheablesNetworkRepository instances for Dagger from three providers: an OkHttp
 * connection pool, the auth access source and a cache directory. The constructor only stores the
 * providers and resolves none of them. Each get() passes them to provideInstance, which resolves
 * each one and calls the repository constructor. create() only wraps providers, while
 * newLabelsCacheablesNetworkRepository skips providers for callers that already hold the three
 * values.
 */
package net.obrino.jiraconnectandroid.issue.system.data;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class LabelsCacheablesNetworkRepository_Factory implements Factory<LabelsCacheablesNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  /**
   * Supplies the File passed as the repository's third constructor argument. It is read again on
   * each get(), so a provider that returns different files yields repositories with different
   * directories.
   */
  private final Provider<File> cacheDirProvider;

  public LabelsCacheablesNetworkRepository_Factory(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheDirProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public LabelsCacheablesNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider, cacheDirProvider);
  }

  public static LabelsCacheablesNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheDirProvider) {
    return new LabelsCacheablesNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get(), cacheDirProvider.get());
  }

  public static LabelsCacheablesNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<File> cacheDirProvider) {
    return new LabelsCacheablesNetworkRepository_Factory(connectionPoolProvider, authAccessProvider, cacheDirProvider);
  }

  public static LabelsCacheablesNetworkRepository newLabelsCacheablesNetworkRepository(
      ConnectionPool connectionPool, AuthAccessProvider authAccessProvider, File cacheDir) {
    return new LabelsCacheablesNetworkRepository(connectionPool, authAccessProvider, cacheDir);
  }
}
