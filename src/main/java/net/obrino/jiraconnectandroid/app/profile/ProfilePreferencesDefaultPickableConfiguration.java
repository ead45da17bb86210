/*
 * Base for the preference-backed pickers: it binds a storage helper to one preference key and
 * holds the options network. It leaves optValue, updateValue and loadOptions to anonymous
 * subclasses, which reach both through the protected fields.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.SharedPreferences;

import net.obrino.jiraconnectandroid.profile.PickableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Entity;

abstract class ProfilePreferencesDefaultPickableConfiguration implements PickableConfiguration<Entity> {

    protected final ProfilePreferencesConfigurationStorage storage;
    protected final ProfilePreferencesOptionsNetwork network;

    ProfilePreferencesDefaultPickableConfiguration(
            String preferenceKey,
            SharedPreferences preferences,
            ProfilePreferencesOptionsNetwork network) {
        // The storage key is fixed here, so each subclass instance reads and writes exactly one
        // pick.
        this.storage = new ProfilePreferencesConfigurationStorage(preferences, preferenceKey);
        this.network = network;
    }
}
