/*
 * Supplies ActivityStreamComponentFactoryImpl objects through one shared factory that holds no
 * state. get, provideInstance and newActivityStreamComponentFactoryImpl each build a fresh object
 * with the no-argument constructor on every call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import dagger.internal.Factory;

public final class ActivityStreamComponentFactoryImpl_Factory
    implements Factory<ActivityStreamComponentFactoryImpl> {
  private static final ActivityStreamComponentFactoryImpl_Factory INSTANCE =
      new ActivityStreamComponentFactoryImpl_Factory();

  @Override
  public ActivityStreamComponentFactoryImpl get() {
    return provideInstance();
  }

  public static ActivityStreamComponentFactoryImpl provideInstance() {
    return new ActivityStreamComponentFactoryImpl();
  }

  /**
   * Returns the same INSTANCE every time, since the factory has no dependencies to capture.
   */
  public static ActivityStreamComponentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static ActivityStreamComponentFactoryImpl newActivityStreamComponentFactoryImpl() {
    return new ActivityStreamComponentFactoryImpl();
  }
}
