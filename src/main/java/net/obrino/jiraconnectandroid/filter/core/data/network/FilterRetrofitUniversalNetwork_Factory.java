/*
 * Dagger factory that builds FilterRetrofitUniversalNetwork from an OkHttpContainer provider. get
 * and provideInstance ask the provider for a container on every call, so each call constructs a
 * new network instance. create wraps a provider, while newFilterRetrofitUniversalNetwork takes a
 * container that already exists.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;

public final class FilterRetrofitUniversalNetwork_Factory implements Factory<FilterRetrofitUniversalNetwork> {
  /**
   * Kept as a provider rather than resolved in the constructor, so the container is fetched lazily
   * on each get.
   */
  private final Provider<OkHttpContainer> containerProvider;

  public FilterRetrofitUniversalNetwork_Factory(Provider<OkHttpContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public FilterRetrofitUniversalNetwork get() {
    return provideInstance(containerProvider);
  }

  public static FilterRetrofitUniversalNetwork provideInstance(
      Provider<OkHttpContainer> containerProvider) {
    return new FilterRetrofitUniversalNetwork(containerProvider.get());
  }

  public static FilterRetrofitUniversalNetwork_Factory create(
      Provider<OkHttpContainer> containerProvider) {
    return new FilterRetrofitUniversalNetwork_Factory(containerProvider);
  }

  public static FilterRetrofitUniversalNetwork newFilterRetrofitUniversalNetwork(
      OkHttpContainer container) {
    return new FilterRetrofitUniversalNetwork(container);
  }
}
