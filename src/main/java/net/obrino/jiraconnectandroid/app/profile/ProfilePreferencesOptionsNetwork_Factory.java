/*
 * Dagger Factory for ProfilePreferencesOptionsNetwork. get() and the static provideInstance pull a
 * NetworkConfig and a Context from their providers on every call and build a new network helper.
 * create wraps the two providers, and newProfilePreferencesOptionsNetwork builds one from values
 * already in hand; every path passes the config first, then the context.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePreferencesOptionsNetwork_Factory
    implements Factory<ProfilePreferencesOptionsNetwork> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<Context> contextProvider;

  public ProfilePreferencesOptionsNetwork_Factory(
      Provider<NetworkConfig> networkConfigProvider, Provider<Context> contextProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePreferencesOptionsNetwork get() {
    // Providers are queried at call time, not when the factory is made, so each instance gets
    // whatever the providers return then.
    return provideInstance(networkConfigProvider, contextProvider);
  }

  public static ProfilePreferencesOptionsNetwork provideInstance(
      Provider<NetworkConfig> networkConfigProvider, Provider<Context> contextProvider) {
    return new ProfilePreferencesOptionsNetwork(networkConfigProvider.get(), contextProvider.get());
  }

  public static ProfilePreferencesOptionsNetwork_Factory create(
      Provider<NetworkConfig> networkConfigProvider, Provider<Context> contextProvider) {
    return new ProfilePreferencesOptionsNetwork_Factory(networkConfigProvider, contextProvider);
  }

  public static ProfilePreferencesOptionsNetwork newProfilePreferencesOptionsNetwork(
      NetworkConfig networkConfig, Context context) {
    return new ProfilePreferencesOptionsNetwork(networkConfig, context);
  }
}
