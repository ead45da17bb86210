/*
 * Dagger module that binds the application's cache directory to File requests qualified with
 * RootCacheDir, scoped as a singleton.
 */
package net.obrino.jiraconnectandroid.core.cache.injection;

import android.app.Application;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class CoreCacheModule {

    @Provides
    @Singleton
    @RootCacheDir
    public File rootCacheDir(Application app) {
        return app.getCacheDir();
    }

}
