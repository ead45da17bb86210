/*
 * Builds DateAttributeUIHandler objects for Dagger, each from an AssetsDatePickerConfig obtained
 * through the held provider. get() delegates to provideInstance, while newDateAttributeUIHandler
 * takes a config that is already built.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.date;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateAttributeUIHandler_Factory implements Factory<DateAttributeUIHandler> {
  private final Provider<AssetsDatePickerConfig> pickerConfigProvider;

  public DateAttributeUIHandler_Factory(Provider<AssetsDatePickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public DateAttributeUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static DateAttributeUIHandler provideInstance(
      Provider<AssetsDatePickerConfig> pickerConfigProvider) {
    // The provider is asked once per handler, so what each handler receives depends on how that
    // provider is scoped.
    return new DateAttributeUIHandler(pickerConfigProvider.get());
  }

  public static DateAttributeUIHandler_Factory create(
      Provider<AssetsDatePickerConfig> pickerConfigProvider) {
    return new DateAttributeUIHandler_Factory(pickerConfigProvider);
  }

  public static DateAttributeUIHandler newDateAttributeUIHandler(
      AssetsDatePickerConfig pickerConfig) {
    return new DateAttributeUIHandler(pickerConfig);
  }
}
