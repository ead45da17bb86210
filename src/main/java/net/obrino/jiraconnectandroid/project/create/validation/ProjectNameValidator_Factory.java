/*
 * Builds ProjectNameValidator objects around a ResourceManager. get goes through provideInstance,
 * which takes the ResourceManager from the stored provider and constructs a new validator on every
 * call. newProjectNameValidator does the same with a ResourceManager the caller already has.
 */
package net.obrino.jiraconnectandroid.project.create.validation;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectNameValidator_Factory implements Factory<ProjectNameValidator> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ProjectNameValidator_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ProjectNameValidator get() {
    return provideInstance(resourceManagerProvider);
  }

  public static ProjectNameValidator provideInstance(
      Provider<ResourceManager> resourceManagerProvider) {
    // The provider is asked again on every call, so whether validators share one ResourceManager
    // depends on how that provider is scoped.
    return new ProjectNameValidator(resourceManagerProvider.get());
  }

  public static ProjectNameValidator_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ProjectNameValidator_Factory(resourceManagerProvider);
  }

  public static ProjectNameValidator newProjectNameValidator(ResourceManager resourceManager) {
    return new ProjectNameValidator(resourceManager);
  }
}
