/*
 * Supplies the Retrofit HTTP exception describer through the static module method and throws a
 * NullPointerException if that method returns null. The factory keeps no state, so create hands
 * back one shared instance. The singleton scope on the module method is not applied here, so each
 * get on this object constructs a new describer.
 */
package net.obrino.jiraconnectandroid.core.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;

public final class CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory implements Factory<ErrorDescriber> {
  private static final CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory INSTANCE = new CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory();

  @Override
  public ErrorDescriber get() {
    return provideInstance();
  }

  public static ErrorDescriber provideInstance() {
    return proxyProvideRetrofitHttpErrorDescriber();
  }

  public static CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory create() {
    return INSTANCE;
  }

  public static ErrorDescriber proxyProvideRetrofitHttpErrorDescriber() {
    return Preconditions.checkNotNull(CoreNetworkModule.provideRetrofitHttpErrorDescriber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
