/*
 * MVP contract for the shortcuts screen. The Presenter takes clicks and an optional project key.
 * The View shows the starred and default shortcut lists, progress and errors, and as a Router it
 * opens issue search for a saved or a preset filter.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import java.util.List;

import net.obrino.jiraconnectandroid.core.trash.Filter;
import net.obrino.jiraconnectandroid.core.trash.PresetFilter;

public interface FilterShortcutsContract {
    interface Presenter extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter<View> {
        void clickRefresh();
        void clickShortcut(ShortcutItem shortcutItem);

        void initProject(String projectKey);
        /**
         * Read by the view when it opens a fresh issue search from the menu, so the search is
         * limited to the same project.
         */
        String getProject();
    }

    /**
     * The View also carries the Router methods, so a presenter can navigate through the view
     * alone.
     */
    interface View extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.View, Router{
        void showStaredFiltersProgress();
        void showStaredShortcuts(List<ShortcutItem> shortcuts);
        void showDefaultShortcuts(List<ShortcutItem> shortcuts);
        void showUnknownError(String message);
    }

    interface Router{
        void routeIssuesSearch(Filter filter);
        void routeIssuesSearch(PresetFilter filter);
    }
}
