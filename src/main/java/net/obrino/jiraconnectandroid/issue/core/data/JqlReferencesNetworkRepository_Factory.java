/*
 * Builds JqlReferencesNetworkRepository objects from a connection pool, an auth access source and
 * a root cache directory. The three providers are kept and read only when get runs
 * provideInstance, so each get creates a new repository from the values provided at that moment.
 * create builds the factory from providers, and newJqlReferencesNetworkRepository bypasses
 * providers by taking resolved values.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class JqlReferencesNetworkRepository_Factory implements Factory<JqlReferencesNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  /**
   * A plain File provider, the same type as the cacheDir provider of
   * IssueFieldsLocalSource_Factory. Nothing in this class tells the two apart, so which directory
   * arrives depends on what the caller passes to the constructor or to create.
   */
  private final Provider<File> rootCacheDirProvider;

  public JqlReferencesNetworkRepository_Factory(Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider, Provider<File> rootCacheDirProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
    this.rootCacheDirProvider = rootCacheDirProvider;
  }

  @Override
  public JqlReferencesNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider, rootCacheDirProvider);
  }

  public static JqlReferencesNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider, Provider<File> rootCacheDirProvider) {
    // The cache directory goes last, after the pool and auth, matching the constructor.
    return new JqlReferencesNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get(), rootCacheDirProvider.get());
  }

  public static JqlReferencesNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider, Provider<File> rootCacheDirProvider) {
    return new JqlReferencesNetworkRepository_Factory(connectionPoolProvider, authAccessProvider, rootCacheDirProvider);
  }

  public static JqlReferencesNetworkRepository newJqlReferencesNetworkRepository(
      ConnectionPool connectionPool, AuthAccessProvider authAccessProvider, File rootCacheDir) {
    return new JqlReferencesNetworkRepository(connectionPool, authAccessProvider, rootCacheDir);
  }
}
