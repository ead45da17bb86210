/*
 * Loads the preferences once and shows them. onHostsReady, called after the view has set its
 * hosts, either reuses the cached list or builds every preference through the view on an io
 * thread. It collects them into a list, and on the main thread it wires each preference's change
 * listener, caches the list and shows it. A change runs its update Completable on io, sends
 * failures to the silent error path and asks the view to refresh that preference when resumed. All
 * subscriptions are tracked until the presenter is cleared.
 */
package net.obrino.jiraconnectandroid.profile.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter;

public class PreferencesPresenter<V extends PreferencesContract.View> extends BasePresenter<V> {

    private ErrorHandler errorHandler;
    /**
     * Set only by onPreferencesLoaded; once non-null, later onHostsReady calls show it again
     * without rebuilding, for example after the view is recreated.
     */
    private List<? extends Preference> loadedPreferences;

    @Inject()
    protected PreferencesPresenter(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void onHostsReady() {
        if (loadedPreferences != null) {
            onPreferencesLoaded(loadedPreferences);
        } else {
            // toList waits for every build, because the view root needs the full list and checks
            // its size against the host count.
            Disposable d = atView().getPreferenceBuilders()
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(preferences -> {
                        for (Preference preference : preferences) {
                            preference.setPreferenceChangeListener((preference1, updateValueCompletable) -> {
                                Disposable d1 = updateValueCompletable
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(Functions.EMPTY_ACTION, errorHandler::onThrowableSilently);
                                // Tracked so the update is disposed when the presenter is cleared;
                                // its errors are only reported silently.
                                trackUntilCleared(d1);

                                // Queued right after subscribing, not on completion, so the
                                // refresh does not wait for the update to finish.
                                runOnResumed(view -> view.updatePreference(preference1));
                            });
                        }
                        onPreferencesLoaded(preferences);
                    }, e -> errorHandler.onThrowable(e, errorReport -> {
                        LogUtilities.log("PreferencesPresenter error: " + errorReport.getText());
                        LogUtilities.logException("PreferencePresenter error", errorReport.getThrowable());
                    }));
            trackUntilCleared(d);
        }
    }

    private void onPreferencesLoaded(List<? extends Preference> list) {
        loadedPreferences = list;
        // The list is cached even if no view is attached, so the next onHostsReady can show it.
        runIfAttached(view -> {
            view.showPreferences(list);
        });
    }
}
