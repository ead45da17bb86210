/*
 * Gives Dagger the retrofit2 CallAdapter.Factory built by RetrofitModule.getAdapterFactory; get(),
 * provideInstance and the proxy form a chain that ends in a null-checked module call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class RetrofitModule_GetAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_GetAdapterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideInstance(module);
  }

  /**
   * There are no dependencies, so this only forwards to the proxy, and the module decides what to
   * return on each call.
   */
  public static CallAdapter.Factory provideInstance(RetrofitModule module) {
    return proxyGetAdapterFactory(module);
  }

  public static RetrofitModule_GetAdapterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_GetAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory proxyGetAdapterFactory(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.getAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
