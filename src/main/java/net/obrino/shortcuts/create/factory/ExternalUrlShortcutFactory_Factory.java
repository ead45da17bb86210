/*
 * Makes ExternalUrlShortcutFactory objects without any dependencies, so create always returns the
 * one static INSTANCE of this Factory.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

public final class ExternalUrlShortcutFactory_Factory implements Factory<ExternalUrlShortcutFactory> {
  private static final ExternalUrlShortcutFactory_Factory INSTANCE = new ExternalUrlShortcutFactory_Factory();

  @Override
  public ExternalUrlShortcutFactory get() {
    return provideInstance();
  }

  public static ExternalUrlShortcutFactory provideInstance() {
    // Constructs a fresh ExternalUrlShortcutFactory every time; the shared wrapper caches nothing.
    return new ExternalUrlShortcutFactory();
  }

  public static ExternalUrlShortcutFactory_Factory create() {
    return INSTANCE;
  }

  public static ExternalUrlShortcutFactory newExternalUrlShortcutFactory() {
    return new ExternalUrlShortcutFactory();
  }
}
