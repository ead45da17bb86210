/*
 * Dagger factory that obtains an ImageLoader.Builder from OkhttpModule.getCoilBVuilder. get
 * resolves the Context provider at call time and passes the Context through proxyGetCoilBVuilder,
 * which callers holding a Context can also use directly.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkhttpModule_GetCoilBVuilderFactory implements Factory<ImageLoader.Builder> {
  private final OkhttpModule module;

  private final Provider<Context> contextProvider;

  public OkhttpModule_GetCoilBVuilderFactory(OkhttpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader.Builder get() {
    return provideInstance(module, contextProvider);
  }

  public static ImageLoader.Builder provideInstance(OkhttpModule module, Provider<Context> contextProvider) {
    return proxyGetCoilBVuilder(module, contextProvider.get());
  }

  public static OkhttpModule_GetCoilBVuilderFactory create(OkhttpModule module,
      Provider<Context> contextProvider) {
    return new OkhttpModule_GetCoilBVuilderFactory(module, contextProvider);
  }

  public static ImageLoader.Builder proxyGetCoilBVuilder(OkhttpModule instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers never receive a null builder.
    return Preconditions.checkNotNull(instance.getCoilBVuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
