/*
 * Supplies Retrofit's Converter.Factory to Dagger by resolving a Moshi instance and passing it to
 * RetrofitModule.getConverterFactory. get() calls provideInstance, which fetches Moshi from its
 * provider and hands it to the null-checking proxy.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class RetrofitModule_GetConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  /**
   * Moshi comes from the graph, so the converter uses the same Moshi binding as the rest of the
   * graph; its own inputs are resolved by RetrofitModule_GetMoshiFactory.
   */
  private final Provider<Moshi> moshiProvider;

  public RetrofitModule_GetConverterFactoryFactory(RetrofitModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideInstance(module, moshiProvider);
  }

  public static Converter.Factory provideInstance(RetrofitModule module,
      Provider<Moshi> moshiProvider) {
    return proxyGetConverterFactory(module, moshiProvider.get());
  }

  public static RetrofitModule_GetConverterFactoryFactory create(RetrofitModule module,
      Provider<Moshi> moshiProvider) {
    return new RetrofitModule_GetConverterFactoryFactory(module, moshiProvider);
  }

  public static Converter.Factory proxyGetConverterFactory(RetrofitModule instance, Moshi moshi) {
    return Preconditions.checkNotNull(instance.getConverterFactory(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
