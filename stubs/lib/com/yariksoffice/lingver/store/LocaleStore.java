// Stand-in for Lingver's LocaleStore (com.yariksoffice.lingver.store.LocaleStore), written from the app's callers:
// where the chosen locale is kept.
package com.yariksoffice.lingver.store;

import java.util.Locale;

public interface LocaleStore {
    Locale getLocale();

    void persistLocale(Locale locale);
}
