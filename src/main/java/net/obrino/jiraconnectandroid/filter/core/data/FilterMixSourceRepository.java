/*
 * Implements FilterRepository by first getting the current account from AuthAccessProvider and
 * then calling a network source with it. Only the listing of available filters depends on the
 * account type. Cloud accounts get real paging through FilterCloudNetwork, and other accounts get
 * one complete page from FilterServerNetwork. Lookups by id, favourites and favourite toggling all
 * go to FilterUniversalNetwork. Every DTO becomes a Filter with a null owner name.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId;
import net.obrino.jiraconnectandroid.core.trash.Filter;
import net.obrino.jiraconnectandroid.core.utils.streams.Assembly;
import net.obrino.jiraconnectandroid.filter.core.FilterRepository;
import net.obrino.jiraconnectandroid.filter.core.PageOf;
import net.obrino.jiraconnectandroid.filter.core.PageQuery;

public class FilterMixSourceRepository implements FilterRepository {

    private FilterServerNetwork filterServerNetwork;
    private FilterCloudNetwork filterCloudNetwork;
    private FilterUniversalNetwork filterUniversalNetwork;

    private AuthAccessProvider authAccessProvider;

    @Inject
    public FilterMixSourceRepository(
            FilterServerNetwork filterServerNetwork,
            FilterCloudNetwork filterCloudNetwork,
            FilterUniversalNetwork filterUniversalNetwork,
            AuthAccessProvider authAccessProvider
    ) {
        this.filterServerNetwork = filterServerNetwork;
        this.filterCloudNetwork = filterCloudNetwork;
        this.filterUniversalNetwork = filterUniversalNetwork;
        this.authAccessProvider = authAccessProvider;
    }

    @Override
    public Single<PageOf<Filter>> getAvailable(PageQuery pageQuery) {
        return authAccessProvider.getCurrentAccount().flatMap(account -> {
            if (account.isCloudUrl()) {
                // The page and the list mapped from its values travel together, and the lambda
                // given to construct receives both, so the offset and isLast come from the
                // original page. pageSize is the number of filters received, not the size
                // requested. For example, asking for 50 and getting 12 at startAt 0 makes the next
                // query start at 12.
                return filterCloudNetwork.getAvailableFilters(account, pageQuery)
                        .to(Assembly.deconstruction(pageOfFilterNetworks -> Observable
                                .fromIterable(pageOfFilterNetworks.getValues())
                                .map(networkFilter -> networkFilter.toFilter(null))
                                .toList()
                        ))
                        .flatMap(fragments -> fragments.construct((pageOfFilterNetworks, filters) ->
                                new PageOf<>(pageOfFilterNetworks.getStartAt(), filters.size(), pageOfFilterNetworks.isLast(), filters)
                        ));
            } else {
                // Server accounts ignore pageQuery. The whole stream is collected into one page at
                // offset 0 and marked last, so getNextPageQuery returns null and paging ends after
                // it.
                return filterServerNetwork.getAvailableFilters(account)
                        .map(networkFilter -> networkFilter.toFilter(null))
                        .toList()
                        .map(filters -> new PageOf<>(0, filters.size(), true, filters));
            }
        });
    }

    @Override
    public Observable<Filter> getFavorites() {
        return authAccessProvider.getCurrentAccount()
                .flatMapObservable(filterUniversalNetwork::getFavouriteFilters)
                .map(filterAnyNetworkDTO -> filterAnyNetworkDTO.toFilter(null));
    }

    @Override
    public Single<Filter> getFilterById(int filterId) {
        return authAccessProvider.getCurrentAccount()
                .flatMap(account -> filterUniversalNetwork.getFilterById(account, filterId)
                        .map(networkFilter -> networkFilter.toFilter(null)));
    }

    @Override
    public Maybe<JiraAccountId> getFilterOwnerId(int filterId) {
        // Completes empty when the filter has no owner and also when the lookup fails with
        // FilterUniversalItemNotFoundException. Filtering before map keeps null out of the Maybe,
        // and any other error still reaches the subscriber.
        return authAccessProvider.getCurrentAccount()
                .flatMapMaybe(account -> filterUniversalNetwork.getFilterById(account, filterId)
                        .toMaybe()
                        .filter(filter -> filter.ownerId != null)
                        .map(filter -> filter.ownerId)
                        .onErrorResumeNext(e -> {
                            if (e instanceof FilterUniversalItemNotFoundException) {
                                return Maybe.empty();
                            } else {
                                return Maybe.error(e);
                            }
                        })
                );
    }

    @Override
    public Single<Boolean> addToFavourite(int filterId) {
        // The Boolean comes straight from the network call, and this class does not interpret it.
        return authAccessProvider.getCurrentAccount()
                .flatMap(account -> filterUniversalNetwork.addFilterToFavourite(account, filterId));
    }

    @Override
    public Single<Boolean> removeFromFavourite(int filterId) {
        return authAccessProvider.getCurrentAccount()
                .flatMap(account -> filterUniversalNetwork.removeFilterFromFavourite(account, filterId));
    }

}
