/*
 * Builds SearchShortcutFactory objects for Dagger from a single ResourceManager source. The
 * instance method get and the static provideInstance resolve the provider only when an object is
 * built. create gives wiring code a factory, and newSearchShortcutFactory builds an object
 * directly from a ResourceManager.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class SearchShortcutFactory_Factory implements Factory<SearchShortcutFactory> {
  /**
   * Held unresolved; it is asked for a ResourceManager once per get call.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  public SearchShortcutFactory_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SearchShortcutFactory get() {
    return provideInstance(resourceManagerProvider);
  }

  public static SearchShortcutFactory provideInstance(
      Provider<ResourceManager> resourceManagerProvider) {
    return new SearchShortcutFactory(resourceManagerProvider.get());
  }

  public static SearchShortcutFactory_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new SearchShortcutFactory_Factory(resourceManagerProvider);
  }

  public static SearchShortcutFactory newSearchShortcutFactory(ResourceManager resourceManager) {
    return new SearchShortcutFactory(resourceManager);
  }
}
