/*
 * Supplies DashboardMapper objects to Dagger without any dependencies; get() and
 * newDashboardMapper each construct a new mapper per call.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class DashboardMapper_Factory implements Factory<DashboardMapper> {
  /**
   * One shared factory is enough because it holds no fields.
   */
  private static final DashboardMapper_Factory INSTANCE = new DashboardMapper_Factory();

  @Override
  public DashboardMapper get() {
    return provideInstance();
  }

  public static DashboardMapper provideInstance() {
    return new DashboardMapper();
  }

  public static DashboardMapper_Factory create() {
    return INSTANCE;
  }

  public static DashboardMapper newDashboardMapper() {
    return new DashboardMapper();
  }
}
