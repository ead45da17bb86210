/*
 * Builds a titled section for preference views. onCreateView inflates section_container_layout and
 * writes the title given at construction into its section_container_title text view. findContainer
 * then returns the section_container_list view inside that same root, so it must receive the view
 * that onCreateView returned.
 */
package net.obrino.jiraconnectandroid.profile.core.viewroots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.obrino.jiraconnectandroid.profile.R;
import net.obrino.jiraconnectandroid.profile.core.PreferencesViewRoot;

public class SectionPreferencesRootViewFactory implements PreferencesViewRoot.ViewFactory {

    /**
     * Set once in the constructor, and copied into a new title view on every onCreateView call.
     */
    private String sectionTitle;

    public SectionPreferencesRootViewFactory(String newSectionTitle) {
        sectionTitle = newSectionTitle;
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup parentViewGroup
    ) {
        // The view is inflated detached, as in the scrollable factory; parentViewGroup only
        // supplies layout params.
        View container = layoutInflater.inflate(
                R.layout.section_container_layout,
                parentViewGroup,
                false
        );

        // If the layout lacks this id, findViewById returns null and setText below throws
        // NullPointerException.
        TextView sectionTitleView = (TextView) container.findViewById(R.id.section_container_title);

        sectionTitleView.setText(sectionTitle);

        return container;
    }

    @Override
    public ViewGroup findContainer(View rootView) {
        // This returns the list view, not the root, so preference views added here sit below the
        // title.
        return (ViewGroup) rootView.findViewById(R.id.section_container_list);
    }
}
