/*
 * Dagger factory for ProfileNotificationsSource. get and provideInstance build a new source with
 * its own empty cache on every call, so settings are shared only among holders of the same source
 * object. create wraps the provider, and newProfileNotificationsSource builds from a network
 * object already in hand.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileNotificationsSource_Factory implements Factory<ProfileNotificationsSource> {
  private final Provider<ProfileNotificationsNetwork> notificationsNetworkProvider;

  public ProfileNotificationsSource_Factory(
      Provider<ProfileNotificationsNetwork> notificationsNetworkProvider) {
    this.notificationsNetworkProvider = notificationsNetworkProvider;
  }

  @Override
  public ProfileNotificationsSource get() {
    return provideInstance(notificationsNetworkProvider);
  }

  public static ProfileNotificationsSource provideInstance(
      Provider<ProfileNotificationsNetwork> notificationsNetworkProvider) {
    // A new source starts with no load stream, so its first read goes to the network.
    return new ProfileNotificationsSource(notificationsNetworkProvider.get());
  }

  public static ProfileNotificationsSource_Factory create(
      Provider<ProfileNotificationsNetwork> notificationsNetworkProvider) {
    return new ProfileNotificationsSource_Factory(notificationsNetworkProvider);
  }

  public static ProfileNotificationsSource newProfileNotificationsSource(
      ProfileNotificationsNetwork notificationsNetwork) {
    return new ProfileNotificationsSource(notificationsNetwork);
  }
}
