/*
 * Builds the Moshi binding for Dagger from two adapter-factory wrappers, one from the adfkit
 * details package and one from the assets package. get() goes through provideInstance, which
 * resolves both wrappers and passes them in a fixed order to RetrofitModule.getMoshi. The proxy
 * rejects a null Moshi. The result feeds RetrofitModule_GetConverterFactoryFactory and
 * CreateIssueInteractor_Factory through their Moshi providers.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import com.fenbenia.adfkit.details.data.remote.api.NodesJsonAdapterFactoryWrapper;
import com.fenbenia.assets.di.ActivityJsonAdapterFactoryWrapper;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_GetMoshiFactory implements Factory<Moshi> {
  private final RetrofitModule module;

  /**
   * Supplies the NodesJsonAdapterFactoryWrapper, which becomes getMoshi's first argument.
   */
  private final Provider<NodesJsonAdapterFactoryWrapper> adfFactoryWrapperProvider;

  /**
   * Supplies the ActivityJsonAdapterFactoryWrapper, which becomes getMoshi's second argument.
   */
  private final Provider<ActivityJsonAdapterFactoryWrapper> assetsActivityFactoryWrapperProvider;

  public RetrofitModule_GetMoshiFactory(RetrofitModule module,
      Provider<NodesJsonAdapterFactoryWrapper> adfFactoryWrapperProvider,
      Provider<ActivityJsonAdapterFactoryWrapper> assetsActivityFactoryWrapperProvider) {
    this.module = module;
    this.adfFactoryWrapperProvider = adfFactoryWrapperProvider;
    this.assetsActivityFactoryWrapperProvider = assetsActivityFactoryWrapperProvider;
  }

  @Override
  public Moshi get() {
    return provideInstance(module, adfFactoryWrapperProvider, assetsActivityFactoryWrapperProvider);
  }

  public static Moshi provideInstance(RetrofitModule module,
      Provider<NodesJsonAdapterFactoryWrapper> adfFactoryWrapperProvider,
      Provider<ActivityJsonAdapterFactoryWrapper> assetsActivityFactoryWrapperProvider) {
    // The nodes wrapper is resolved before the activity wrapper. Both are resolved on every call,
    // so each get() asks the module for a Moshi again unless a scope wraps this factory.
    return proxyGetMoshi(module, adfFactoryWrapperProvider.get(), assetsActivityFactoryWrapperProvider.get());
  }

  public static RetrofitModule_GetMoshiFactory create(RetrofitModule module,
      Provider<NodesJsonAdapterFactoryWrapper> adfFactoryWrapperProvider,
      Provider<ActivityJsonAdapterFactoryWrapper> assetsActivityFactoryWrapperProvider) {
    return new RetrofitModule_GetMoshiFactory(module, adfFactoryWrapperProvider, assetsActivityFactoryWrapperProvider);
  }

  /**
   * Takes already resolved wrappers; swapping the two arguments would not compile, because their
   * types differ.
   */
  public static Moshi proxyGetMoshi(RetrofitModule instance,
      NodesJsonAdapterFactoryWrapper adfFactoryWrapper,
      ActivityJsonAdapterFactoryWrapper assetsActivityFactoryWrapper) {
    return Preconditions.checkNotNull(
        instance.getMoshi(adfFactoryWrapper, assetsActivityFactoryWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
