/*
 * Dagger Factory that builds ProfilePreferencesAdaptiveConfigurations from a Context provider and
 * a ProfilePreferencesOptionsNetwork provider. get() defers to the static provideInstance, which
 * asks both providers for values at that moment and calls the constructor, so each get() yields a
 * new instance. create wraps the providers in a factory, and
 * newProfilePreferencesAdaptiveConfigurations builds the object from values already in hand.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePreferencesAdaptiveConfigurations_Factory
    implements Factory<ProfilePreferencesAdaptiveConfigurations> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfilePreferencesOptionsNetwork> optionsNetworkProvider;

  public ProfilePreferencesAdaptiveConfigurations_Factory(
      Provider<Context> contextProvider,
      Provider<ProfilePreferencesOptionsNetwork> optionsNetworkProvider) {
    this.contextProvider = contextProvider;
    this.optionsNetworkProvider = optionsNetworkProvider;
  }

  @Override
  public ProfilePreferencesAdaptiveConfigurations get() {
    return provideInstance(contextProvider, optionsNetworkProvider);
  }

  public static ProfilePreferencesAdaptiveConfigurations provideInstance(
      Provider<Context> contextProvider,
      Provider<ProfilePreferencesOptionsNetwork> optionsNetworkProvider) {
    return new ProfilePreferencesAdaptiveConfigurations(
        contextProvider.get(), optionsNetworkProvider.get());
  }

  public static ProfilePreferencesAdaptiveConfigurations_Factory create(
      Provider<Context> contextProvider,
      Provider<ProfilePreferencesOptionsNetwork> optionsNetworkProvider) {
    return new ProfilePreferencesAdaptiveConfigurations_Factory(
        contextProvider, optionsNetworkProvider);
  }

  public static ProfilePreferencesAdaptiveConfigurations newProfilePreferencesAdaptiveConfigurations(
      Context context, ProfilePreferencesOptionsNetwork optionsNetwork) {
    return new ProfilePreferencesAdaptiveConfigurations(context, optionsNetwork);
  }
}
