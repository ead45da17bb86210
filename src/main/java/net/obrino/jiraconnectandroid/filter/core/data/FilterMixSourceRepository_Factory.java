/*
 * Dagger factory that builds FilterMixSourceRepository from four providers: the server, cloud and
 * universal filter networks and the AuthAccessProvider. get() delegates to provideInstance, which
 * resolves each provider at that moment and calls the constructor. Every get() therefore yields a
 * new repository, and this class itself keeps no instance.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;

public final class FilterMixSourceRepository_Factory implements Factory<FilterMixSourceRepository> {
  private final Provider<FilterServerNetwork> filterServerNetworkProvider;

  private final Provider<FilterCloudNetwork> filterCloudNetworkProvider;

  private final Provider<FilterUniversalNetwork> filterUniversalNetworkProvider;

  /**
   * Holds a Provider of AuthAccessProvider, not the AuthAccessProvider itself, so get() must be
   * called on it before use.
   */
  private final Provider<AuthAccessProvider> authAccessProvider;

  public FilterMixSourceRepository_Factory(
      Provider<FilterServerNetwork> filterServerNetworkProvider,
      Provider<FilterCloudNetwork> filterCloudNetworkProvider,
      Provider<FilterUniversalNetwork> filterUniversalNetworkProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    this.filterServerNetworkProvider = filterServerNetworkProvider;
    this.filterCloudNetworkProvider = filterCloudNetworkProvider;
    this.filterUniversalNetworkProvider = filterUniversalNetworkProvider;
    this.authAccessProvider = authAccessProvider;
  }

  @Override
  public FilterMixSourceRepository get() {
    return provideInstance(filterServerNetworkProvider, filterCloudNetworkProvider, filterUniversalNetworkProvider, authAccessProvider);
  }

  public static FilterMixSourceRepository provideInstance(
      Provider<FilterServerNetwork> filterServerNetworkProvider,
      Provider<FilterCloudNetwork> filterCloudNetworkProvider,
      Provider<FilterUniversalNetwork> filterUniversalNetworkProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    // The arguments must stay in the constructor's order: server, cloud, universal, then auth.
    return new FilterMixSourceRepository(filterServerNetworkProvider.get(), filterCloudNetworkProvider.get(), filterUniversalNetworkProvider.get(), authAccessProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them; resolution waits for get().
   */
  public static FilterMixSourceRepository_Factory create(
      Provider<FilterServerNetwork> filterServerNetworkProvider,
      Provider<FilterCloudNetwork> filterCloudNetworkProvider,
      Provider<FilterUniversalNetwork> filterUniversalNetworkProvider,
      Provider<AuthAccessProvider> authAccessProvider) {
    return new FilterMixSourceRepository_Factory(filterServerNetworkProvider, filterCloudNetworkProvider, filterUniversalNetworkProvider, authAccessProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved, bypassing the providers.
   */
  public static FilterMixSourceRepository newFilterMixSourceRepository(
      FilterServerNetwork filterServerNetwork, FilterCloudNetwork filterCloudNetwork,
      FilterUniversalNetwork filterUniversalNetwork, AuthAccessProvider authAccessProvider) {
    return new FilterMixSourceRepository(filterServerNetwork, filterCloudNetwork, filterUniversalNetwork, authAccessProvider);
  }
}
