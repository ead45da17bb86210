/*
 * Builds AssetSchemaPickerConfig objects for Dagger from a provider of AssetsRepository. The
 * factory keeps the provider and resolves it only when get() runs, so creating the factory builds
 * nothing. Each get() call then pulls a repository and constructs a fresh config.
 */
package com.fenbenia.assets.ui.screens.create.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;

public final class AssetSchemaPickerConfig_Factory implements Factory<AssetSchemaPickerConfig> {
  /**
   * Kept unresolved and asked for a repository once per get() call.
   */
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  public AssetSchemaPickerConfig_Factory(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public AssetSchemaPickerConfig get() {
    return provideInstance(assetsRepositoryProvider);
  }

  public static AssetSchemaPickerConfig provideInstance(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new AssetSchemaPickerConfig(assetsRepositoryProvider.get());
  }

  public static AssetSchemaPickerConfig_Factory create(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new AssetSchemaPickerConfig_Factory(assetsRepositoryProvider);
  }

  public static AssetSchemaPickerConfig newAssetSchemaPickerConfig(
      AssetsRepository assetsRepository) {
    return new AssetSchemaPickerConfig(assetsRepository);
  }
}
