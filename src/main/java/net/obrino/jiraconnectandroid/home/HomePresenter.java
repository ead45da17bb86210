/*
 * Drives the home screen. When a view attaches, the initialization hook's on-create work runs on
 * the io scheduler. If the view is not restored and carries an issue key, progress is shown and
 * the view is routed to issue search or issue details once that work completes. repeatOnNextResume
 * schedules the hook's on-resume work, and failures from both paths go to the ErrorHandler without
 * reaching the view. Navigation clicks go to the view; the agile entry also gets the configured
 * board and account.
 */
package net.obrino.jiraconnectandroid.home;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeInitializationHook homeInitializationHook;
    private HomeConfigProvider homeConfigProvider;
    private ErrorHandler errorHandler;

    @Inject
    public HomePresenter(
            HomeInitializationHook homeInitializationHook,
            HomeConfigProvider homeConfigProvider,
            ErrorHandler errorHandler) {
        this.homeInitializationHook = homeInitializationHook;
        this.homeConfigProvider = homeConfigProvider;
        this.errorHandler = errorHandler;

        // The routing decision is made once per attach and captured by the callbacks below. A null
        // hook still runs the init work, but shows no progress and navigates nowhere.
        diagnoseWhenAttached(it -> {
            final String routingIssueKey = it.getView().getRoutingIssueKey();
            final String issueKey = it.getView().getIssueKey();
            final Consumer<HomeContract.View> initializationHook;
            // A restored view state skips routing even when keys are present, so a recreated view
            // does not repeat the navigation. routingIssueKey wins over issueKey: with both set,
            // for example "ABC-1" and "ABC-2", only issue search for "ABC-1" runs.
            if (it.isRestoredViewState()) {
                initializationHook = null;
            } else if (routingIssueKey != null) {
                initializationHook = viewController -> viewController.navigateIssueSearch(routingIssueKey);
            } else if (issueKey != null) {
                initializationHook = viewController -> viewController.navigateIssueDetails(issueKey);
            } else {
                initializationHook = null;
            }
            // Work runs on io and results are observed on the main thread, so the view calls in
            // the callbacks happen on the UI thread. The subscription is registered under the
            // "init" key.
            trackUntilCleared("init",
                    this.homeInitializationHook.initializeOnCreate()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(d -> runIfAttached(viewController -> {
                                // Progress is shown only when a navigation will follow, matching
                                // the guarded hide calls on both the completion and error paths.
                                if (initializationHook != null) {
                                    viewController.showProgress();
                                }
                            }))
                            .subscribe(
                                    () -> runIfAttached(viewController -> {
                                        // Progress is hidden before navigating. The error path
                                        // hides progress and reports the throwable.
                                        if (initializationHook != null) {
                                            viewController.hideProgress();
                                            initializationHook.accept(viewController);
                                        }
                                    }),
                                    throwable -> {
                                        runIfAttached(viewController -> {
                                            if (initializationHook != null) {
                                                viewController.hideProgress();
                                            }
                                        });
                                        // This sits outside runIfAttached, so the error is
                                        // reported even when no view is attached.
                                        this.errorHandler.onThrowableSilently(throwable);
                                    }));
        });

        // No scheduler is set on the resume work, so it runs wherever initializeOnResume's stream
        // runs. Completion is ignored and only errors are reported.
        repeatOnNextResume("update",
                () -> trackUntilCleared("update",
                        this.homeInitializationHook.initializeOnResume()
                                .subscribe(
                                        () -> {
                                        },
                                        throwable -> this.errorHandler.onThrowableSilently(throwable))));
    }

    @Override
    public void clickNavigationItem(int navigationItemId) {
        // The agile item is intercepted because it needs the default board id and account from the
        // config provider. Every other id goes unchanged to navigateTabs.
        if (navigationItemId == R.id.home_agile_branch) {
            atView().navigateAgile(this.homeConfigProvider.getDefaultAgileBoardId(), this.homeConfigProvider.getAgileAccount());
        } else {
            atView().navigateTabs(navigationItemId);
        }
    }
}
