/*
 * Supplies ShortcutsEncryptionManager objects through the Factory interface; with no dependencies,
 * one shared factory serves all callers and each get() builds a new manager.
 */
package net.obrino.shortcuts.main;

import dagger.internal.Factory;

public final class ShortcutsEncryptionManager_Factory implements Factory<ShortcutsEncryptionManager> {
  /**
   * With no fields, this single instance can be handed to every caller of create().
   */
  private static final ShortcutsEncryptionManager_Factory INSTANCE = new ShortcutsEncryptionManager_Factory();

  @Override
  public ShortcutsEncryptionManager get() {
    return provideInstance();
  }

  public static ShortcutsEncryptionManager provideInstance() {
    return new ShortcutsEncryptionManager();
  }

  public static ShortcutsEncryptionManager_Factory create() {
    return INSTANCE;
  }

  public static ShortcutsEncryptionManager newShortcutsEncryptionManager() {
    return new ShortcutsEncryptionManager();
  }
}
