/*
 * Server implementation of FilterServerNetwork that loads the whole filter list in one unpaged
 * request. getAvailableFilters gets a service for the account's base URL and sends its auth
 * headers. It then flattens the returned list into an Observable, sorts it by name and converts
 * each item to a DTO. The two hooks give the Gson conversion and RxJava2 Single adapter that the
 * service needs.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import io.reactivex.Observable;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;
import net.obrino.jiraconnectandroid.core.network.retrofit.AbsNetwork;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.filter.core.data.FilterAnyNetworkDTO;
import net.obrino.jiraconnectandroid.filter.core.data.FilterServerNetwork;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterRetrofitServerNetwork extends AbsNetwork<FilterServerWebService> implements FilterServerNetwork {

    @Inject
    public FilterRetrofitServerNetwork(OkHttpContainer container) {
        super(container, FilterServerWebService.class);
    }

    @Override
    protected Converter.Factory onCreateDefaultConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Override
    protected CallAdapter.Factory onCreateDefaultCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Override
    public Observable<FilterAnyNetworkDTO> getAvailableFilters(AuthAccess authAccess) {
        return createServiceWith(authAccess.getBaseUrl())
                .searchFilters(authAccess.getAuthentication().toHttpHeaders())
                .flattenAsObservable(list -> list)
                .sorted((filterJson, filterJson2) -> filterJson.name.compareTo(filterJson2.name))
                .map(FilterAnySourceJson::toNetworkFilterDTO);
    }

}
