/*
 * Owns the root view of the preferences screen and its list of hosts. It creates the root, streams
 * preference builds from every host, and on show clears the container and adds one view per host,
 * bound to the single preference that host can take. setHosts must run before
 * getPreferenceBuilders, showPreferences and updatePreference, which iterate the hosts. After
 * detachRootView clears the root, show and update return early.
 */
package net.obrino.jiraconnectandroid.profile.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class PreferencesViewRoot {

    private final ViewFactory viewFactory;

    private View rootView;
    private List<PreferenceHost> preferenceHosts;

    PreferencesViewRoot(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = viewFactory.onCreateView(inflater, container);
        return rootView;
    }

    protected void setHosts(List<PreferenceHost> hosts) {
        ObjectUtils.requireNonNull(viewFactory);

        this.preferenceHosts = hosts;
    }

    public Observable<? extends Preference> getPreferenceBuilders() {
        // flatMapSingle runs all builds without waiting, so results arrive in completion order
        // rather than host order; showPreferences therefore matches by canHost, not by position.
        return Observable.fromIterable(preferenceHosts)
                .flatMapSingle(PreferenceHost::buildPreference);
    }

    public void showPreferences(List<? extends Preference> preferences) {
        if (rootView == null) {
            return;
        }

        // Counts must match: for example, three hosts need exactly three preferences.
        ObjectUtils.requireCondition(preferences.size() == preferenceHosts.size());

        ViewGroup container = viewFactory.findContainer(rootView);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // Clearing first keeps a second show, such as one after the view is recreated, from adding
        // duplicate views.
        container.removeAllViews();

        for (PreferenceHost preferenceHost : preferenceHosts) {
            // Each host needs exactly one matching preference: with none or with two,
            // singleOrError fails and blockingGet throws. It returns at once because the source
            // list is synchronous.
            Preference preference = Observable.fromIterable(preferences)
                                                .filter(preferenceHost::canHost)
                                                .singleOrError()
                                                .blockingGet();
            // The view must exist before host, which binds to the stored view.
            View preferenceView = preferenceHost.createPreferenceView(inflater, container);
            preferenceHost.host(preference);
            container.addView(preferenceView);
        }
    }

    public void updatePreference(Preference updatedPreference) {
        if (rootView == null) {
            return;
        }
        // The first matching host takes the update; if none matches, the loop ends and the
        // exception below is thrown.
        for (PreferenceHost host : preferenceHosts) {
            if (host.canHost(updatedPreference)) {
                host.update(updatedPreference);
                return;
            }
        }
        throw new RuntimeException("no host has been found for preference: " + updatedPreference);
    }

    public void detachRootView() {
        this.rootView = null;
        // Hosts may still be null if the view is destroyed before createHosts runs.
        if (preferenceHosts != null) {
            for (PreferenceHost preferenceHost : preferenceHosts) {
                preferenceHost.detachView();
            }
        }
    }

    /**
     * onCreateView supplies the root view; findContainer finds the ViewGroup inside it that
     * receives one view per host.
     */
    public interface ViewFactory {

        View onCreateView(LayoutInflater inflater, ViewGroup container);

        ViewGroup findContainer(View view);
    }
}
