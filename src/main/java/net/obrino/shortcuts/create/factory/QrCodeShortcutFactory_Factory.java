/*
 * Supplies QrCodeShortcutFactory objects, each built with a ResourceManager taken from the stored
 * provider.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class QrCodeShortcutFactory_Factory implements Factory<QrCodeShortcutFactory> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public QrCodeShortcutFactory_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public QrCodeShortcutFactory get() {
    // Delegates to provideInstance, so each call resolves the provider again and returns a new
    // factory.
    return provideInstance(resourceManagerProvider);
  }

  public static QrCodeShortcutFactory provideInstance(
      Provider<ResourceManager> resourceManagerProvider) {
    // The resolved ResourceManager is handed to the constructor and kept by the new factory.
    return new QrCodeShortcutFactory(resourceManagerProvider.get());
  }

  public static QrCodeShortcutFactory_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new QrCodeShortcutFactory_Factory(resourceManagerProvider);
  }

  /**
   * Constructs directly from a ResourceManager already in hand, with no provider lookup.
   */
  public static QrCodeShortcutFactory newQrCodeShortcutFactory(ResourceManager resourceManager) {
    return new QrCodeShortcutFactory(resourceManager);
  }
}
