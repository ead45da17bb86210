/*
 * Builds UserPickerConfig objects for Dagger, each wrapping an AssetDetailsRepository read from a
 * provider when get() runs. create and the constructor only store the provider, so the repository
 * is not needed until the first request.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.user;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPickerConfig_Factory implements Factory<UserPickerConfig> {
  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  public UserPickerConfig_Factory(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
  }

  @Override
  public UserPickerConfig get() {
    return provideInstance(assetDetailsRepositoryProvider);
  }

  public static UserPickerConfig provideInstance(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    // Creates a new config on every call and resolves the repository provider each time. Whether
    // the same repository instance comes back is up to that provider.
    return new UserPickerConfig(assetDetailsRepositoryProvider.get());
  }

  public static UserPickerConfig_Factory create(
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    return new UserPickerConfig_Factory(assetDetailsRepositoryProvider);
  }

  /**
   * Direct path for callers holding a repository already, skipping the provider.
   */
  public static UserPickerConfig newUserPickerConfig(AssetDetailsRepository assetDetailsRepository) {
    return new UserPickerConfig(assetDetailsRepository);
  }
}
