/*
 * Supplies the ConnectionPool by calling connectionPool on the stored module instance and
 * rejecting a null result. Each get calls the module method again, because this class does no
 * caching of its own.
 */
package net.obrino.jiraconnectandroid.core.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.ConnectionPool;

public final class CoreNetworkModule_ConnectionPoolFactory implements Factory<ConnectionPool> {
  /**
   * A module instance is needed because connectionPool is an instance method, not a static one.
   */
  private final CoreNetworkModule module;

  public CoreNetworkModule_ConnectionPoolFactory(CoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public ConnectionPool get() {
    return provideInstance(module);
  }

  public static ConnectionPool provideInstance(CoreNetworkModule module) {
    return proxyConnectionPool(module);
  }

  public static CoreNetworkModule_ConnectionPoolFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_ConnectionPoolFactory(module);
  }

  public static ConnectionPool proxyConnectionPool(CoreNetworkModule instance) {
    return Preconditions.checkNotNull(instance.connectionPool(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
