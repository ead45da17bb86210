/*
 * Produces ObjectReferencePickerConfig instances for Dagger, each built around an
 * AssetDetailsRepository drawn from the stored provider. get() forwards to provideInstance,
 * create() wraps a provider in a new factory, and newObjectReferencePickerConfig accepts a ready
 * repository instead.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectReferencePickerConfig_Factory implements Factory<ObjectReferencePickerConfig> {
  /**
   * Resolved only inside provideInstance, once for every config built, and never when the factory
   * is constructed.
   */
  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  public ObjectReferencePickerConfig_Factory(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
  }

  @Override
  public ObjectReferencePickerConfig get() {
    return provideInstance(assetDetailsRepositoryProvider);
  }

  public static ObjectReferencePickerConfig provideInstance(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    return new ObjectReferencePickerConfig(assetDetailsRepositoryProvider.get());
  }

  public static ObjectReferencePickerConfig_Factory create(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    return new ObjectReferencePickerConfig_Factory(assetDetailsRepositoryProvider);
  }

  /**
   * Useful where the repository is already in hand, since no provider lookup happens.
   */
  public static ObjectReferencePickerConfig newObjectReferencePickerConfig(
      AssetDetailsRepository assetDetailsRepository) {
    return new ObjectReferencePickerConfig(assetDetailsRepository);
  }
}
