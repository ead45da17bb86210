/*
 * Supplies a Retrofit.Builder to Dagger, built by RetrofitModule.getRetrofit from a call adapter
 * factory and a converter factory. get() calls provideInstance, which resolves the adapter
 * factory, then the converter factory, and passes both to the null-checking proxy. The two
 * providers are normally the bindings made by RetrofitModule_GetAdapterFactoryFactory and
 * RetrofitModule_GetConverterFactoryFactory.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Returns a builder, not a built Retrofit, so each consumer can finish configuring its own
 * instance from the shared adapter and converter setup.
 */
public final class RetrofitModule_GetRetrofitFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<CallAdapter.Factory> adapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitModule_GetRetrofitFactory(RetrofitModule module,
      Provider<CallAdapter.Factory> adapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, adapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit.Builder provideInstance(RetrofitModule module,
      Provider<CallAdapter.Factory> adapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // The adapter factory is resolved before the converter factory; the converter in turn pulls
    // Moshi, so one get() can resolve the Moshi chain as well.
    return proxyGetRetrofit(module, adapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static RetrofitModule_GetRetrofitFactory create(RetrofitModule module,
      Provider<CallAdapter.Factory> adapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new RetrofitModule_GetRetrofitFactory(module, adapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit.Builder proxyGetRetrofit(RetrofitModule instance,
      CallAdapter.Factory adapterFactory, Converter.Factory converterFactory) {
    return Preconditions.checkNotNull(
        instance.getRetrofit(adapterFactory, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
