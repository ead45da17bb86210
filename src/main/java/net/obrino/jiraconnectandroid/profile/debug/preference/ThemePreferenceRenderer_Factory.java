/*
 * Hands out ThemePreferenceRenderer objects, which need no arguments. The factory keeps no state,
 * so create always returns the shared INSTANCE, while get builds a new renderer on every call.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference;

import dagger.internal.Factory;

public final class ThemePreferenceRenderer_Factory implements Factory<ThemePreferenceRenderer> {
  /**
   * This is made once when the class loads and serves every create call.
   */
  private static final ThemePreferenceRenderer_Factory INSTANCE = new ThemePreferenceRenderer_Factory();

  @Override
  public ThemePreferenceRenderer get() {
    return provideInstance();
  }

  public static ThemePreferenceRenderer provideInstance() {
    return new ThemePreferenceRenderer();
  }

  public static ThemePreferenceRenderer_Factory create() {
    return INSTANCE;
  }

  public static ThemePreferenceRenderer newThemePreferenceRenderer() {
    return new ThemePreferenceRenderer();
  }
}
