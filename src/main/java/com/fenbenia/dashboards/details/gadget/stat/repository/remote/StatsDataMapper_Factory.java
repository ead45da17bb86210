/*
 * Supplies StatsDataMapper instances for dependency injection. The mapper takes no arguments, so
 * one shared factory object serves every request, and each get() builds a new mapper.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote;

import dagger.internal.Factory;

public final class StatsDataMapper_Factory implements Factory<StatsDataMapper> {
  /**
   * The factory is stateless, so create() can hand out this one shared object.
   */
  private static final StatsDataMapper_Factory INSTANCE = new StatsDataMapper_Factory();

  @Override
  public StatsDataMapper get() {
    return provideInstance();
  }

  public static StatsDataMapper provideInstance() {
    return new StatsDataMapper();
  }

  public static StatsDataMapper_Factory create() {
    return INSTANCE;
  }

  public static StatsDataMapper newStatsDataMapper() {
    return new StatsDataMapper();
  }
}
