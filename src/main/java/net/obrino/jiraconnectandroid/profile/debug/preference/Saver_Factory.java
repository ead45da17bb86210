/*
 * Builds a Saver from a BooleanPreferenceSaver taken from the saver subpackage and a
 * ThemePreferenceSaver. get and provideInstance fetch both from their providers at call time and
 * pass them, boolean first, to the Saver constructor, so each call yields a new Saver. newSaver
 * does the same from values the caller already holds.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.debug.preference.saver.BooleanPreferenceSaver;

public final class Saver_Factory implements Factory<Saver> {
  private final Provider<BooleanPreferenceSaver> booleanPreferenceSaverProvider;

  private final Provider<ThemePreferenceSaver> themePreferenceSaverProvider;

  public Saver_Factory(Provider<BooleanPreferenceSaver> booleanPreferenceSaverProvider,
      Provider<ThemePreferenceSaver> themePreferenceSaverProvider) {
    this.booleanPreferenceSaverProvider = booleanPreferenceSaverProvider;
    this.themePreferenceSaverProvider = themePreferenceSaverProvider;
  }

  @Override
  public Saver get() {
    return provideInstance(booleanPreferenceSaverProvider, themePreferenceSaverProvider);
  }

  public static Saver provideInstance(
      Provider<BooleanPreferenceSaver> booleanPreferenceSaverProvider,
      Provider<ThemePreferenceSaver> themePreferenceSaverProvider) {
    // If the theme provider is a ThemePreferenceSaver_Factory, this call also asks that factory's
    // StringPreferenceSaver provider, so one Saver request can reach three providers.
    return new Saver(booleanPreferenceSaverProvider.get(), themePreferenceSaverProvider.get());
  }

  /**
   * Each call returns a new factory; the providers are stored, not asked, until get is called.
   */
  public static Saver_Factory create(
      Provider<BooleanPreferenceSaver> booleanPreferenceSaverProvider,
      Provider<ThemePreferenceSaver> themePreferenceSaverProvider) {
    return new Saver_Factory(booleanPreferenceSaverProvider, themePreferenceSaverProvider);
  }

  public static Saver newSaver(BooleanPreferenceSaver booleanPreferenceSaver,
      ThemePreferenceSaver themePreferenceSaver) {
    return new Saver(booleanPreferenceSaver, themePreferenceSaver);
  }
}
