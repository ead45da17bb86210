/*
 * Contract for listing a user's filters page by page, fetching one by id, resolving its owner, and
 * toggling its favourite status; FilterMixSourceRepository implements it for the current account.
 */
package net.obrino.jiraconnectandroid.filter.core;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId;
import net.obrino.jiraconnectandroid.core.trash.Filter;

public interface FilterRepository {

    Single<PageOf<Filter>> getAvailable(PageQuery pageQuery);

    Single<Filter> getFilterById(int filterId);

    Observable<Filter> getFavorites();

    Maybe<JiraAccountId> getFilterOwnerId(int filterId);

    Single<Boolean> addToFavourite(int filterId);

    Single<Boolean> removeFromFavourite(int filterId);

}
