/*
 * Dagger factory for the HttpLoggingInterceptor.Level chosen by
 * OkhttpModule.getLoggingInterceptorLevel; it depends only on the module, so get simply forwards
 * to the null-checked module call.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkhttpModule_GetLoggingInterceptorLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final OkhttpModule module;

  public OkhttpModule_GetLoggingInterceptorLevelFactory(OkhttpModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor.Level provideInstance(OkhttpModule module) {
    return proxyGetLoggingInterceptorLevel(module);
  }

  public static OkhttpModule_GetLoggingInterceptorLevelFactory create(OkhttpModule module) {
    return new OkhttpModule_GetLoggingInterceptorLevelFactory(module);
  }

  public static HttpLoggingInterceptor.Level proxyGetLoggingInterceptorLevel(OkhttpModule instance) {
    // A null level from the module fails here with a NullPointerException rather than being passed
    // to consumers of the level.
    return Preconditions.checkNotNull(instance.getLoggingInterceptorLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
