/*
 * Holds a list-row snapshot of a Filter's id, name, icon URL, description and favourite flag, all
 * read once in the constructor.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import net.obrino.jiraconnectandroid.core.trash.Filter;

public class FilterItem {
    private int filterId;
    private String filterName;
    private String filterIconUrl;
    private String filterDescription;
    private boolean isFilterFavorite;

    public FilterItem(Filter filter) {
        this.filterId = filter.getId();
        this.filterName = filter.getName();
        this.filterIconUrl = filter.getIconUrl();
        this.filterDescription = filter.getDescription();
        this.isFilterFavorite = filter.isFavorite();
    }

    public int getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterIconUrl() {
        return filterIconUrl;
    }

    public String getFilterDescription() {
        return filterDescription;
    }

    public boolean isFilterFavorite() {
        return isFilterFavorite;
    }

    /**
     * The favourite flag is the only field that can change after construction, so the listing can
     * flip a row's star in place when the presenter reports a new status.
     */
    public void setFilterFavorite(boolean isFilterFavorite) {
        this.isFilterFavorite = isFilterFavorite;
    }
}
