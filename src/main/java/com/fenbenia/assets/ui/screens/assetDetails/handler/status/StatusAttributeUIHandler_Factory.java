/*
 * Builds StatusAttributeUIHandler objects for Dagger from a StatusPickerConfig provider. The
 * provider is stored as given and resolved only when a handler is requested. Each get() goes
 * through provideInstance, so every call creates a new handler around whatever config the provider
 * returns then.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.status;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusAttributeUIHandler_Factory implements Factory<StatusAttributeUIHandler> {
  private final Provider<StatusPickerConfig> pickerConfigProvider;

  public StatusAttributeUIHandler_Factory(Provider<StatusPickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public StatusAttributeUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static StatusAttributeUIHandler provideInstance(
      Provider<StatusPickerConfig> pickerConfigProvider) {
    return new StatusAttributeUIHandler(pickerConfigProvider.get());
  }

  public static StatusAttributeUIHandler_Factory create(
      Provider<StatusPickerConfig> pickerConfigProvider) {
    return new StatusAttributeUIHandler_Factory(pickerConfigProvider);
  }

  /**
   * Bypasses providers for callers that already hold a resolved config; the result matches what
   * provideInstance builds.
   */
  public static StatusAttributeUIHandler newStatusAttributeUIHandler(
      StatusPickerConfig pickerConfig) {
    return new StatusAttributeUIHandler(pickerConfig);
  }
}
