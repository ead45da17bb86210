/*
 * Makes DashboardsShortcutFactory objects, which need no inputs, so a single static INSTANCE of
 * this Factory is handed out by create.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

public final class DashboardsShortcutFactory_Factory implements Factory<DashboardsShortcutFactory> {
  private static final DashboardsShortcutFactory_Factory INSTANCE = new DashboardsShortcutFactory_Factory();

  @Override
  public DashboardsShortcutFactory get() {
    return provideInstance();
  }

  public static DashboardsShortcutFactory provideInstance() {
    // A new DashboardsShortcutFactory per call; the shared INSTANCE does not cache what it builds.
    return new DashboardsShortcutFactory();
  }

  public static DashboardsShortcutFactory_Factory create() {
    return INSTANCE;
  }

  public static DashboardsShortcutFactory newDashboardsShortcutFactory() {
    return new DashboardsShortcutFactory();
  }
}
