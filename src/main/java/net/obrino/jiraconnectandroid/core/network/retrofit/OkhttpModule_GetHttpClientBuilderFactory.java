/*
 * Supplies an OkHttpClient.Builder to the dependency graph by handing the module a logcat
 * HttpLoggingInterceptor and a FileLoggingTree. The module's getHttpClientBuilder builds the
 * result. On each get(), both dependencies are fetched from their providers and passed through
 * proxyGetHttpClientBuilder, which rejects a null builder. No instance is cached here, so every
 * call asks the module again.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkhttpModule_GetHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  /**
   * Module instance whose getHttpClientBuilder method does the actual building; shared across all
   * get() calls.
   */
  private final OkhttpModule module;

  private final Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider;

  private final Provider<FileLoggingTree> fileLoggerProvider;

  public OkhttpModule_GetHttpClientBuilderFactory(OkhttpModule module,
      Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider,
      Provider<FileLoggingTree> fileLoggerProvider) {
    this.module = module;
    this.logCatLoggingInterceptorProvider = logCatLoggingInterceptorProvider;
    this.fileLoggerProvider = fileLoggerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(module, logCatLoggingInterceptorProvider, fileLoggerProvider);
  }

  public static OkHttpClient.Builder provideInstance(OkhttpModule module,
      Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider,
      Provider<FileLoggingTree> fileLoggerProvider) {
    // Providers are resolved here, at call time, so scoping of the interceptor and file logger is
    // decided by those providers.
    return proxyGetHttpClientBuilder(module, logCatLoggingInterceptorProvider.get(), fileLoggerProvider.get());
  }

  public static OkhttpModule_GetHttpClientBuilderFactory create(OkhttpModule module,
      Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider,
      Provider<FileLoggingTree> fileLoggerProvider) {
    return new OkhttpModule_GetHttpClientBuilderFactory(module, logCatLoggingInterceptorProvider, fileLoggerProvider);
  }

  public static OkHttpClient.Builder proxyGetHttpClientBuilder(OkhttpModule instance,
      HttpLoggingInterceptor logCatLoggingInterceptor, FileLoggingTree fileLogger) {
    // If the module returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(instance.getHttpClientBuilder(logCatLoggingInterceptor, fileLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
