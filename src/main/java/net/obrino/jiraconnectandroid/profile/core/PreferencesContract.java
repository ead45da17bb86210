/*
 * MVP view contract for a preferences screen. The presenter pulls built preferences from the view,
 * pushes the whole list to show and pushes single changed ones; DynamicView adds a first step
 * where the view builds its hosts from data.
 */
package net.obrino.jiraconnectandroid.profile.core;

import io.reactivex.Observable;

import java.util.List;

public interface PreferencesContract {

    public interface View extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.View {
        Observable<? extends Preference> getPreferenceBuilders();
        void showPreferences(List<? extends Preference> preferences);
        void updatePreference(Preference preference);
    }

    public interface DynamicView<D> extends PreferencesContract.View {

        void createHosts(D data);
    }

}
