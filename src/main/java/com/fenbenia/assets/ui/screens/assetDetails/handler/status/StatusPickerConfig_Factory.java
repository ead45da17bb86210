/*
 * Builds StatusPickerConfig objects for Dagger, each wrapping an AssetDetailsRepository pulled
 * from a provider at request time. get() delegates to provideInstance, and create only wraps the
 * provider, so building this factory never touches the repository.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.status;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusPickerConfig_Factory implements Factory<StatusPickerConfig> {
  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  public StatusPickerConfig_Factory(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
  }

  @Override
  public StatusPickerConfig get() {
    return provideInstance(assetDetailsRepositoryProvider);
  }

  public static StatusPickerConfig provideInstance(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    // The repository is fetched here rather than in the constructor. A null provider passed to
    // create therefore fails only at this point, and a new config is built on every call.
    return new StatusPickerConfig(assetDetailsRepositoryProvider.get());
  }

  public static StatusPickerConfig_Factory create(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    return new StatusPickerConfig_Factory(assetDetailsRepositoryProvider);
  }

  public static StatusPickerConfig newStatusPickerConfig(AssetDetailsRepository assetDetailsRepository) {
    return new StatusPickerConfig(assetDetailsRepository);
  }
}
