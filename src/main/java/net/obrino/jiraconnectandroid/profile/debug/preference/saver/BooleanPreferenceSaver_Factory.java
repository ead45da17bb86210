/*
 * Supplies BooleanPreferenceSaver instances to Dagger. On each get() call it asks the stored
 * provider for a SharedPreferences and passes that to the saver's constructor. The static create
 * and newBooleanPreferenceSaver helpers build a factory, or a saver, without going through get().
 */
package net.obrino.jiraconnectandroid.profile.debug.preference.saver;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooleanPreferenceSaver_Factory implements Factory<BooleanPreferenceSaver> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public BooleanPreferenceSaver_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public BooleanPreferenceSaver get() {
        return provideInstance(sharedPreferencesProvider);
    }

    public static BooleanPreferenceSaver provideInstance(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new BooleanPreferenceSaver(sharedPreferencesProvider.get());
    }

    public static BooleanPreferenceSaver_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new BooleanPreferenceSaver_Factory(sharedPreferencesProvider);
    }

    /**
     * Bypasses the provider. The caller hands over a SharedPreferences it already holds, and the
     * saver is built around it directly.
     */
    public static BooleanPreferenceSaver newBooleanPreferenceSaver(
            SharedPreferences sharedPreferences) {
        return new BooleanPreferenceSaver(sharedPreferences);
    }
}
