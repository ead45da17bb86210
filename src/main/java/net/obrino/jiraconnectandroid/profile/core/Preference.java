/*
 * Base for a named setting with a fixed name. Subclasses report a change to their listener by
 * passing a Completable that performs the update; PreferencesPresenter subscribes to it so the
 * write runs.
 */
package net.obrino.jiraconnectandroid.profile.core;

import io.reactivex.Completable;

public abstract class Preference {

    private final String name;

    public Preference(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public interface OnChangeListener {
        void onPreferenceChanged(Preference pickableString, Completable updateValueCompletable);
    }

    public abstract void setPreferenceChangeListener(OnChangeListener onChangeListener);

}
