/*
 * Dagger factory that resolves the Application from its provider on each get() and passes it to
 * the module's rootCacheDir method, rejecting a null result. The factory caches nothing itself;
 * each get() calls the module again.
 */
package net.obrino.jiraconnectandroid.core.cache.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CoreCacheModule_RootCacheDirFactory implements Factory<File> {
  private final CoreCacheModule module;

  private final Provider<Application> appProvider;

  public CoreCacheModule_RootCacheDirFactory(CoreCacheModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, appProvider);
  }

  public static File provideInstance(CoreCacheModule module, Provider<Application> appProvider) {
    return proxyRootCacheDir(module, appProvider.get());
  }

  public static CoreCacheModule_RootCacheDirFactory create(CoreCacheModule module,
      Provider<Application> appProvider) {
    return new CoreCacheModule_RootCacheDirFactory(module, appProvider);
  }

  public static File proxyRootCacheDir(CoreCacheModule instance, Application app) {
    // A null directory from the module fails here with a NullPointerException carrying this
    // message, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.rootCacheDir(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
