/*
 * Returns the value stored under GCM_REGISTRATION_TOKEN in the app's default shared preferences,
 * or an empty string when none is stored, and reads it again on every call.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;
import android.preference.PreferenceManager;

import javax.inject.Inject;

public class DeviceConfig {

    private Context context;

    @Inject
    public DeviceConfig(Context context) {
        this.context = context;
    }

    public String deviceId(){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("GCM_REGISTRATION_TOKEN", "");
    }
}
