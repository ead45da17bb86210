/*
 * Supplies the ErrorDispatcher binding by calling Bindings.errorDispatcher and rejecting a null
 * result. It holds no state, so create always hands back one shared instance. The factory does no
 * caching of its own and calls the module method again on every get.
 */
package net.obrino.jiraconnectandroid.core.errors.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;

public final class CoreErrorsModule_Bindings_ErrorDispatcherFactory implements Factory<ErrorDispatcher> {
  private static final CoreErrorsModule_Bindings_ErrorDispatcherFactory INSTANCE = new CoreErrorsModule_Bindings_ErrorDispatcherFactory();

  @Override
  public ErrorDispatcher get() {
    return provideInstance();
  }

  public static ErrorDispatcher provideInstance() {
    return proxyErrorDispatcher();
  }

  public static CoreErrorsModule_Bindings_ErrorDispatcherFactory create() {
    return INSTANCE;
  }

  public static ErrorDispatcher proxyErrorDispatcher() {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(CoreErrorsModule.Bindings.errorDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
