/*
 * Drives the filter listing. When a view attaches it loads the available filters and shows them or
 * an error; on clicks it fetches the filter by id, either to open it or to flip its favourite
 * state. Every chain is handed to trackUntilCleared, and results reach the view only through
 * runIfAttached. Failures are turned into error text by the ErrorHandler.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.async.SchedulingUtils;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter;
import net.obrino.jiraconnectandroid.filter.core.FilterRepository;
import net.obrino.jiraconnectandroid.filter.core.PageQuery;

public class FilterListingPresenter extends BasePresenter<FilterListingContract.View> implements
    FilterListingContract.Presenter {
    private ErrorHandler errorHandler;
    private FilterRepository filterRepository;
    private SchedulersConfig schedulersConfig;

    @Inject
    public FilterListingPresenter(FilterRepository filterRepository, SchedulersConfig schedulersConfig,
        ErrorHandler errorHandler) {
        this.filterRepository = filterRepository;
        this.schedulersConfig = schedulersConfig;
        this.errorHandler = errorHandler;
    }

    @Override
    protected void onViewAttached() {
        // Only the page described by PageQuery(0, 50) is requested. Work runs on the background
        // scheduler and results arrive on the main thread. showFiltersProgress fires at
        // subscription, before any result, and calls atView() directly, while the later success
        // and error callbacks go through runIfAttached.
        trackUntilCleared(
            filterRepository.getAvailable(new PageQuery(0, 50))
            .subscribeOn(schedulersConfig.getBackgroundScheduler())
            .observeOn(schedulersConfig.getMainThreadScheduler())
            .doOnSubscribe(disposable -> atView().showFiltersProgress())
            .subscribe(filterPage -> runIfAttached(view -> view.showFiltersLoaded(filterPage.getValues())),
                throwable -> errorHandler.onThrowable(throwable, errorText -> runIfAttached(view -> view.showFiltersError(errorText.getText())))
            ));
    }

    @Override
    public void clickFilter(int filterId) {
        // Fetches the filter again by id instead of using the row's data, and passes the full
        // Filter to the view for navigation; errors use the same error display as loading.
        trackUntilCleared(
            filterRepository.getFilterById(filterId)
            .compose(SchedulingUtils.handleSingleBackgroundScheduling(schedulersConfig))
            .subscribe(filter -> runIfAttached(view -> view.showNavigateIssuesSearch(filter)),
                throwable -> errorHandler.onThrowable(throwable, errorText -> runIfAttached(view -> view.showFiltersError(errorText.getText())))
            ));
    }

    @Override
    public void clickToggleFavourite(int filterId) {
        // The favourite state is read again from the repository and decides between
        // removeFromFavourite and addToFavourite. The boolean that call emits is sent to the view
        // as the row's new favourite flag, rather than the negated old state.
        trackUntilCleared(
            filterRepository.getFilterById(filterId)
            .flatMap(filter -> filter.isFavorite() ?
                filterRepository.removeFromFavourite(filter.getId()) :
                filterRepository.addToFavourite(filter.getId())
            ).compose(SchedulingUtils.handleSingleBackgroundScheduling(schedulersConfig))
            .subscribe(favouriteChanged -> runIfAttached(view -> view.showFilterFavouriteStatusUpdated(filterId, favouriteChanged)),
                throwable -> errorHandler.onThrowable(throwable, errorText -> runIfAttached(view -> view.showFiltersError(errorText.getText()))
            )));
    }
}
