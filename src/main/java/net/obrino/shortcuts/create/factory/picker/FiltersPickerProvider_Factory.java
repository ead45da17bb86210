/*
 * Supplies FiltersPickerProvider instances to Dagger from a FiltersRepository provider and a
 * ResourceManager provider. get passes the stored providers to provideInstance, which resolves
 * them and constructs a fresh object on every call, and the factory itself keeps no built
 * instance. create only captures the providers and defers any lookup until get, while
 * newFiltersPickerProvider builds directly from instances already in hand.
 */
package net.obrino.shortcuts.create.factory.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class FiltersPickerProvider_Factory implements Factory<FiltersPickerProvider> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public FiltersPickerProvider_Factory(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public FiltersPickerProvider get() {
    return provideInstance(filtersRepositoryProvider, resourceManagerProvider);
  }

  public static FiltersPickerProvider provideInstance(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Argument order must match the constructor, with the repository first and the resource
    // manager second, each resolved left to right.
    return new FiltersPickerProvider(filtersRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static FiltersPickerProvider_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new FiltersPickerProvider_Factory(filtersRepositoryProvider, resourceManagerProvider);
  }

  public static FiltersPickerProvider newFiltersPickerProvider(
      FiltersRepository filtersRepository, ResourceManager resourceManager) {
    return new FiltersPickerProvider(filtersRepository, resourceManager);
  }
}
