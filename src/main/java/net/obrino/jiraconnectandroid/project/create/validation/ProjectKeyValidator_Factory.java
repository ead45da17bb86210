/*
 * Builds ProjectKeyValidator objects around a ResourceManager. get goes through provideInstance,
 * which takes the ResourceManager from the stored provider and constructs a new validator on every
 * call. newProjectKeyValidator does the same with a ResourceManager the caller already has.
 */
package net.obrino.jiraconnectandroid.project.create.validation;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectKeyValidator_Factory implements Factory<ProjectKeyValidator> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ProjectKeyValidator_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ProjectKeyValidator get() {
    return provideInstance(resourceManagerProvider);
  }

  public static ProjectKeyValidator provideInstance(
      Provider<ResourceManager> resourceManagerProvider) {
    // The provider is asked again on every call, so whether validators share one ResourceManager
    // depends on how that provider is scoped.
    return new ProjectKeyValidator(resourceManagerProvider.get());
  }

  public static ProjectKeyValidator_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ProjectKeyValidator_Factory(resourceManagerProvider);
  }

  public static ProjectKeyValidator newProjectKeyValidator(ResourceManager resourceManager) {
    return new ProjectKeyValidator(resourceManager);
  }
}
