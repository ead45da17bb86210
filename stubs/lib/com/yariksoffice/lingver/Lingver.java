// Stand-in for Lingver (com.yariksoffice.lingver.Lingver), written from the app's callers: stores the app's chosen
// locale and applies it as the default locale and to the resources of the application and of each activity.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.yariksoffice.lingver.store.LocaleStore;

import java.util.Locale;

public final class Lingver {
    private static Lingver instance;

    private final Application application;
    private final LocaleStore store;

    private Lingver(Application application, LocaleStore store) {
        this.application = application;
        this.store = store;
    }

    /** Applies the stored locale now, and to each activity as it is created. */
    public static Lingver init(Application application, LocaleStore store) {
        Lingver lingver = new Lingver(application, store);
        instance = lingver;
        lingver.apply(application, store.getLocale());
        // Only the creation of an activity reapplies the stored locale in this stub. Lingver also
        // registers component callbacks, so it applies the stored locale again when the
        // application's configuration changes.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity, lingver.store.getLocale());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init was not called");
        }
        return instance;
    }

    /** The stored locale's language, such as "en". */
    public String getLanguage() {
        return store.getLocale().getLanguage();
    }

    public void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        store.persistLocale(locale);
        apply(context, locale);
        apply(application, locale);
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
