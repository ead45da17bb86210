/*
 * Makes FiltersShortcutFactory objects, which take no inputs, so create returns one static
 * INSTANCE of this Factory rather than a new wrapper.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

public final class FiltersShortcutFactory_Factory implements Factory<FiltersShortcutFactory> {
  private static final FiltersShortcutFactory_Factory INSTANCE = new FiltersShortcutFactory_Factory();

  @Override
  public FiltersShortcutFactory get() {
    return provideInstance();
  }

  public static FiltersShortcutFactory provideInstance() {
    // Each call constructs a new FiltersShortcutFactory; nothing is cached between calls.
    return new FiltersShortcutFactory();
  }

  public static FiltersShortcutFactory_Factory create() {
    return INSTANCE;
  }

  public static FiltersShortcutFactory newFiltersShortcutFactory() {
    return new FiltersShortcutFactory();
  }
}
