/*
 * Builds GroupAttributeUIHandler objects for Dagger from a GroupsPickerConfig supplied by the
 * stored provider. get() and the static provideInstance share one construction path, and
 * newGroupAttributeUIHandler bypasses the provider.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.group;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupAttributeUIHandler_Factory implements Factory<GroupAttributeUIHandler> {
  private final Provider<GroupsPickerConfig> pickerConfigProvider;

  public GroupAttributeUIHandler_Factory(Provider<GroupsPickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public GroupAttributeUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static GroupAttributeUIHandler provideInstance(
      Provider<GroupsPickerConfig> pickerConfigProvider) {
    return new GroupAttributeUIHandler(pickerConfigProvider.get());
  }

  public static GroupAttributeUIHandler_Factory create(
      Provider<GroupsPickerConfig> pickerConfigProvider) {
    // Wraps the given provider in a new factory on each call. Nothing is cached, and no handler is
    // built until get() runs.
    return new GroupAttributeUIHandler_Factory(pickerConfigProvider);
  }

  public static GroupAttributeUIHandler newGroupAttributeUIHandler(
      GroupsPickerConfig pickerConfig) {
    return new GroupAttributeUIHandler(pickerConfig);
  }
}
