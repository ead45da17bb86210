/*
 * Dagger factory that builds FilterRetrofitServerNetwork from an OkHttpContainer provider. get and
 * provideInstance ask the provider for a container on every call, so each call constructs a new
 * network instance. create wraps a provider, while newFilterRetrofitServerNetwork takes a
 * container that already exists.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;

public final class FilterRetrofitServerNetwork_Factory implements Factory<FilterRetrofitServerNetwork> {
  /**
   * Kept as a provider rather than resolved in the constructor, so the container is fetched lazily
   * on each get.
   */
  private final Provider<OkHttpContainer> containerProvider;

  public FilterRetrofitServerNetwork_Factory(Provider<OkHttpContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public FilterRetrofitServerNetwork get() {
    return provideInstance(containerProvider);
  }

  public static FilterRetrofitServerNetwork provideInstance(
      Provider<OkHttpContainer> containerProvider) {
    return new FilterRetrofitServerNetwork(containerProvider.get());
  }

  public static FilterRetrofitServerNetwork_Factory create(
      Provider<OkHttpContainer> containerProvider) {
    return new FilterRetrofitServerNetwork_Factory(containerProvider);
  }

  public static FilterRetrofitServerNetwork newFilterRetrofitServerNetwork(
      OkHttpContainer container) {
    return new FilterRetrofitServerNetwork(container);
  }
}
