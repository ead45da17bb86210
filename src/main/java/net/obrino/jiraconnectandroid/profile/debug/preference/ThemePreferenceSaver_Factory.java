/*
 * Builds ThemePreferenceSaver objects around a StringPreferenceSaver. get fetches the string saver
 * from the held provider on each call and wraps it in a new ThemePreferenceSaver.
 * newThemePreferenceSaver wraps one the caller supplies instead.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.debug.preference.saver.StringPreferenceSaver;

public final class ThemePreferenceSaver_Factory implements Factory<ThemePreferenceSaver> {
  private final Provider<StringPreferenceSaver> stringPreferenceSaverProvider;

  public ThemePreferenceSaver_Factory(
      Provider<StringPreferenceSaver> stringPreferenceSaverProvider) {
    this.stringPreferenceSaverProvider = stringPreferenceSaverProvider;
  }

  @Override
  public ThemePreferenceSaver get() {
    return provideInstance(stringPreferenceSaverProvider);
  }

  public static ThemePreferenceSaver provideInstance(
      Provider<StringPreferenceSaver> stringPreferenceSaverProvider) {
    // The string saver is fetched here at call time; whether successive ThemePreferenceSavers
    // share one depends on how that provider is bound.
    return new ThemePreferenceSaver(stringPreferenceSaverProvider.get());
  }

  public static ThemePreferenceSaver_Factory create(
      Provider<StringPreferenceSaver> stringPreferenceSaverProvider) {
    // This is a new factory per call, holding the given provider without asking it.
    return new ThemePreferenceSaver_Factory(stringPreferenceSaverProvider);
  }

  public static ThemePreferenceSaver newThemePreferenceSaver(
      StringPreferenceSaver stringPreferenceSaver) {
    return new ThemePreferenceSaver(stringPreferenceSaver);
  }
}
