/*
 * Provides RootNodeMapper objects for Dagger via the Factory contract, with no dependencies to
 * resolve.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class RootNodeMapper_Factory implements Factory<RootNodeMapper> {
  private static final RootNodeMapper_Factory INSTANCE = new RootNodeMapper_Factory();

  /**
   * Each call constructs a separate mapper through provideInstance; nothing is cached.
   */
  @Override
  public RootNodeMapper get() {
    return provideInstance();
  }

  public static RootNodeMapper provideInstance() {
    return new RootNodeMapper();
  }

  public static RootNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static RootNodeMapper newRootNodeMapper() {
    return new RootNodeMapper();
  }
}
