/*
 * Produces SelectPickerConfig objects for Dagger, each wrapping an AssetDetailsRepository drawn
 * from the stored provider when building. It takes the same repository type as
 * ObjectReferencePickerConfig_Factory, and newSelectPickerConfig builds from a repository the
 * caller supplies.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.select;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPickerConfig_Factory implements Factory<SelectPickerConfig> {
  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  public SelectPickerConfig_Factory(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
  }

  @Override
  public SelectPickerConfig get() {
    return provideInstance(assetDetailsRepositoryProvider);
  }

  public static SelectPickerConfig provideInstance(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    // The provider is consulted afresh on each call, never in the factory's constructor, and every
    // call yields a new config.
    return new SelectPickerConfig(assetDetailsRepositoryProvider.get());
  }

  public static SelectPickerConfig_Factory create(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    return new SelectPickerConfig_Factory(assetDetailsRepositoryProvider);
  }

  public static SelectPickerConfig newSelectPickerConfig(
      AssetDetailsRepository assetDetailsRepository) {
    return new SelectPickerConfig(assetDetailsRepository);
  }
}
