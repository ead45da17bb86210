/*
 * Builds a Retrofit service of type T whose OkHttp client talks to the current account's server.
 * The with methods mutate one Retrofit.Builder and one OkHttpClient.Builder owned by the instance;
 * configureWebService then reads the account from the AuthAccessProvider and, on each emission,
 * reworks the client builder's SSL setup and auth header before building the service. Because the
 * builders are shared, every configureWebService run reconfigures the same objects, and
 * withAuthAccessProvider must be called first.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import io.reactivex.Single;

import kotlin.Pair;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId;
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builder for retrofit services. Usage:
 *
 * <pre>
 *  Single&lt;WebServiceConfiguration&lt;WebService&gt;&gt; configuration = new RetrofitNetworkBuilder&lt;&gt;(theServiceClass)
 *      .withCallAdapterFactory(...)
 *      .withConverterAdapterFactory(...)
 *      .withOkHttpClientIn(...)
 *      .withAuthAccessProvider(...)
 *      .configureWebService();
 * </pre>
 *
 *
 * @param <T> the service class
 */
@Deprecated
public class RetrofitNetworkBuilder<T> {

    static String getBaseUrlWithProperEnding(String baseUrl) {
        String result = baseUrl;

        if (!baseUrl.endsWith("/")) {
            result += "/";
        }

        return result;
    }

    private final Class<T> serviceClass;
    private AuthAccessProvider authAccessProvider;
    /**
     * Remembers the last auth interceptor added so a later configureWebService run can remove it
     * before adding its own.
     */
    private Interceptor authInterceptor;

    private OkHttpClient.Builder clientBuilder;
    private Retrofit.Builder retrofitBuilder;

    public RetrofitNetworkBuilder(final Class<T> serviceClass) {
        this.retrofitBuilder = new Retrofit.Builder();
        this.clientBuilder = new OkHttpClient.Builder();
        this.serviceClass = serviceClass;
    }

    public RetrofitNetworkBuilder<T> withCallAdapterFactory(
            final CallAdapter.Factory callAdapterFactory) {
        this.retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        return this;
    }

    /**
     * A scalars converter is appended after the given factory; Retrofit tries converter factories
     * in the order added, so the given one takes precedence. Calling this twice adds the scalars
     * converter twice.
     */
    public RetrofitNetworkBuilder<T> withConverterAdapterFactory(
            final Converter.Factory converterFactory) {
        this.retrofitBuilder.addConverterFactory(converterFactory);
        this.retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        return this;
    }

    public RetrofitNetworkBuilder<T> withOkHttpClientIn(ConnectionPool connectionPool) {
        this.clientBuilder.connectionPool(connectionPool);
        return this;
    }

    public RetrofitNetworkBuilder<T> withAuthAccessProvider(
            final AuthAccessProvider authAccessProvider) {
        this.authAccessProvider = authAccessProvider;
        return this;
    }

    public Single<WebServiceConfiguration<T>> configureWebService() {
        // authAccessProvider is null until withAuthAccessProvider is called, and calling
        // configureWebService before that throws a NullPointerException.
        return authAccessProvider.getCurrentAccount()
                .map(access -> {
                    LogUtilities.log("initializing Retrofit builder with socket factory");
                    this.clientBuilder =
                            SslUtil.initBuilderWithUnsafeSSLSocketFactory(this.clientBuilder,
                                                                          access.getBaseUrl());
                    // Without this removal each run would stack another auth interceptor on the
                    // shared builder; on the first run the field is null and the removal simply
                    // finds nothing.
                    this.clientBuilder.interceptors().remove(this.authInterceptor);
                    this.clientBuilder.addInterceptor(
                            this.authInterceptor = chain -> {
                                Pair<String, String> header;
                                try {
                                    header = access.getAuthentication().asHttpHeader();
                                } catch (Exception e) {
                                    // Interceptor.intercept may only throw IOException, so any
                                    // checked exception from building the header is wrapped in a
                                    // RuntimeException.
                                    throw new RuntimeException(e);
                                }
                                return chain.proceed(chain.request()
                                                             .newBuilder()
                                                             .header(header.getFirst(),
                                                                     header.getSecond())
                                                             .build());
                            });

                    // The shared Retrofit builder gets its client and base URL overwritten on
                    // every run, so the latest account's settings win.
                    return new WebServiceConfiguration<>(
                            access.getBaseUrl(),
                            access.isCloudUrl(),
                            access.getJiraAccountId(),
                            this.retrofitBuilder
                                            .client(this.clientBuilder.build())
                                            .baseUrl(getBaseUrlWithProperEnding(access.getBaseUrl()))
                                            .build()
                                            .create(this.serviceClass));
                });
    }

    /**
     * Immutable result pairing the built service with the account details it was built for; the
     * private constructor means only the outer builder creates it.
     */
    public static class WebServiceConfiguration<T> {
        public final String baseUrl;
        public final boolean isCloud;
        public final JiraAccountId jiraAccountId;
        public final T webService;

        private WebServiceConfiguration(String baseUrl,
                                        boolean isCloud,
                                        JiraAccountId jiraAccountId,
                                        T webService) {
            this.baseUrl = baseUrl;
            this.isCloud = isCloud;
            this.jiraAccountId = jiraAccountId;
            this.webService = webService;
        }

        public String baseUrlHost() {
            HttpUrl httpUrl = HttpUrl.parse(this.baseUrl);
            return httpUrl != null ? httpUrl.host() : null;
        }
    }
}
