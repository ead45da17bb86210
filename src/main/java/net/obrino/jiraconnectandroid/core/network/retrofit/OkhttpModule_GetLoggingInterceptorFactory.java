/*
 * Dagger factory for the HttpLoggingInterceptor that OkhttpModule builds from a log level. get
 * first resolves the level from whichever Provider of Level was passed to create, then hands
 * module and level to proxyGetLoggingInterceptor, which can also be called directly with a known
 * level.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkhttpModule_GetLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final OkhttpModule module;

  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public OkhttpModule_GetLoggingInterceptorFactory(OkhttpModule module,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    this.module = module;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module, logLevelProvider);
  }

  public static HttpLoggingInterceptor provideInstance(OkhttpModule module,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return proxyGetLoggingInterceptor(module, logLevelProvider.get());
  }

  public static OkhttpModule_GetLoggingInterceptorFactory create(OkhttpModule module,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new OkhttpModule_GetLoggingInterceptorFactory(module, logLevelProvider);
  }

  public static HttpLoggingInterceptor proxyGetLoggingInterceptor(OkhttpModule instance,
      HttpLoggingInterceptor.Level logLevel) {
    // A null interceptor returned by the module is turned into a NullPointerException with this
    // message instead of being handed on.
    return Preconditions.checkNotNull(instance.getLoggingInterceptor(logLevel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
