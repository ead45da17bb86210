/*
 * Application class that runs the parent's start-up and then installs a global RxJava error
 * handler that records each error it receives with Firebase Crashlytics. It also builds the Dagger
 * component used for Android injection, with this application passed into its builder.
 */
package net.obrino.jiraconnectandroid.app;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.reactivex.plugins.RxJavaPlugins;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.shortcuts.R;

public class FenbeNiaApp extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the parent's start-up finishes before the handler is
        // installed.
        setupErrorHandling();
    }

    private void setupErrorHandling() {
        // Once this handler is set, RxJava passes errors it cannot deliver to it instead of using
        // its default handling.
        RxJavaPlugins.setErrorHandler(throwable -> {
            String errorMessage = getString(R.string.error_message);
            new Handler(Looper.getMainLooper()).post(() -> {});
            FirebaseCrashlytics.getInstance().recordException(throwable);

        });
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The application instance is bound into the component before build.
        return DaggerGlobalComponent.builder().application(this).build();
    }

}
