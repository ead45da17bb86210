/*
 * Inflates the scrollable_preferences_view layout as the root and hands back the inner
 * scrollable_preferences_container view as the place for preference views, so here the root and
 * the container are different views.
 */
package net.obrino.jiraconnectandroid.profile.core.viewroots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.obrino.jiraconnectandroid.profile.R;
import net.obrino.jiraconnectandroid.profile.core.PreferencesViewRoot;

public class ScrollablePreferencesRootViewFactory implements PreferencesViewRoot.ViewFactory {

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup parentViewGroup
    ) {
        // With attachToRoot false the returned view stays detached, and parentViewGroup only
        // supplies layout params.
        return layoutInflater.inflate(R.layout.scrollable_preferences_view, parentViewGroup, false);
    }

    @Override
    public ViewGroup findContainer(View rootView) {
        // findViewById returns null if rootView holds no such id, and the cast throws
        // ClassCastException if that view is not a ViewGroup.
        return (ViewGroup) rootView.findViewById(R.id.scrollable_preferences_container);
    }
}
