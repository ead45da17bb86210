/*
 * Makes SdQueueShortcutFactory objects, which have no dependencies, so create always returns one
 * static INSTANCE of this Factory.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

public final class SdQueueShortcutFactory_Factory implements Factory<SdQueueShortcutFactory> {
  private static final SdQueueShortcutFactory_Factory INSTANCE = new SdQueueShortcutFactory_Factory();

  @Override
  public SdQueueShortcutFactory get() {
    return provideInstance();
  }

  public static SdQueueShortcutFactory provideInstance() {
    // Each call returns a new SdQueueShortcutFactory; the shared wrapper holds no cached product.
    return new SdQueueShortcutFactory();
  }

  public static SdQueueShortcutFactory_Factory create() {
    return INSTANCE;
  }

  public static SdQueueShortcutFactory newSdQueueShortcutFactory() {
    return new SdQueueShortcutFactory();
  }
}
