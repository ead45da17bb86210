/*
 * Dagger module that sets up injection for ProfileNotificationsFragment and, inside that
 * fragment's subcomponent, provides the presenter it uses.
 */
package net.obrino.jiraconnectandroid.profile.notifications;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

@Module
public abstract class ProfileNotificationsBuilder {

    @Module
    static class ScopeModule {
        /**
         * Builds a new presenter from the error handler and the notification configurations. With
         * no scope annotation, nothing here caches it between requests.
         */
        @Provides
        static PreferencesDynamicPresenter<ProfileNotificationConfigurations> presenter(
            ErrorHandler errorHandler,
            ProfileNotificationConfigurations module
        ) {
            return new PreferencesDynamicPresenter<>(errorHandler, module);
        }
    }

    @ContributesAndroidInjector(modules = ScopeModule.class)
    public abstract ProfileNotificationsFragment profileNotificationsFragment();

}
