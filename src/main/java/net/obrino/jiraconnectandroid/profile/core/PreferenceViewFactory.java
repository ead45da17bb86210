/*
 * Makes the view for one preference and fills it in; PreferenceHost calls createView each time the
 * list is shown and bindView on both show and update.
 */
package net.obrino.jiraconnectandroid.profile.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PreferenceViewFactory {

    View createView(LayoutInflater inflater, ViewGroup container);
    void bindView(View view, Preference preference);
}
