/*
 * Builds the plainest root for a preferences view: a bare LinearLayout made from the inflater's
 * context, which is itself returned as the container that preference views go into.
 */
package net.obrino.jiraconnectandroid.profile.core.viewroots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.obrino.jiraconnectandroid.profile.core.PreferencesViewRoot;

public class DefaultPreferencesRootViewFactory implements PreferencesViewRoot.ViewFactory {

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup parentViewGroup
    ) {
        // The layout is neither attached to parentViewGroup nor given an orientation, so
        // LinearLayout's default horizontal orientation applies.
        return new LinearLayout(layoutInflater.getContext());
    }

    @Override
    public ViewGroup findContainer(View rootView) {
        // The cast holds only for a root made by onCreateView above.
        return (ViewGroup) rootView;
    }
}
