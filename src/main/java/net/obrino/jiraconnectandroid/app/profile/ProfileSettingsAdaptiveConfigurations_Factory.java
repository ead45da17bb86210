/*
 * Dagger Factory for ProfileSettingsAdaptiveConfigurations, whose only dependency is a Context.
 * get() routes through provideInstance, which reads the provider and calls the constructor every
 * time. create builds the factory from a provider, and newProfileSettingsAdaptiveConfigurations
 * builds the object from a ready Context.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingsAdaptiveConfigurations_Factory
    implements Factory<ProfileSettingsAdaptiveConfigurations> {
  private final Provider<Context> contextProvider;

  public ProfileSettingsAdaptiveConfigurations_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileSettingsAdaptiveConfigurations get() {
    return provideInstance(contextProvider);
  }

  public static ProfileSettingsAdaptiveConfigurations provideInstance(
      Provider<Context> contextProvider) {
    // A new instance per call also means the language names are loaded from resources again each
    // time.
    return new ProfileSettingsAdaptiveConfigurations(contextProvider.get());
  }

  public static ProfileSettingsAdaptiveConfigurations_Factory create(
      Provider<Context> contextProvider) {
    return new ProfileSettingsAdaptiveConfigurations_Factory(contextProvider);
  }

  public static ProfileSettingsAdaptiveConfigurations newProfileSettingsAdaptiveConfigurations(
      Context context) {
    return new ProfileSettingsAdaptiveConfigurations(context);
  }
}
