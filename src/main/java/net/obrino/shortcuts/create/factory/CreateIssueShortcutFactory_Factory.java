/*
 * Supplies CreateIssueShortcutFactory objects, each built with a ResourceManager pulled from the
 * held provider.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class CreateIssueShortcutFactory_Factory implements Factory<CreateIssueShortcutFactory> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public CreateIssueShortcutFactory_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public CreateIssueShortcutFactory get() {
    // Shares one construction path with the static methods by delegating to provideInstance. Each
    // call builds a new factory and performs a fresh provider lookup.
    return provideInstance(resourceManagerProvider);
  }

  public static CreateIssueShortcutFactory provideInstance(
      Provider<ResourceManager> resourceManagerProvider) {
    // The ResourceManager obtained here is passed into the constructor and kept by the new object.
    return new CreateIssueShortcutFactory(resourceManagerProvider.get());
  }

  public static CreateIssueShortcutFactory_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new CreateIssueShortcutFactory_Factory(resourceManagerProvider);
  }

  public static CreateIssueShortcutFactory newCreateIssueShortcutFactory(
      ResourceManager resourceManager) {
    // For callers with a ResourceManager in hand, this constructs the factory without going
    // through a provider.
    return new CreateIssueShortcutFactory(resourceManager);
  }
}
