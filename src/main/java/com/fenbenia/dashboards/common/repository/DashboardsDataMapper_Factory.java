/*
 * Supplies DashboardsDataMapper objects for Dagger. The mapper has no dependencies, so a single
 * shared factory is enough.
 */
package com.fenbenia.dashboards.common.repository;

import dagger.internal.Factory;

public final class DashboardsDataMapper_Factory implements Factory<DashboardsDataMapper> {
  /**
   * create() always returns this instance, but get() still builds a new mapper on every call.
   */
  private static final DashboardsDataMapper_Factory INSTANCE = new DashboardsDataMapper_Factory();

  @Override
  public DashboardsDataMapper get() {
    return provideInstance();
  }

  public static DashboardsDataMapper provideInstance() {
    return new DashboardsDataMapper();
  }

  public static DashboardsDataMapper_Factory create() {
    return INSTANCE;
  }

  public static DashboardsDataMapper newDashboardsDataMapper() {
    return new DashboardsDataMapper();
  }
}
