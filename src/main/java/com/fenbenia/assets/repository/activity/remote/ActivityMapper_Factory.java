/*
 * Dagger factory for ActivityMapper that holds providers for an attributes mapper and an
 * AdfInteractor. It resolves them only when a mapper is requested. get() calls the static
 * provideInstance, which takes one value from each provider and passes them to the constructor.
 * create() builds a factory from providers, and newActivityMapper takes ready objects.
 */
package com.fenbenia.assets.repository.activity.remote;

import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.adf.AdfInteractor;

public final class ActivityMapper_Factory implements Factory<ActivityMapper> {
  private final Provider<AssetsAttributesMapper> attributesMapperProvider;

  /**
   * This provider is kept unresolved until get() runs, like the attributes mapper provider above.
   */
  private final Provider<AdfInteractor> adfInteractorProvider;

  public ActivityMapper_Factory(Provider<AssetsAttributesMapper> attributesMapperProvider,
      Provider<AdfInteractor> adfInteractorProvider) {
    this.attributesMapperProvider = attributesMapperProvider;
    this.adfInteractorProvider = adfInteractorProvider;
  }

  @Override
  public ActivityMapper get() {
    return provideInstance(attributesMapperProvider, adfInteractorProvider);
  }

  public static ActivityMapper provideInstance(
      Provider<AssetsAttributesMapper> attributesMapperProvider,
      Provider<AdfInteractor> adfInteractorProvider) {
    // Both providers are queried on every call, attributes mapper first. Sharing between mappers
    // depends on the providers supplied.
    return new ActivityMapper(attributesMapperProvider.get(), adfInteractorProvider.get());
  }

  public static ActivityMapper_Factory create(
      Provider<AssetsAttributesMapper> attributesMapperProvider,
      Provider<AdfInteractor> adfInteractorProvider) {
    return new ActivityMapper_Factory(attributesMapperProvider, adfInteractorProvider);
  }

  /**
   * This path is used when both dependencies already exist and no lazy lookup is wanted.
   */
  public static ActivityMapper newActivityMapper(AssetsAttributesMapper attributesMapper,
      AdfInteractor adfInteractor) {
    return new ActivityMapper(attributesMapper, adfInteractor);
  }
}
