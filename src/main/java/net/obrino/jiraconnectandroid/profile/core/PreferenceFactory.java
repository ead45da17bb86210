/*
 * Builds a Preference asynchronously from its name; PreferenceHost calls it to make the preference
 * it shows.
 */
package net.obrino.jiraconnectandroid.profile.core;

import io.reactivex.Single;

public interface PreferenceFactory {
    Single<? extends Preference> createPreference(String preferenceName);
}
