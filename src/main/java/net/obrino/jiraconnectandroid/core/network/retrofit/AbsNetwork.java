package net.obrino.jiraconnectandroid.core.network.retrofit;

import net.obrino.jiraconnectandroid.core.network.utils.SslUtil;
import net.obrino.jiraconnectandroid.core.utils.ImageHelper;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Deprecated
public abstract class AbsNetwork<S> {
    private final OkHttpClient defaultClient;
    private final Class<S> serviceClass;
    private final Retrofit.Builder retrofitBuilder;

    protected AbsNetwork(final OkHttpContainer container, Class<S> serviceClass) {
        super();
        this.serviceClass = serviceClass;
        defaultClient = ImageHelper.Companion.buildFinal(container.getRestApiClientBuilder());
        retrofitBuilder = new Retrofit.Builder();
        final CallAdapter.Factory callAdapterFactory =
                onCreateDefaultCallAdapterFactory();
        if (callAdapterFactory != null) {
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        }
        final Converter.Factory converterFactory =
                onCreateDefaultConverterFactory();
        if (converterFactory != null) {
            retrofitBuilder.addConverterFactory(converterFactory);
        }
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());

    }

    /**
     * Creates a new Service for the given base URL.
     * @param baseUrl base URL of the server for which to create the new Service.
     * @return New Service based on the given base URL.
     */
    protected S createServiceWith(final String baseUrl) {
        final OkHttpClient client =
                SslUtil.initBuilderWithUnsafeSSLSocketFactory(defaultClient.newBuilder(), baseUrl)
                .build();
        return retrofitBuilder
                .client(client)
                .baseUrl(RetrofitNetworkBuilder.getBaseUrlWithProperEnding(baseUrl))
                .build().create(serviceClass);
    }

    /**
     * Creates and returns default/system specific Call Adapter Factory.
     */
    protected CallAdapter.Factory onCreateDefaultCallAdapterFactory() {
        return null;
    }

    /**
     * Creates and returns default/system specific Converter Factory.
     */
    protected Converter.Factory onCreateDefaultConverterFactory() {
        return null;
    }
}
