/*
 * Supplies TwoDimensionalStatDataMapper instances for dependency injection. The mapper takes no
 * arguments, so one stateless factory object serves all requests, and each get() constructs a new
 * mapper.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote;

import dagger.internal.Factory;

public final class TwoDimensionalStatDataMapper_Factory implements Factory<TwoDimensionalStatDataMapper> {
  /**
   * Holds no state, so create() can return this one shared object.
   */
  private static final TwoDimensionalStatDataMapper_Factory INSTANCE = new TwoDimensionalStatDataMapper_Factory();

  @Override
  public TwoDimensionalStatDataMapper get() {
    return provideInstance();
  }

  public static TwoDimensionalStatDataMapper provideInstance() {
    return new TwoDimensionalStatDataMapper();
  }

  public static TwoDimensionalStatDataMapper_Factory create() {
    return INSTANCE;
  }

  public static TwoDimensionalStatDataMapper newTwoDimensionalStatDataMapper() {
    return new TwoDimensionalStatDataMapper();
  }
}
