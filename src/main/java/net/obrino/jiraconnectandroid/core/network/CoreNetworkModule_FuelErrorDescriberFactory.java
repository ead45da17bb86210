/*
 * Supplies the Fuel HTTP error describer by calling the static module method and rejecting a null
 * result. The factory is stateless, so create exposes one shared instance. Each get builds a new
 * describer, because the binding is unscoped.
 */
package net.obrino.jiraconnectandroid.core.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;

public final class CoreNetworkModule_FuelErrorDescriberFactory implements Factory<ErrorDescriber> {
  private static final CoreNetworkModule_FuelErrorDescriberFactory INSTANCE = new CoreNetworkModule_FuelErrorDescriberFactory();

  @Override
  public ErrorDescriber get() {
    return provideInstance();
  }

  public static ErrorDescriber provideInstance() {
    return proxyFuelErrorDescriber();
  }

  public static CoreNetworkModule_FuelErrorDescriberFactory create() {
    return INSTANCE;
  }

  public static ErrorDescriber proxyFuelErrorDescriber() {
    return Preconditions.checkNotNull(CoreNetworkModule.fuelErrorDescriber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
