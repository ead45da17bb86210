/*
 * Makes ProjectShortcutFactory objects, which need no inputs, so create hands out the one static
 * INSTANCE of this Factory.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

public final class ProjectShortcutFactory_Factory implements Factory<ProjectShortcutFactory> {
  private static final ProjectShortcutFactory_Factory INSTANCE = new ProjectShortcutFactory_Factory();

  @Override
  public ProjectShortcutFactory get() {
    return provideInstance();
  }

  public static ProjectShortcutFactory provideInstance() {
    // Builds a new ProjectShortcutFactory on every call; only the wrapper itself is shared.
    return new ProjectShortcutFactory();
  }

  public static ProjectShortcutFactory_Factory create() {
    return INSTANCE;
  }

  public static ProjectShortcutFactory newProjectShortcutFactory() {
    return new ProjectShortcutFactory();
  }
}
