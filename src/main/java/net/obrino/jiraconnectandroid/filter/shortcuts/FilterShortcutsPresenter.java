/*
 * Drives the filter shortcuts screen: on attach and on refresh it loads a default shortcut list
 * and the user's starred filters from the interactor, runs that work off the main thread, and
 * pushes results or error text to the view only while one is attached. A project key set through
 * initProject is used by later default-list reloads, and a click on a shortcut becomes an
 * issue-search route. Every subscription is handed to trackUntilCleared, and the latest
 * default-list load is also kept so that a newer request can cancel it.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.async.SchedulingUtils;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter;

public class FilterShortcutsPresenter extends BasePresenter<FilterShortcutsContract.View> implements FilterShortcutsContract.Presenter {
    
    /**
     * Stays null until initProject is called; clickRefresh and getProject both read it.
     */
    private String projectKey = null;
    private final FilterShortcutsInteractor interactor;
    private SchedulersConfig schedulersConfig;
    private ErrorHandler errorsHandler;
    /**
     * Handle of the most recent default-list load, kept so the next call to loadDefaultShortcuts
     * can dispose it.
     */
    private Disposable defaultShortcutsLoad;
    
    @Inject
    public FilterShortcutsPresenter(FilterShortcutsInteractor interactor, SchedulersConfig schedulersConfig, ErrorHandler errorsHandler) {
        this.interactor = interactor;
        this.schedulersConfig = schedulersConfig;
        this.errorsHandler = errorsHandler;
    }
    
    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Passes null rather than projectKey, so attaching always asks for the list without a
        // project key, even after initProject.
        loadDefaultShortcuts(null);
        loadStarredFilters();
    }
    
    private void loadDefaultShortcuts(String projectKey) {
        LogUtilities.log("shortcuts- loadDefaultShortcuts");
        // The shared transformer handles threading for this Single. The subscription goes to
        // trackUntilCleared along with the starred-filters one. A load still running is dropped,
        // so the list asked for last is the one shown.
        if (defaultShortcutsLoad != null)
            defaultShortcutsLoad.dispose();
        Disposable trackUntilCleared = interactor.getDefaultShortcuts(projectKey).compose(SchedulingUtils.handleSingleBackgroundScheduling(schedulersConfig)).subscribe(list -> {
                    runIfAttached(view -> view.showDefaultShortcuts(list));
                },
                error -> {
                    // Errors go through the shared handler, which supplies a report whose text the
                    // view shows; a detached view gets nothing.
                    errorsHandler.onThrowable(error, errorReport -> {
                        runIfAttached(view -> view.showUnknownError(errorReport.getText()));
                    });
                });
        trackUntilCleared(trackUntilCleared);
        defaultShortcutsLoad = trackUntilCleared;
    }
    
    private void loadStarredFilters() {
        // Threading is set by hand here: work subscribes on the background scheduler and results
        // arrive on the main-thread scheduler. doOnSubscribe shows the progress indicator as soon
        // as the subscription starts, before any result. Unlike the default list, an earlier
        // starred load is not disposed, so each refresh adds another tracked subscription.
        Disposable disposable = interactor.getStarredShortcuts().subscribeOn(schedulersConfig.getBackgroundScheduler()).observeOn(schedulersConfig.getMainThreadScheduler()).doOnSubscribe(disposable1 -> {
                    runIfAttached(FilterShortcutsContract.View::showStaredFiltersProgress);
                }
        ).subscribe(shortcutItems -> {
            // Results are passed to repeatWhenAttached under the key "StarredShortcuts" rather
            // than to runIfAttached.
            repeatWhenAttached("StarredShortcuts", view -> view.showStaredShortcuts(shortcutItems));
        }, error -> {
            errorsHandler.onThrowable(error, errorReport -> {
                runIfAttached(view -> view.showUnknownError(errorReport.getText()));
            });
        });
        trackUntilCleared(disposable);
    }
    
    @Override
    public void clickRefresh() {
        // Reloads with the stored key, so after initProject("ABC") a refresh asks for ABC's
        // defaults; before initProject the key is null.
        loadDefaultShortcuts(projectKey);
        loadStarredFilters();
    }
    
    @Override
    public void initProject(String key) {
        projectKey = key;
        // Only the default list takes a project key, so starred filters are not reloaded here.
        loadDefaultShortcuts(key);
    }
    
    @Override
    public String getProject() {
        return projectKey;
    }
    
    @Override
    public void clickShortcut(ShortcutItem item) {
        // String.concat throws NullPointerException if the item's title is null.
        LogUtilities.log("Shortcut click ".concat(item.getTitle()));
        runIfAttached(view -> {
            // Only these two kinds route; any other ShortcutItem subtype is ignored, and nothing
            // happens while no view is attached.
            if (item instanceof ShortcutItem.FilterShortcut) {
                view.routeIssuesSearch(((ShortcutItem.FilterShortcut) item).getFilter());
            } else if (item instanceof ShortcutItem.PresetFilterShortcut) {
                view.routeIssuesSearch(((ShortcutItem.PresetFilterShortcut) item).getPresetFilter());
            }
        });
    }
}
