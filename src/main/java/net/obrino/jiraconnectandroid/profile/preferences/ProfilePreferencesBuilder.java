/*
 * Registers a Dagger injector for ProfilePreferencesFragment whose subcomponent uses the nested
 * ScopeModule, which supplies the fragment's presenter built from the error handler and the
 * preference configurations.
 */
package net.obrino.jiraconnectandroid.profile.preferences;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

@Module
public abstract class ProfilePreferencesBuilder {

    @ContributesAndroidInjector(modules = ScopeModule.class)
    public abstract ProfilePreferencesFragment profilePreferencesFragment();

    @Module
    public static class ScopeModule {
        /**
         * No scope annotation is present, so every request runs this method and returns a new
         * presenter over the bound ProfilePreferenceConfigurations.
         */
        @Provides
        public static PreferencesDynamicPresenter<ProfilePreferenceConfigurations> presenter(ErrorHandler errorHandler, ProfilePreferenceConfigurations serverCalls) {
            return new PreferencesDynamicPresenter<>(errorHandler, serverCalls);
        }
    }
}
