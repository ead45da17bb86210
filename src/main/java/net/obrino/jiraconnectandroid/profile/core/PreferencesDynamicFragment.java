/*
 * Fragment that serves as the dynamic preferences view by delegating to a PreferencesViewRoot. The
 * view root, presenter and hosts mapper must be set before onCreateView and onActivityCreated run,
 * because those callbacks use them. Once attached in onActivityCreated, the presenter can call
 * createHosts. That call maps the data to hosts, hands them to the view root, then calls
 * onHostsReady so the presenter builds or reuses the preferences and shows them.
 */
package net.obrino.jiraconnectandroid.profile.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.Function;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class PreferencesDynamicFragment<Res> extends Fragment implements PreferencesContract.DynamicView<Res> {

    private PreferencesPresenter<PreferencesContract.DynamicView<Res>> preferencesPresenter;
    private PreferencesViewRoot preferencesViewRoot;
    private Function<Res, List<PreferenceHost>> converter;

    public void setPreferencesViewRoot(PreferencesViewRoot.ViewFactory viewFactory) {
        ObjectUtils.requireNull(preferencesViewRoot);
        this.preferencesViewRoot = new PreferencesViewRoot(viewFactory);
    }

    public void setPreferencesPresenter(PreferencesPresenter<PreferencesContract.DynamicView<Res>> preferencesPresenter) {
        ObjectUtils.requireNull(this.preferencesPresenter);
        this.preferencesPresenter = preferencesPresenter;
    }

    public void setHostsMapper(Function<Res, List<PreferenceHost>> mapper) {
        this.converter = mapper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return preferencesViewRoot.createRootView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds the presenter to this fragment and its lifecycle; this is what lets the presenter
        // call createHosts.
        preferencesPresenter.setView(this, getLifecycle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and host views so later show and update calls return early instead of
        // touching destroyed views; the host list is kept.
        preferencesViewRoot.detachRootView();
    }

    @Override
    public void createHosts(Res res) {
        // Uses the mapper given to setHostsMapper; without one, converter is null here.
        List<PreferenceHost> hosts = converter.process(res);
        preferencesViewRoot.setHosts(hosts);
        // Hosts must be in place before this call, because the presenter at once asks
        // getPreferenceBuilders, which iterates them.
        preferencesPresenter.onHostsReady();
    }

    @Override
    public Observable<? extends Preference> getPreferenceBuilders() {
        return preferencesViewRoot.getPreferenceBuilders();
    }

    @Override
    public void showPreferences(List<? extends Preference> preferences) {
        preferencesViewRoot.showPreferences(preferences);
    }

    @Override
    public void updatePreference(Preference preference) {
        preferencesViewRoot.updatePreference(preference);
    }
}
