/*
 * Builds ActivityOptionsRepository objects, each constructed with one ResourceManager taken from
 * the stored provider.
 */
package net.obrino.shortcuts.create.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class ActivityOptionsRepository_Factory implements Factory<ActivityOptionsRepository> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ActivityOptionsRepository_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ActivityOptionsRepository get() {
    // A new repository comes back on every call, and the ResourceManager is fetched from the
    // provider each time rather than cached in this class.
    return provideInstance(resourceManagerProvider);
  }

  public static ActivityOptionsRepository provideInstance(
      Provider<ResourceManager> resourceManagerProvider) {
    // The ResourceManager is read once, at construction, so the returned repository keeps that
    // instance.
    return new ActivityOptionsRepository(resourceManagerProvider.get());
  }

  public static ActivityOptionsRepository_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ActivityOptionsRepository_Factory(resourceManagerProvider);
  }

  /**
   * Direct construction path for a ResourceManager already in hand, touching no provider.
   */
  public static ActivityOptionsRepository newActivityOptionsRepository(
      ResourceManager resourceManager) {
    return new ActivityOptionsRepository(resourceManager);
  }
}
