/*
 * Builds UserAttributeUIHandler objects for Dagger from a UserPickerConfig provider, resolved
 * lazily. get() runs provideInstance, which reads the provider and constructs a new handler on
 * each call. The static methods let callers build either the factory or a handler directly.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAttributeUIHandler_Factory implements Factory<UserAttributeUIHandler> {
  private final Provider<UserPickerConfig> pickerConfigProvider;

  public UserAttributeUIHandler_Factory(Provider<UserPickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public UserAttributeUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static UserAttributeUIHandler provideInstance(
      Provider<UserPickerConfig> pickerConfigProvider) {
    // No caching happens here; any sharing of the config depends only on the provider passed in.
    return new UserAttributeUIHandler(pickerConfigProvider.get());
  }

  public static UserAttributeUIHandler_Factory create(
      Provider<UserPickerConfig> pickerConfigProvider) {
    return new UserAttributeUIHandler_Factory(pickerConfigProvider);
  }

  public static UserAttributeUIHandler newUserAttributeUIHandler(UserPickerConfig pickerConfig) {
    return new UserAttributeUIHandler(pickerConfig);
  }
}
