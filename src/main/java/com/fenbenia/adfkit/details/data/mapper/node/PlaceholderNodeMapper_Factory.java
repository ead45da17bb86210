/*
 * Supplies PlaceholderNodeMapper objects through Dagger's Factory interface, each made by the
 * no-argument constructor.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class PlaceholderNodeMapper_Factory implements Factory<PlaceholderNodeMapper> {
  /**
   * The factory holds no state, so create() hands out this one factory instead of a new one.
   */
  private static final PlaceholderNodeMapper_Factory INSTANCE = new PlaceholderNodeMapper_Factory();

  @Override
  public PlaceholderNodeMapper get() {
    return provideInstance();
  }

  public static PlaceholderNodeMapper provideInstance() {
    return new PlaceholderNodeMapper();
  }

  public static PlaceholderNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static PlaceholderNodeMapper newPlaceholderNodeMapper() {
    return new PlaceholderNodeMapper();
  }
}
