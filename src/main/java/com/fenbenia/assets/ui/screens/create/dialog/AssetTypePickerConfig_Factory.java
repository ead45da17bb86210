/*
 * Builds AssetTypePickerConfig objects for Dagger. Each one wraps an AssetsRepository that is
 * taken from the stored provider at the moment get() is called.
 */
package com.fenbenia.assets.ui.screens.create.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;

public final class AssetTypePickerConfig_Factory implements Factory<AssetTypePickerConfig> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  public AssetTypePickerConfig_Factory(Provider<AssetsRepository> assetsRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public AssetTypePickerConfig get() {
    return provideInstance(assetsRepositoryProvider);
  }

  /**
   * Every call constructs a new config, so the factory never caches one; create() only wraps the
   * provider.
   */
  public static AssetTypePickerConfig provideInstance(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new AssetTypePickerConfig(assetsRepositoryProvider.get());
  }

  public static AssetTypePickerConfig_Factory create(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new AssetTypePickerConfig_Factory(assetsRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository.
   */
  public static AssetTypePickerConfig newAssetTypePickerConfig(
      AssetsRepository assetsRepository) {
    return new AssetTypePickerConfig(assetsRepository);
  }
}
