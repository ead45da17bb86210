/*
 * Builds ExpandNodeMapper objects for Dagger via the Factory interface; nothing is injected into
 * them.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class ExpandNodeMapper_Factory implements Factory<ExpandNodeMapper> {
  private static final ExpandNodeMapper_Factory INSTANCE = new ExpandNodeMapper_Factory();

  /**
   * Delegates to the static provideInstance, so get() and direct static calls yield equally built
   * but separate mappers.
   */
  @Override
  public ExpandNodeMapper get() {
    return provideInstance();
  }

  public static ExpandNodeMapper provideInstance() {
    return new ExpandNodeMapper();
  }

  public static ExpandNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static ExpandNodeMapper newExpandNodeMapper() {
    return new ExpandNodeMapper();
  }
}
