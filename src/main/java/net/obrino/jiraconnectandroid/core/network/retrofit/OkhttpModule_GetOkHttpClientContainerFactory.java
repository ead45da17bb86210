/*
 * Dagger factory for the OkHttpContainer that OkhttpModule.getOkHttpClientContainer builds from a
 * logcat HttpLoggingInterceptor, a FileLoggingTree and an AuthErrorInterceptor. The three
 * providers are kept unresolved; each get resolves all three in that order and passes them, with
 * the module, to the null-checked proxy method. The resulting container is the object AbsNetwork
 * and NetworkBuilder receive, from which AbsNetwork takes its REST client builder.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor;
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkhttpModule_GetOkHttpClientContainerFactory implements Factory<OkHttpContainer> {
  private final OkhttpModule module;

  private final Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider;

  private final Provider<FileLoggingTree> fileLoggerProvider;

  private final Provider<AuthErrorInterceptor> authErrorInterceptorProvider;

  public OkhttpModule_GetOkHttpClientContainerFactory(OkhttpModule module,
      Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider,
      Provider<FileLoggingTree> fileLoggerProvider,
      Provider<AuthErrorInterceptor> authErrorInterceptorProvider) {
    this.module = module;
    this.logCatLoggingInterceptorProvider = logCatLoggingInterceptorProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.authErrorInterceptorProvider = authErrorInterceptorProvider;
  }

  @Override
  public OkHttpContainer get() {
    return provideInstance(module, logCatLoggingInterceptorProvider, fileLoggerProvider, authErrorInterceptorProvider);
  }

  public static OkHttpContainer provideInstance(OkhttpModule module,
      Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider,
      Provider<FileLoggingTree> fileLoggerProvider,
      Provider<AuthErrorInterceptor> authErrorInterceptorProvider) {
    // Reading the providers here rather than in the constructor defers creating the interceptors
    // and the logger until a container is actually requested.
    return proxyGetOkHttpClientContainer(module, logCatLoggingInterceptorProvider.get(), fileLoggerProvider.get(), authErrorInterceptorProvider.get());
  }

  public static OkhttpModule_GetOkHttpClientContainerFactory create(OkhttpModule module,
      Provider<HttpLoggingInterceptor> logCatLoggingInterceptorProvider,
      Provider<FileLoggingTree> fileLoggerProvider,
      Provider<AuthErrorInterceptor> authErrorInterceptorProvider) {
    return new OkhttpModule_GetOkHttpClientContainerFactory(module, logCatLoggingInterceptorProvider, fileLoggerProvider, authErrorInterceptorProvider);
  }

  public static OkHttpContainer proxyGetOkHttpClientContainer(OkhttpModule instance,
      HttpLoggingInterceptor logCatLoggingInterceptor, FileLoggingTree fileLogger,
      AuthErrorInterceptor authErrorInterceptor) {
    // A null container from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getOkHttpClientContainer(logCatLoggingInterceptor, fileLogger, authErrorInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
