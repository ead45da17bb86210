/*
 * Supplies StringPreferenceSaver instances to Dagger. get() delegates to provideInstance, which
 * reads a SharedPreferences from the provider every time and constructs a new saver with it. The
 * static create wraps a provider in a factory, and newStringPreferenceSaver builds a saver from a
 * given SharedPreferences.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference.saver;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringPreferenceSaver_Factory implements Factory<StringPreferenceSaver> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public StringPreferenceSaver_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public StringPreferenceSaver get() {
        return provideInstance(sharedPreferencesProvider);
    }

    public static StringPreferenceSaver provideInstance(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        // Each call yields a new saver, even if the provider keeps returning the same
        // SharedPreferences.
        return new StringPreferenceSaver(sharedPreferencesProvider.get());
    }

    public static StringPreferenceSaver_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new StringPreferenceSaver_Factory(sharedPreferencesProvider);
    }

    public static StringPreferenceSaver newStringPreferenceSaver(
            SharedPreferences sharedPreferences) {
        return new StringPreferenceSaver(sharedPreferences);
    }
}
