/*
 * Retrofit description of the filter endpoints shared by cloud and server: the favourites list, a
 * single filter by id, and the favourite toggle. The toggle paths differ by deployment, so the
 * toggle methods take an ApiVariant, and Retrofit uses its toString as the path prefix. The other
 * two endpoints use one fixed path for both deployments.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FilterUniversalWebService {

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("rest/api/latest/filter/favourite")
    Single<List<FilterAnySourceJson>> getFavouriteFilters(
            @HeaderMap Map<String, String> httpHeader
    );

    @Headers("Accept: application/json")
    @GET("rest/api/latest/filter/{id}")
    Single<FilterAnySourceJson> getFilterById(
            @Path("id") int id,
            @HeaderMap Map<String, String> httpHeader
    );

    /**
     * Because the segment is encoded, its slash is kept as is. For id 10, Cloud gives
     * rest/api/latest/filter/10/favourite and Server gives rest/api/1.0/filters/10/favourite.
     */
    @PUT("rest/api/{apiVariant}/{id}/favourite")
    Completable addToFavourite(
            @Path("id") int id,
            @Path(value = "apiVariant", encoded = true) ApiVariant apiVariant,
            @HeaderMap Map<String, String> httpHeader
    );

    /**
     * Same path as addToFavourite; only the HTTP method differs.
     */
    @DELETE("rest/api/{apiVariant}/{id}/favourite")
    Completable removeFromFavourite(
            @Path("id") int id,
            @Path(value = "apiVariant", encoded = true) ApiVariant apiVariant,
            @HeaderMap Map<String, String> httpHeader
    );

    enum ApiVariant {
        Server("1.0/filters"),
        Cloud("latest/filter");
        private String path;

        /**
         * Chooses by AuthAccess.isCloudUrl, and every account not reported as cloud gets Server.
         */
        static ApiVariant aviVariantBy(AuthAccess access) {
            return access.isCloudUrl() ? Cloud : Server;
        }

        ApiVariant(String path) {
            this.path = path;
        }

        // Used by Retrofit as the encoded path segment
        @Override
        public String toString() {
            return path;
        }
    }

}
