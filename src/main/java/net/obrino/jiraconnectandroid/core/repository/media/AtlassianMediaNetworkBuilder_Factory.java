/*
 * Produces AtlassianMediaNetworkBuilder objects from a Retrofit.Builder and an OkHttpContainer.
 * Both arrive as providers, stored by the constructor or create() and resolved in provideInstance
 * each time get() is called. newAtlassianMediaNetworkBuilder takes the two values directly
 * instead.
 */
package net.obrino.jiraconnectandroid.core.repository.media;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;

import retrofit2.Retrofit;

public final class AtlassianMediaNetworkBuilder_Factory implements Factory<AtlassianMediaNetworkBuilder> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<OkHttpContainer> okHttpContainerProvider;

  public AtlassianMediaNetworkBuilder_Factory(Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpContainerProvider = okHttpContainerProvider;
  }

  @Override
  public AtlassianMediaNetworkBuilder get() {
    // A new media network builder is made on every call, fed with whatever Retrofit.Builder the
    // provider returns at that moment.
    return provideInstance(retrofitProvider, okHttpContainerProvider);
  }

  public static AtlassianMediaNetworkBuilder provideInstance(
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    // The Retrofit.Builder provider is asked first, then the OkHttp container provider, matching
    // the constructor's parameter order.
    return new AtlassianMediaNetworkBuilder(retrofitProvider.get(), okHttpContainerProvider.get());
  }

  public static AtlassianMediaNetworkBuilder_Factory create(
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    return new AtlassianMediaNetworkBuilder_Factory(retrofitProvider, okHttpContainerProvider);
  }

  public static AtlassianMediaNetworkBuilder newAtlassianMediaNetworkBuilder(
      Retrofit.Builder retrofit, OkHttpContainer okHttpContainer) {
    return new AtlassianMediaNetworkBuilder(retrofit, okHttpContainer);
  }
}
