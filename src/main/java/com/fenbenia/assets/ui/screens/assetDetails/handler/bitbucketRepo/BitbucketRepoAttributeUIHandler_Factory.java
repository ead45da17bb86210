/*
 * Produces BitbucketRepoAttributeUIHandler instances, each built around a
 * BitbucketRepoPickerConfig taken from a stored Provider. get() calls provideInstance, which asks
 * the provider for a config and passes it to the handler constructor; create wraps a provider,
 * while newBitbucketRepoAttributeUIHandler takes a config directly.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitbucketRepoAttributeUIHandler_Factory implements Factory<BitbucketRepoAttributeUIHandler> {
  private final Provider<BitbucketRepoPickerConfig> pickerConfigProvider;

  public BitbucketRepoAttributeUIHandler_Factory(
      Provider<BitbucketRepoPickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public BitbucketRepoAttributeUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static BitbucketRepoAttributeUIHandler provideInstance(
      Provider<BitbucketRepoPickerConfig> pickerConfigProvider) {
    // Each call asks the provider again and builds a new handler, so handlers share a config only
    // if the provider returns the same one.
    return new BitbucketRepoAttributeUIHandler(pickerConfigProvider.get());
  }

  public static BitbucketRepoAttributeUIHandler_Factory create(
      Provider<BitbucketRepoPickerConfig> pickerConfigProvider) {
    return new BitbucketRepoAttributeUIHandler_Factory(pickerConfigProvider);
  }

  public static BitbucketRepoAttributeUIHandler newBitbucketRepoAttributeUIHandler(
      BitbucketRepoPickerConfig pickerConfig) {
    return new BitbucketRepoAttributeUIHandler(pickerConfig);
  }
}
