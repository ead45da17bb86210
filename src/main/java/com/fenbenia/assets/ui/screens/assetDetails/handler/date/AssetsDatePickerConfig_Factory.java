/*
 * Supplies AssetsDatePickerConfig objects through Dagger's Factory interface with no dependencies,
 * using one shared stateless factory.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.date;

import dagger.internal.Factory;

public final class AssetsDatePickerConfig_Factory implements Factory<AssetsDatePickerConfig> {
  private static final AssetsDatePickerConfig_Factory INSTANCE = new AssetsDatePickerConfig_Factory();

  @Override
  public AssetsDatePickerConfig get() {
    return provideInstance();
  }

  /**
   * Builds a fresh config on every call, so get() never returns the same object twice.
   */
  public static AssetsDatePickerConfig provideInstance() {
    return new AssetsDatePickerConfig();
  }

  public static AssetsDatePickerConfig_Factory create() {
    return INSTANCE;
  }

  public static AssetsDatePickerConfig newAssetsDatePickerConfig() {
    return new AssetsDatePickerConfig();
  }
}
