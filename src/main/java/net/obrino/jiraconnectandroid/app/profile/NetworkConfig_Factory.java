/*
 * Dagger factory for NetworkConfig, which depends only on an AppAuthAccessProvider. get and
 * provideInstance resolve the provider and build a new NetworkConfig each time. create wraps the
 * provider in a factory, and newNetworkConfig builds from an instance already in hand.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider;

public final class NetworkConfig_Factory implements Factory<NetworkConfig> {
  private final Provider<AppAuthAccessProvider> filtersAppAccountRepositoryProvider;

  public NetworkConfig_Factory(Provider<AppAuthAccessProvider> filtersAppAccountRepositoryProvider) {
    this.filtersAppAccountRepositoryProvider = filtersAppAccountRepositoryProvider;
  }

  @Override
  public NetworkConfig get() {
    return provideInstance(filtersAppAccountRepositoryProvider);
  }

  public static NetworkConfig provideInstance(
      Provider<AppAuthAccessProvider> filtersAppAccountRepositoryProvider) {
    // Each new NetworkConfig also captures AsyncRestClient.getInstance() in its field initializer,
    // which runs as part of this construction.
    return new NetworkConfig(filtersAppAccountRepositoryProvider.get());
  }

  public static NetworkConfig_Factory create(
      Provider<AppAuthAccessProvider> filtersAppAccountRepositoryProvider) {
    return new NetworkConfig_Factory(filtersAppAccountRepositoryProvider);
  }

  public static NetworkConfig newNetworkConfig(
      AppAuthAccessProvider filtersAppAccountRepository) {
    return new NetworkConfig(filtersAppAccountRepository);
  }
}
