/*
 * Dagger factory for FuelHttpErrorDescriber, which has no dependencies: get, provideInstance and
 * newFuelHttpErrorDescriber each construct a new instance, while create always returns one shared
 * factory because the factory keeps no state.
 */
package net.obrino.jiraconnectandroid.core.network.fuel;

import dagger.internal.Factory;

public final class FuelHttpErrorDescriber_Factory implements Factory<FuelHttpErrorDescriber> {
  private static final FuelHttpErrorDescriber_Factory INSTANCE = new FuelHttpErrorDescriber_Factory();

  @Override
  public FuelHttpErrorDescriber get() {
    return provideInstance();
  }

  public static FuelHttpErrorDescriber provideInstance() {
    return new FuelHttpErrorDescriber();
  }

  public static FuelHttpErrorDescriber_Factory create() {
    return INSTANCE;
  }

  public static FuelHttpErrorDescriber newFuelHttpErrorDescriber() {
    return new FuelHttpErrorDescriber();
  }
}
