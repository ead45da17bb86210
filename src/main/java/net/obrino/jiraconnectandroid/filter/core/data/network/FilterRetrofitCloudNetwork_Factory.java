/*
 * Dagger factory that builds FilterRetrofitCloudNetwork from an OkHttpContainer provider. get and
 * provideInstance ask the provider for a container on every call, so each call constructs a new
 * network instance. create wraps a provider, while newFilterRetrofitCloudNetwork takes a container
 * that already exists.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;

public final class FilterRetrofitCloudNetwork_Factory implements Factory<FilterRetrofitCloudNetwork> {
  /**
   * Kept as a provider rather than resolved in the constructor, so the container is fetched lazily
   * on each get.
   */
  private final Provider<OkHttpContainer> containerProvider;

  public FilterRetrofitCloudNetwork_Factory(Provider<OkHttpContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public FilterRetrofitCloudNetwork get() {
    return provideInstance(containerProvider);
  }

  public static FilterRetrofitCloudNetwork provideInstance(
      Provider<OkHttpContainer> containerProvider) {
    return new FilterRetrofitCloudNetwork(containerProvider.get());
  }

  public static FilterRetrofitCloudNetwork_Factory create(
      Provider<OkHttpContainer> containerProvider) {
    return new FilterRetrofitCloudNetwork_Factory(containerProvider);
  }

  public static FilterRetrofitCloudNetwork newFilterRetrofitCloudNetwork(
      OkHttpContainer container) {
    return new FilterRetrofitCloudNetwork(container);
  }
}
