/*
 * Builds ResolutionNetworkRepository objects for Dagger from providers of the auth access source,
 * an OkHttp connection pool and a cache directory. Unlike the label and priority factories,
 * parameters here start with auth and then the pool, matching this repository's constructor. Every
 * method and the field order keep that sequence. get() forwards to provideInstance, which resolves
 * all three providers on each call.
 */
package net.obrino.jiraconnectandroid.issue.system.data;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class ResolutionNetworkRepository_Factory implements Factory<ResolutionNetworkRepository> {
  private final Provider<AuthAccessProvider> authAccessProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<File> cacheDirProvider;

  public ResolutionNetworkRepository_Factory(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<File> cacheDirProvider) {
    this.authAccessProvider = authAccessProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public ResolutionNetworkRepository get() {
    return provideInstance(authAccessProvider, connectionPoolProvider, cacheDirProvider);
  }

  public static ResolutionNetworkRepository provideInstance(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<File> cacheDirProvider) {
    // Each call resolves auth first, then the pool, then the directory, and returns a new
    // repository. create() defers this work until get(), while newResolutionNetworkRepository
    // takes values that are already resolved.
    return new ResolutionNetworkRepository(authAccessProvider.get(), connectionPoolProvider.get(), cacheDirProvider.get());
  }

  public static ResolutionNetworkRepository_Factory create(
      Provider<AuthAccessProvider> authAccessProvider,
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<File> cacheDirProvider) {
    return new ResolutionNetworkRepository_Factory(authAccessProvider, connectionPoolProvider, cacheDirProvider);
  }

  public static ResolutionNetworkRepository newResolutionNetworkRepository(
      AuthAccessProvider authAccessProvider, ConnectionPool connectionPool, File cacheDir) {
    return new ResolutionNetworkRepository(authAccessProvider, connectionPool, cacheDir);
  }
}
