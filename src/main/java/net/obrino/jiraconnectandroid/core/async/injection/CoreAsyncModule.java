/*
 * Dagger module binding SchedulersConfig to a DefaultSchedulersConfig; @Singleton makes the
 * component reuse one instance rather than build one per injection.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import dagger.Provides;

import javax.inject.Singleton;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.async.config.DefaultSchedulersConfig;

@dagger.Module
public class CoreAsyncModule {

    @Provides
    @Singleton
    public static SchedulersConfig schedulersConfig() {
        return new DefaultSchedulersConfig();
    }
}
