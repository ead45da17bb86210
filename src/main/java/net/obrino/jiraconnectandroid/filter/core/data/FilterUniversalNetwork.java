/*
 * Network calls used for every account type: fetch one filter by id, stream the favourites, and
 * add or remove a favourite, each change reporting a Boolean.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import io.reactivex.Observable;
import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;

public interface FilterUniversalNetwork {

    Single<FilterAnyNetworkDTO> getFilterById(AuthAccess account, int filterId);

    Observable<FilterAnyNetworkDTO> getFavouriteFilters(AuthAccess account);

    Single<Boolean> addFilterToFavourite(AuthAccess account, int filterId);

    Single<Boolean> removeFilterFromFavourite(AuthAccess account, int filterId);

}
