/*
 * Supplies AssetObjectPicker via Dagger's Factory interface; it holds a provider of
 * AssetsRepository and, on each get(), resolves the repository and passes it to a new picker.
 */
package com.fenbenia.adfkit.proforma.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;

public final class AssetObjectPicker_Factory implements Factory<AssetObjectPicker> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  public AssetObjectPicker_Factory(Provider<AssetsRepository> assetsRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public AssetObjectPicker get() {
    return provideInstance(assetsRepositoryProvider);
  }

  public static AssetObjectPicker provideInstance(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    // The repository is looked up on every call, so each picker receives whatever the provider
    // returns at that moment.
    return new AssetObjectPicker(assetsRepositoryProvider.get());
  }

  public static AssetObjectPicker_Factory create(
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new AssetObjectPicker_Factory(assetsRepositoryProvider);
  }

  /**
   * Builds a picker from a repository the caller already holds, without any provider.
   */
  public static AssetObjectPicker newAssetObjectPicker(AssetsRepository assetsRepository) {
    return new AssetObjectPicker(assetsRepository);
  }
}
