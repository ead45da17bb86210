/*
 * Produces BitbucketRepoPickerConfig objects, each wrapping an AssetDetailsRepository from a
 * stored Provider. get() delegates to provideInstance, which resolves the repository and passes it
 * to the config constructor; create builds the factory from a provider, and
 * newBitbucketRepoPickerConfig takes a repository directly. These configs are what
 * BitbucketRepoAttributeUIHandler is built with.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitbucketRepoPickerConfig_Factory implements Factory<BitbucketRepoPickerConfig> {
  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  public BitbucketRepoPickerConfig_Factory(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
  }

  @Override
  public BitbucketRepoPickerConfig get() {
    return provideInstance(assetDetailsRepositoryProvider);
  }

  public static BitbucketRepoPickerConfig provideInstance(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    // A new config is made on every call, holding whatever repository the provider returns.
    return new BitbucketRepoPickerConfig(assetDetailsRepositoryProvider.get());
  }

  public static BitbucketRepoPickerConfig_Factory create(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    return new BitbucketRepoPickerConfig_Factory(assetDetailsRepositoryProvider);
  }

  public static BitbucketRepoPickerConfig newBitbucketRepoPickerConfig(
      AssetDetailsRepository assetDetailsRepository) {
    return new BitbucketRepoPickerConfig(assetDetailsRepository);
  }
}
