/*
 * Supplies ObjectReferenceUIHandler objects to Dagger, building each around an
 * ObjectReferencePickerConfig pulled from the held provider. get() and provideInstance follow the
 * same path, and newObjectReferenceUIHandler takes a config directly.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectReferenceUIHandler_Factory implements Factory<ObjectReferenceUIHandler> {
  private final Provider<ObjectReferencePickerConfig> pickerConfigProvider;

  public ObjectReferenceUIHandler_Factory(
      Provider<ObjectReferencePickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public ObjectReferenceUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static ObjectReferenceUIHandler provideInstance(
      Provider<ObjectReferencePickerConfig> pickerConfigProvider) {
    // Every call builds a new handler and asks the provider again, so two get() calls give two
    // distinct handlers.
    return new ObjectReferenceUIHandler(pickerConfigProvider.get());
  }

  public static ObjectReferenceUIHandler_Factory create(
      Provider<ObjectReferencePickerConfig> pickerConfigProvider) {
    return new ObjectReferenceUIHandler_Factory(pickerConfigProvider);
  }

  public static ObjectReferenceUIHandler newObjectReferenceUIHandler(
      ObjectReferencePickerConfig pickerConfig) {
    return new ObjectReferenceUIHandler(pickerConfig);
  }
}
