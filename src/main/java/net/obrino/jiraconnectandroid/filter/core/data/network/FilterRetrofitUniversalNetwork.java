/*
 * Implements FilterUniversalNetwork for requests common to cloud and server: reading a filter by
 * id, listing favourites and toggling the favourite flag. Each method gets a service for the
 * account's base URL and sends the account's auth headers. A favourite toggle first sends the PUT
 * or DELETE and then reads the filter back through getFilterById, so the toggle fails if that read
 * fails. The two hooks give Gson conversion and the RxJava2 adapter for the Single and Completable
 * returns.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;
import net.obrino.jiraconnectandroid.core.network.retrofit.AbsNetwork;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.filter.core.data.FilterAnyNetworkDTO;
import net.obrino.jiraconnectandroid.filter.core.data.FilterUniversalItemNotFoundException;
import net.obrino.jiraconnectandroid.filter.core.data.FilterUniversalNetwork;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterRetrofitUniversalNetwork extends AbsNetwork<FilterUniversalWebService> implements FilterUniversalNetwork {

    @Inject
    public FilterRetrofitUniversalNetwork(OkHttpContainer container) {
        super(container, FilterUniversalWebService.class);
    }

    @Override
    protected Converter.Factory onCreateDefaultConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Override
    protected CallAdapter.Factory onCreateDefaultCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * Every HttpException except 401 and 5xx becomes FilterUniversalItemNotFoundException.
     * Other errors pass through unchanged. The error mapping sits before map, so it converts only
     * request failures.
     */
    @Override
    public Single<FilterAnyNetworkDTO> getFilterById(AuthAccess authAccess, int id) {
        return createServiceWith(authAccess.getBaseUrl())
                .getFilterById(id, authAccess.getAuthentication().toHttpHeaders())
                .onErrorResumeNext(err -> {
                    // For example, 404 or 403 becomes not-found, while 401 and 503 reach the
                    // caller as the original HttpException. Connection and parse errors are not
                    // HttpException and pass through unchanged.
                    if (err instanceof HttpException
                            && ((HttpException) err).code() != 401
                            && ((HttpException) err).code() < 500) {
                        return Single.error(new FilterUniversalItemNotFoundException());
                    }
                    return Single.error(err);
                })
                .map(FilterAnySourceJson::toNetworkFilterDTO);
    }

    @Override
    public Observable<FilterAnyNetworkDTO> getFavouriteFilters(AuthAccess authAccess) {
        return createServiceWith(authAccess.getBaseUrl())
                .getFavouriteFilters(authAccess.getAuthentication().toHttpHeaders())
                .flattenAsObservable(list -> list)
                .sorted((filterJson, filterJson2) -> filterJson.name.compareTo(filterJson2.name))
                .map(FilterAnySourceJson::toNetworkFilterDTO);
    }

    @Override
    public Single<Boolean> addFilterToFavourite(AuthAccess authAccess, int id) {
        return createServiceWith(authAccess.getBaseUrl())
                .addToFavourite(
                        id,
                        FilterUniversalWebService.ApiVariant.aviVariantBy(authAccess),
                        authAccess.getAuthentication().toHttpHeaders()
                )
                .andThen(getFilterById(authAccess, id))
                .map(filter -> new FilterAnyNetworkDTO(
                        filter.id,
                        filter.name,
                        filter.description,
                        filter.jql,
                        filter.ownerId,
                        true
                ))
                .map(newFilter -> newFilter.favourite);
    }

    @Override
    public Single<Boolean> removeFilterFromFavourite(AuthAccess authAccess, int id) {
        return createServiceWith(authAccess.getBaseUrl())
                .removeFromFavourite(
                        id,
                        FilterUniversalWebService.ApiVariant.aviVariantBy(authAccess),
                        authAccess.getAuthentication().toHttpHeaders()
                )
                .andThen(getFilterById(authAccess, id))
                .map(filter -> new FilterAnyNetworkDTO(
                        filter.id,
                        filter.name,
                        filter.description,
                        filter.jql,
                        filter.ownerId,
                        false
                ))
                .map(newFilter -> newFilter.favourite);
    }

}
