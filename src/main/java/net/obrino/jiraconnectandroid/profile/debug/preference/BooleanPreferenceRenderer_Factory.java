/*
 * Hands out BooleanPreferenceRenderer objects, which need no arguments. The factory has no state,
 * so create always returns the one shared INSTANCE, while get and provideInstance build a new
 * renderer on each call.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference;

import dagger.internal.Factory;

public final class BooleanPreferenceRenderer_Factory implements Factory<BooleanPreferenceRenderer> {
  private static final BooleanPreferenceRenderer_Factory INSTANCE = new BooleanPreferenceRenderer_Factory();

  @Override
  public BooleanPreferenceRenderer get() {
    return provideInstance();
  }

  public static BooleanPreferenceRenderer provideInstance() {
    return new BooleanPreferenceRenderer();
  }

  public static BooleanPreferenceRenderer_Factory create() {
    return INSTANCE;
  }

  public static BooleanPreferenceRenderer newBooleanPreferenceRenderer() {
    return new BooleanPreferenceRenderer();
  }
}
