/*
 * Dagger factory that delegates to the static CoreAsyncModule.schedulersConfig(). Because that
 * method needs no module instance or inputs, create() hands out one shared factory. The factory
 * itself does not cache, so each get() yields a new config unless the component wraps it in its
 * singleton scope.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;

public final class CoreAsyncModule_SchedulersConfigFactory implements Factory<SchedulersConfig> {
  private static final CoreAsyncModule_SchedulersConfigFactory INSTANCE = new CoreAsyncModule_SchedulersConfigFactory();

  @Override
  public SchedulersConfig get() {
    return provideInstance();
  }

  public static SchedulersConfig provideInstance() {
    return proxySchedulersConfig();
  }

  public static CoreAsyncModule_SchedulersConfigFactory create() {
    return INSTANCE;
  }

  public static SchedulersConfig proxySchedulersConfig() {
    // A null return from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(CoreAsyncModule.schedulersConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
