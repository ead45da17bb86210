// Stand-in for Lingver's PreferenceLocaleStore (com.yariksoffice.lingver.store.PreferenceLocaleStore), written from
// the app's callers: keeps the chosen locale's language tag in SharedPreferences under the given key, and answers
// the default locale until one is stored.
package com.yariksoffice.lingver.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class PreferenceLocaleStore implements LocaleStore {
    private static final String PREFERENCES = "lingver_preference";

    private final SharedPreferences preferences;
    private final Locale defaultLocale;
    private final String key;

    public PreferenceLocaleStore(Context context, Locale defaultLocale, String key) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
        this.key = key;
    }

    @Override
    public Locale getLocale() {
        String tag = preferences.getString(key, null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    @Override
    public void persistLocale(Locale locale) {
        preferences.edit().putString(key, locale.toLanguageTag()).apply();
    }
}
