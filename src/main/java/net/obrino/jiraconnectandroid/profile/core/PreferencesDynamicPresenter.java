/*
 * Presenter holding the data for building hosts; it registers, under the key "hosts", an action
 * that calls createHosts with that data on the view, and BasePresenter decides when the action
 * runs.
 */
package net.obrino.jiraconnectandroid.profile.core;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public class PreferencesDynamicPresenter<Res> extends PreferencesPresenter<PreferencesContract.DynamicView<Res>> {


    public PreferencesDynamicPresenter(ErrorHandler errorHandler, Res res) {
        super(errorHandler);

        repeatWhenAttached("hosts", view -> view.createHosts(res));
    }
}
