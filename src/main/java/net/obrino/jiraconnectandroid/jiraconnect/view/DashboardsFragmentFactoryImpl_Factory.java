/*
 * Supplies DashboardsFragmentFactoryImpl objects to Dagger through its Factory interface. The
 * class needs no dependencies, so one shared static factory serves every caller, and each get()
 * builds a fresh object.
 */
package net.obrino.jiraconnectandroid.jiraconnect.view;

import dagger.internal.Factory;

public final class DashboardsFragmentFactoryImpl_Factory implements Factory<DashboardsFragmentFactoryImpl> {
  private static final DashboardsFragmentFactoryImpl_Factory INSTANCE = new DashboardsFragmentFactoryImpl_Factory();

  @Override
  public DashboardsFragmentFactoryImpl get() {
    return provideInstance();
  }

  public static DashboardsFragmentFactoryImpl provideInstance() {
    return new DashboardsFragmentFactoryImpl();
  }

  public static DashboardsFragmentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static DashboardsFragmentFactoryImpl newDashboardsFragmentFactoryImpl() {
    return new DashboardsFragmentFactoryImpl();
  }
}
