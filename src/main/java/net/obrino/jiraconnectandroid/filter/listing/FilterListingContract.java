package net.obrino.jiraconnectandroid.filter.listing;

import java.util.List;

import net.obrino.jiraconnectandroid.core.trash.Filter;

/**
 * Pairs the listing screen's View and Presenter. The presenter receives clicks as filter ids and
 * answers with view calls that carry loaded filters, error text, a filter to open, or a new
 * favourite flag for an id.
 */
public interface FilterListingContract {

    interface View extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.View {
        void showFiltersProgress();

        void showFiltersLoaded(List<Filter> filters);
        void showFiltersError(String errorText);

        void showFilterFavouriteStatusUpdated(int filterId, boolean isFilterFavourite);

        void showNavigateIssuesSearch(Filter filter);
    }

    interface Presenter extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter<View> {

        void clickFilter(int filterId);
        void clickToggleFavourite(int filterId);
    }
}
