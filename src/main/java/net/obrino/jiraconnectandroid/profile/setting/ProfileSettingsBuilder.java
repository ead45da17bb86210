/*
 * Registers Dagger injectors for ProfileSettingsFragment and DebugPreferencesFragment. Both use
 * the nested ScopeModule, so each one receives a PreferencesDynamicPresenter built over
 * ProfileSettingConfigurations.
 */
package net.obrino.jiraconnectandroid.profile.setting;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesFragment;

@Module
public abstract class ProfileSettingsBuilder {

    @ContributesAndroidInjector(modules = ScopeModule.class)
    public abstract ProfileSettingsFragment profileSettingFragment();

    @ContributesAndroidInjector(modules = ScopeModule.class)
    public abstract DebugPreferencesFragment debugPreferencesFragment();

    @Module
    static class ScopeModule {
        @Provides
        static PreferencesDynamicPresenter<ProfileSettingConfigurations> presenter(ErrorHandler errorHandler, ProfileSettingConfigurations serverCalls) {
            return new PreferencesDynamicPresenter<>(errorHandler, serverCalls);
        }
    }
}
