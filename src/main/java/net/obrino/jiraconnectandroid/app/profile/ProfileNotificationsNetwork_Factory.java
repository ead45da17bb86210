/*
 * Dagger factory for ProfileNotificationsNetwork, combining providers of NetworkConfig,
 * DeviceConfig and UserConfig. get and provideInstance resolve all three providers and build a new
 * network object per call, with no caching. create wraps the providers, and
 * newProfileNotificationsNetwork builds from instances already in hand.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileNotificationsNetwork_Factory implements Factory<ProfileNotificationsNetwork> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<UserConfig> userConfigProvider;

  public ProfileNotificationsNetwork_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<UserConfig> userConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.userConfigProvider = userConfigProvider;
  }

  @Override
  public ProfileNotificationsNetwork get() {
    return provideInstance(networkConfigProvider, deviceConfigProvider, userConfigProvider);
  }

  public static ProfileNotificationsNetwork provideInstance(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<UserConfig> userConfigProvider) {
    // Arguments follow the constructor order: network, device, then user config. All three are
    // resolved here, when the object is built, rather than on first use.
    return new ProfileNotificationsNetwork(
        networkConfigProvider.get(), deviceConfigProvider.get(), userConfigProvider.get());
  }

  public static ProfileNotificationsNetwork_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<UserConfig> userConfigProvider) {
    return new ProfileNotificationsNetwork_Factory(
        networkConfigProvider, deviceConfigProvider, userConfigProvider);
  }

  /**
   * Skips the providers, for callers that already hold all three config objects.
   */
  public static ProfileNotificationsNetwork newProfileNotificationsNetwork(
      NetworkConfig networkConfig, DeviceConfig deviceConfig, UserConfig userConfig) {
    return new ProfileNotificationsNetwork(networkConfig, deviceConfig, userConfig);
  }
}
