/*
 * Builds ProjectAttributeUIHandler objects for Dagger from a ProjectPickerConfig obtained via the
 * stored provider. create() wraps a provider, get() builds through provideInstance, and
 * newProjectAttributeUIHandler skips the provider when a config is at hand.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.project;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectAttributeUIHandler_Factory implements Factory<ProjectAttributeUIHandler> {
  /**
   * Kept unresolved until a handler is requested, so constructing the factory does no work.
   */
  private final Provider<ProjectPickerConfig> pickerConfigProvider;

  public ProjectAttributeUIHandler_Factory(Provider<ProjectPickerConfig> pickerConfigProvider) {
    this.pickerConfigProvider = pickerConfigProvider;
  }

  @Override
  public ProjectAttributeUIHandler get() {
    return provideInstance(pickerConfigProvider);
  }

  public static ProjectAttributeUIHandler provideInstance(
      Provider<ProjectPickerConfig> pickerConfigProvider) {
    return new ProjectAttributeUIHandler(pickerConfigProvider.get());
  }

  public static ProjectAttributeUIHandler_Factory create(
      Provider<ProjectPickerConfig> pickerConfigProvider) {
    return new ProjectAttributeUIHandler_Factory(pickerConfigProvider);
  }

  public static ProjectAttributeUIHandler newProjectAttributeUIHandler(
      ProjectPickerConfig pickerConfig) {
    return new ProjectAttributeUIHandler(pickerConfig);
  }
}
