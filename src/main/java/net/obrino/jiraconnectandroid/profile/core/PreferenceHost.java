/*
 * Links one named preference to its on-screen view. It builds the preference through a
 * PreferenceFactory, inflates the view through a PreferenceViewFactory and binds the two.
 * createPreferenceView must run before host or update, since both bind to the stored view, and
 * detachView clears that view when the screen goes away. canHost lets the view root pick, out of
 * all loaded preferences, the one this host shows by checking both class and name.
 */
package net.obrino.jiraconnectandroid.profile.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class PreferenceHost {

    private final String preferenceName;
    private final Class<? extends Preference> preferenceClass;
    private final PreferenceViewFactory preferenceViewFactory;
    private final OnPreferenceUpdatedListener preferenceUpdatedListener;

    /**
     * Set only by createPreferenceView and cleared by detachView; host and update depend on it
     * being set.
     */
    private View view;
    private PreferenceFactory preferenceFactory;

    public PreferenceHost(String preferenceName,
                          Class<? extends Preference> preferenceClass,
                          PreferenceFactory preferenceFactory,
                          PreferenceViewFactory preferenceViewFactory) {
        // Without a listener, update only rebinds the view.
        this(preferenceName, preferenceClass, preferenceFactory, preferenceViewFactory, null);
    }

    public PreferenceHost(String preferenceName,
                          Class<? extends Preference> preferenceClass,
                          PreferenceFactory preferenceFactory,
                          PreferenceViewFactory preferenceViewFactory,
                          OnPreferenceUpdatedListener preferenceUpdatedListener) {
        this.preferenceName = preferenceName;
        this.preferenceFactory = preferenceFactory;
        this.preferenceClass = preferenceClass;
        this.preferenceViewFactory = preferenceViewFactory;
        this.preferenceUpdatedListener = preferenceUpdatedListener;
    }

    public Single<? extends Preference> buildPreference() {
        return preferenceFactory.createPreference(preferenceName);
    }

    public View createPreferenceView(LayoutInflater inflater, ViewGroup container) {
        view = preferenceViewFactory.createView(inflater, container);
        return view;
    }

    public boolean canHost(Preference preference) {
        // True when the preference is an instance of preferenceClass or a subtype of it, and
        // the names are equal.
        return preferenceClass.isInstance(preference) && preference.getName().equals(preferenceName) ;
    }

    public void host(Preference preference) {
        // Binds the preference on first show; requireNonNull guards against binding before
        // createPreferenceView has made a view or after detachView has cleared it.
        preferenceViewFactory.bindView(ObjectUtils.requireNonNull(view), preference);
    }

    public void update(Preference preference) {
        // Rebinds first and notifies afterwards, so the listener runs after the view already shows
        // the new state.
        preferenceViewFactory.bindView(ObjectUtils.requireNonNull(view), preference);
        if (preferenceUpdatedListener != null) {
            preferenceUpdatedListener.onPreferenceUpdated(preference);
        }
    }

    public void detachView() {
        view = null;
    }

    public interface OnPreferenceUpdatedListener {
        void onPreferenceUpdated(Preference preference);
    }
}
