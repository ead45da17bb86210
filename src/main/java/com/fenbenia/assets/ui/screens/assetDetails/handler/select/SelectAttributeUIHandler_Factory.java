/*
 * Supplies SelectAttributeUIHandler objects to Dagger, each built around a SelectPickerConfig
 * obtained from the held provider. get() delegates to provideInstance, and
 * newSelectAttributeUIHandler accepts a config directly.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.select;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAttributeUIHandler_Factory implements Factory<SelectAttributeUIHandler> {
  private final Provider<SelectPickerConfig> pickerConfigProvider;

  public SelectAttributeUIHandler_Factory(Provider<SelectPickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public SelectAttributeUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static SelectAttributeUIHandler provideInstance(
      Provider<SelectPickerConfig> pickerConfigProvider) {
    return new SelectAttributeUIHandler(pickerConfigProvider.get());
  }

  public static SelectAttributeUIHandler_Factory create(
      Provider<SelectPickerConfig> pickerConfigProvider) {
    // Returns a new factory per call rather than a shared one, because each factory wraps its own
    // provider. No handler is built until get() runs.
    return new SelectAttributeUIHandler_Factory(pickerConfigProvider);
  }

  public static SelectAttributeUIHandler newSelectAttributeUIHandler(
      SelectPickerConfig pickerConfig) {
    return new SelectAttributeUIHandler(pickerConfig);
  }
}
