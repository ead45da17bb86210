/*
 * Cloud implementation of FilterCloudNetwork that fetches one page of filters at a time over
 * Retrofit. getAvailableFilters uses createServiceWith to get a service for the account's base
 * URL. It then sends the account's auth headers with the page's start index and size, and maps the
 * JSON page into a PageOf of DTOs. The two overridden hooks return the Gson converter and RxJava2
 * call adapter factories, which the service's Single return type and SerializedName-mapped JSON
 * require.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import io.reactivex.Single;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;
import net.obrino.jiraconnectandroid.core.network.retrofit.AbsNetwork;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.filter.core.PageOf;
import net.obrino.jiraconnectandroid.filter.core.PageQuery;
import net.obrino.jiraconnectandroid.filter.core.data.FilterAnyNetworkDTO;
import net.obrino.jiraconnectandroid.filter.core.data.FilterCloudNetwork;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterRetrofitCloudNetwork extends AbsNetwork<FilterCloudWebService> implements FilterCloudNetwork {

    @Inject
    public FilterRetrofitCloudNetwork(OkHttpContainer container) {
        super(container, FilterCloudWebService.class);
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
    public Single<PageOf<FilterAnyNetworkDTO>> getAvailableFilters(AuthAccess authAccess, PageQuery pageQuery) {
        // The Single is cold, so no request is sent until it is subscribed. HTTP and parse
        // failures reach the subscriber as errors, with no mapping applied.
        return createServiceWith(authAccess.getBaseUrl())
                .searchFilters(
                        authAccess.getAuthentication().toHttpHeaders(),
                        pageQuery.getStartAt(),
                        pageQuery.getPageSize()
                )
                .map(FilterCloudPageJson::toListPageOfAnyFilterDTO);
    }

}
