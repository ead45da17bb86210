/*
 * Dagger factory that assembles a NetworkBuilder from three providers: a Retrofit.Builder, an
 * OkHttpContainer and an AccessProvider. The providers are stored unresolved and read only when
 * get runs, so each get pulls current values from them in the constructor's argument order. create
 * wraps given providers in a new factory, and newNetworkBuilder skips providers entirely and takes
 * ready-made values.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AccessProvider;

import retrofit2.Retrofit;

public final class NetworkBuilder_Factory implements Factory<NetworkBuilder> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<OkHttpContainer> okHttpContainerProvider;

  private final Provider<AccessProvider> authProvider;

  public NetworkBuilder_Factory(Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpContainer> okHttpContainerProvider, Provider<AccessProvider> authProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpContainerProvider = okHttpContainerProvider;
    this.authProvider = authProvider;
  }

  @Override
  public NetworkBuilder get() {
    return provideInstance(retrofitProvider, okHttpContainerProvider, authProvider);
  }

  public static NetworkBuilder provideInstance(Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpContainer> okHttpContainerProvider, Provider<AccessProvider> authProvider) {
    // Each provider is queried once per call; whether repeated calls see the same objects depends
    // on how each provider is scoped.
    return new NetworkBuilder(retrofitProvider.get(), okHttpContainerProvider.get(), authProvider.get());
  }

  public static NetworkBuilder_Factory create(Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpContainer> okHttpContainerProvider, Provider<AccessProvider> authProvider) {
    return new NetworkBuilder_Factory(retrofitProvider, okHttpContainerProvider, authProvider);
  }

  public static NetworkBuilder newNetworkBuilder(Retrofit.Builder retrofit,
      OkHttpContainer okHttpContainer, AccessProvider auth) {
    return new NetworkBuilder(retrofit, okHttpContainer, auth);
  }
}
