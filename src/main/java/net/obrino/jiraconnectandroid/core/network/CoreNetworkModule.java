/*
 * Provides a shared OkHttp connection pool and adds two HTTP error describers to the describer set
 * that ErrorHandler consumes.
 */
package net.obrino.jiraconnectandroid.core.network;

import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;
import net.obrino.jiraconnectandroid.core.network.fuel.FuelHttpErrorDescriber;
import net.obrino.jiraconnectandroid.core.network.retrofit.RetrofitHttpExceptionDescriber;

import okhttp3.ConnectionPool;

@dagger.Module
public class CoreNetworkModule {

    @Provides
    @Singleton
    public ConnectionPool connectionPool() {
        // Uses OkHttp's default pool settings.
        return new ConnectionPool();
    }

    @Provides
    @IntoSet
    @Singleton
    public static ErrorDescriber provideRetrofitHttpErrorDescriber() {
        return new RetrofitHttpExceptionDescriber();
    }

    /**
     * This binding is unscoped, so a new describer is created whenever the set is built, unlike
     * the singleton Retrofit describer.
     */
    @Provides
    @IntoSet
    public static ErrorDescriber fuelErrorDescriber() {
        return new FuelHttpErrorDescriber();
    }

}
