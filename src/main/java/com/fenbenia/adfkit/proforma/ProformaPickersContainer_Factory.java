/*
 * Supplies ProformaPickersContainer through Dagger's Factory interface by gathering four picker
 * dependencies. The factory keeps one provider each for a ProformaItemPicker, a DatePickerConfig,
 * a UserPickerConfig and an AssetObjectPicker. On get() it resolves all four in that order and
 * passes them to the container constructor in the same order. The picker and user-picker values
 * may come from the sibling factories in this package, which build AssetObjectPicker and
 * UserPickerConfig from repositories.
 */
package com.fenbenia.adfkit.proforma;

import com.fenbenia.adfkit.proforma.picker.AssetObjectPicker;
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker;
import com.fenbenia.adfkit.proforma.picker.UserPickerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig;

public final class ProformaPickersContainer_Factory implements Factory<ProformaPickersContainer> {
  /**
   * Despite its name, this provider yields a ProformaItemPicker, not a config object; it feeds the
   * constructor's first argument.
   */
  private final Provider<ProformaItemPicker> pickerConfigProvider;

  private final Provider<DatePickerConfig> datePickerConfigProvider;

  private final Provider<UserPickerConfig> userPickerConfigProvider;

  private final Provider<AssetObjectPicker> assetObjectPickerProvider;

  /**
   * Keeps the providers without calling them, so no picker is built until get() is invoked.
   */
  public ProformaPickersContainer_Factory(Provider<ProformaItemPicker> pickerConfigProvider,
      Provider<DatePickerConfig> datePickerConfigProvider,
      Provider<UserPickerConfig> userPickerConfigProvider,
      Provider<AssetObjectPicker> assetObjectPickerProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
    this.datePickerConfigProvider = datePickerConfigProvider;
    this.userPickerConfigProvider = userPickerConfigProvider;
    this.assetObjectPickerProvider = assetObjectPickerProvider;
  }

  @Override
  public ProformaPickersContainer get() {
    // Each call builds a new container and resolves all four providers again, so unscoped pickers
    // are also recreated per call.
    return provideInstance(pickerConfigProvider, datePickerConfigProvider, userPickerConfigProvider, assetObjectPickerProvider);
  }

  public static ProformaPickersContainer provideInstance(
      Provider<ProformaItemPicker> pickerConfigProvider,
      Provider<DatePickerConfig> datePickerConfigProvider,
      Provider<UserPickerConfig> userPickerConfigProvider,
      Provider<AssetObjectPicker> assetObjectPickerProvider) {
    // Argument order must match the container constructor: item picker, date config, user config,
    // asset picker; swapping two with compatible types would not be caught.
    return new ProformaPickersContainer(pickerConfigProvider.get(), datePickerConfigProvider.get(), userPickerConfigProvider.get(), assetObjectPickerProvider.get());
  }

  public static ProformaPickersContainer_Factory create(
      Provider<ProformaItemPicker> pickerConfigProvider,
      Provider<DatePickerConfig> datePickerConfigProvider,
      Provider<UserPickerConfig> userPickerConfigProvider,
      Provider<AssetObjectPicker> assetObjectPickerProvider) {
    return new ProformaPickersContainer_Factory(pickerConfigProvider, datePickerConfigProvider, userPickerConfigProvider, assetObjectPickerProvider);
  }

  /**
   * Builds a container from values already resolved, bypassing the providers.
   */
  public static ProformaPickersContainer newProformaPickersContainer(ProformaItemPicker pickerConfig,
      DatePickerConfig datePickerConfig, UserPickerConfig userPickerConfig,
      AssetObjectPicker assetObjectPicker) {
    return new ProformaPickersContainer(pickerConfig, datePickerConfig, userPickerConfig, assetObjectPicker);
  }
}
