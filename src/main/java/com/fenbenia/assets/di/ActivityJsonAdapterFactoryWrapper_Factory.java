/*
 * Dagger factory that builds ActivityJsonAdapterFactoryWrapper through its no-argument
 * constructor. It keeps no fields, so one shared factory object serves every request.
 */
package com.fenbenia.assets.di;

import dagger.internal.Factory;

public final class ActivityJsonAdapterFactoryWrapper_Factory implements Factory<ActivityJsonAdapterFactoryWrapper> {
  /**
   * One instance is enough because the factory has no state; create() returns this same object on
   * every call.
   */
  private static final ActivityJsonAdapterFactoryWrapper_Factory INSTANCE = new ActivityJsonAdapterFactoryWrapper_Factory();

  @Override
  public ActivityJsonAdapterFactoryWrapper get() {
    // Each get() builds a fresh wrapper. Any reuse has to come from whatever component holds this
    // factory.
    return provideInstance();
  }

  public static ActivityJsonAdapterFactoryWrapper provideInstance() {
    return new ActivityJsonAdapterFactoryWrapper();
  }

  public static ActivityJsonAdapterFactoryWrapper_Factory create() {
    return INSTANCE;
  }

  public static ActivityJsonAdapterFactoryWrapper newActivityJsonAdapterFactoryWrapper() {
    return new ActivityJsonAdapterFactoryWrapper();
  }
}
