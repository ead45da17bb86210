/*
 * Dagger factory that produces a ResourceManager from CoreModule.providesResourceManager, feeding
 * it the Context taken from contextProvider. The factory stores only the module and the provider;
 * the Context is fetched on each get(), not at construction, and each call runs the module method
 * again.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class CoreModule_ProvidesResourceManagerFactory implements Factory<ResourceManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesResourceManagerFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    return provideInstance(module, contextProvider);
  }

  public static ResourceManager provideInstance(CoreModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesResourceManager(module, contextProvider.get());
  }

  public static CoreModule_ProvidesResourceManagerFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidesResourceManagerFactory(module, contextProvider);
  }

  /**
   * Static entry point that needs no factory instance; it is shared by provideInstance, and a null
   * result throws NullPointerException with the message below.
   */
  public static ResourceManager proxyProvidesResourceManager(CoreModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesResourceManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
