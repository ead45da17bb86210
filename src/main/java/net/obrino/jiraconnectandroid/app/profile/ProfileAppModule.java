/*
 * Dagger module mapping the profile feature's interfaces to this package's implementations, so a
 * request for, say, ProfileNotificationConfigurations is met with
 * ProfileNotificationsAdaptiveConfigurations. The @Binds methods have no bodies; Dagger supplies
 * the implementation object, which must itself be obtainable from the graph. Each interface may be
 * bound only once in a component.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.Binds;
import dagger.Module;

import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationConfigurations;
import net.obrino.jiraconnectandroid.profile.preferences.JSDInfoProvider;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferenceConfigurations;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingConfigurations;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserLogOut;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserProvider;

@Module
public abstract class ProfileAppModule {
    @Binds
    abstract JSDInfoProvider jsdInfoProvider(JSDInfoSource source);

    @Binds
    abstract ProfilePreferenceConfigurations profilePreferencesConfigs(ProfilePreferencesAdaptiveConfigurations source);

    @Binds
    abstract ProfileNotificationConfigurations profileNotificationConfigurations(ProfileNotificationsAdaptiveConfigurations configurations);

    @Binds
    abstract ProfileUserLogOut profileUserLogOut(ProfileUserLogOutImpl profile);

    @Binds
    abstract ProfileSettingConfigurations profileSettingsConfigs(ProfileSettingsAdaptiveConfigurations configurations);

    @Binds
    abstract ProfileUserProvider profileUserProvider(ProfileUserAdaptiveProvider userAdaptiveProvider);
}
