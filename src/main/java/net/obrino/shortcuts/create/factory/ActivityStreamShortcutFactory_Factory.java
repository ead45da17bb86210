/*
 * Supplies ActivityStreamShortcutFactory objects; the only input is a ResourceManager drawn from
 * the stored provider.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class ActivityStreamShortcutFactory_Factory implements Factory<ActivityStreamShortcutFactory> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ActivityStreamShortcutFactory_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ActivityStreamShortcutFactory get() {
    // get delegates to provideInstance, so the injection path and the static path construct the
    // object the same way, and each call yields a new factory.
    return provideInstance(resourceManagerProvider);
  }

  public static ActivityStreamShortcutFactory provideInstance(
      Provider<ResourceManager> resourceManagerProvider) {
    // The ResourceManager is resolved once per construction and kept by the new factory.
    return new ActivityStreamShortcutFactory(resourceManagerProvider.get());
  }

  public static ActivityStreamShortcutFactory_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ActivityStreamShortcutFactory_Factory(resourceManagerProvider);
  }

  /**
   * Builds from a ResourceManager already in hand, with no provider lookup.
   */
  public static ActivityStreamShortcutFactory newActivityStreamShortcutFactory(
      ResourceManager resourceManager) {
    return new ActivityStreamShortcutFactory(resourceManager);
  }
}
