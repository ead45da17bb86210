/*
 * Builds FieldAutocompletionNetworkRepository objects from an OkHttp connection pool and an auth
 * access source, for use through Dagger's Factory interface. The factory keeps two providers, and
 * get hands them to provideInstance. provideInstance reads one value from each provider and calls
 * the repository constructor, so every get returns a new repository. create wraps providers into a
 * factory, while newFieldAutocompletionNetworkRepository skips providers and takes values that are
 * already resolved.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

import okhttp3.ConnectionPool;

public final class FieldAutocompletionNetworkRepository_Factory implements Factory<FieldAutocompletionNetworkRepository> {
  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<AuthAccessProvider> authAccessProvider;

  public FieldAutocompletionNetworkRepository_Factory(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    this.connectionPoolProvider = connectionPoolProvider;
    this.authAccessProvider = authAccessProvider;
  }

  @Override
  public FieldAutocompletionNetworkRepository get() {
    return provideInstance(connectionPoolProvider, authAccessProvider);
  }

  public static FieldAutocompletionNetworkRepository provideInstance(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    // Each provider is read here, on every get, and not when the factory is built. The values
    // passed in are therefore whatever the bindings return at call time, with the pool first and
    // auth second.
    return new FieldAutocompletionNetworkRepository(connectionPoolProvider.get(), authAccessProvider.get());
  }

  public static FieldAutocompletionNetworkRepository_Factory create(
      Provider<ConnectionPool> connectionPoolProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    return new FieldAutocompletionNetworkRepository_Factory(connectionPoolProvider, authAccessProvider);
  }

  public static FieldAutocompletionNetworkRepository newFieldAutocompletionNetworkRepository(
      ConnectionPool connectionPool, AuthAccessProvider authAccessProvider) {
    return new FieldAutocompletionNetworkRepository(connectionPool, authAccessProvider);
  }
}
