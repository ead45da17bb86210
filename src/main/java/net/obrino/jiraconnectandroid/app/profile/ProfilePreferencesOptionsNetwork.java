/*
 * Fetches pickable options from the Jira REST API as Observable streams of Entity. Each method
 * runs a blocking Fuel GET with the configured base URL and auth headers inside
 * Single.fromCallable, so nothing is sent until subscription, and the request runs on the
 * subscribing thread. The response goes through NetworkHelper.httpStringHandler, the JSON array is
 * split into objects, and each object becomes an Entity made of id or key, name and icon. A
 * getString failure on any entry ends the whole stream with an error.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.shortcuts.R;

import org.json.JSONObject;

public class ProfilePreferencesOptionsNetwork {

    private NetworkConfig networkConfig;
    private Context context;

    @Inject public ProfilePreferencesOptionsNetwork(
            NetworkConfig networkConfig,
            Context context) {
        this.networkConfig = networkConfig;
        this.context = context;
    }

    public Observable<Entity> getProjectOptions() {
        // Projects use their "key" as the Entity key and take the icon from "avatarUrls".
        // optJSONObject hands null to parseHigherAvatar when that field is absent.
        return Single.fromCallable(() -> Fuel.get(String.format("%s/rest/api/latest/project", networkConfig.baseUrl()))
                .header(networkConfig.authHeaders()).responseString())
                .to(NetworkHelper.httpStringHandler())
                .flatMapObservable(NetworkHelper::fromJsonArrayString)
                .map(object -> new Entity(
                        object.getString("key"),
                        object.getString("name"),
                        NetworkHelper.parseHigherAvatar(object.optJSONObject("avatarUrls"))));
    }

    public Observable<Entity> getJSDProjectOptions() {
        // Service desk entries are keyed by "id" and get a null icon.
        return Single.fromCallable(() -> Fuel.get(String.format("%s/rest/servicedesk/1/servicedesk-data", networkConfig.baseUrl()))
                .header(networkConfig.authHeaders()).responseString())
                .to(NetworkHelper.httpStringHandler())
                .flatMapObservable(NetworkHelper::fromJsonArrayString)
                .map(object -> new Entity(
                        object.getString("id"),
                        object.getString("name"),
                        null));
    }

    public Observable<Entity> getAgileBoardOptions() {
        // The icon is the full resource name of a bundled drawable, in Android's
        // package:type/entry form, not a URL.
        return Single.fromCallable(() -> Fuel.get(String.format("%s/rest/greenhopper/1.0/rapidview", networkConfig.baseUrl()))
                .header(networkConfig.authHeaders()).responseString())
                .to(NetworkHelper.httpStringHandler())
                .flatMapObservable(s -> NetworkHelper.fromJsonArrayString(new JSONObject(s).optString("views")))
                .map(object -> new Entity(
                        object.getString("id"),
                        object.getString("name"),
                        context.getResources().getResourceName(R.drawable.ic_agile)));
    }

    public Observable<Entity> getDashboardsOptions(int startAt, int maxResults) {
        // startAt and maxResults are formatted into the query string, so 0 and 20 give
        // "?startAt=0&maxResults=20". The array sits under "dashboards" in the response object,
        // and each icon is again a drawable resource name.
        return Single.fromCallable(() -> Fuel.get(String.format(
                "%s/rest/api/latest/dashboard?startAt=%s&maxResults=%s",
                networkConfig.baseUrl(),
                startAt,
                maxResults)).header(networkConfig.authHeaders()).responseString())
                .to(NetworkHelper.httpStringHandler())
                .flatMapObservable(s -> NetworkHelper.fromJsonArrayString(new JSONObject(s).optString("dashboards")))
                .map(object -> new Entity(
                        object.getString("id"),
                        object.getString("name"),
                        context.getResources().getResourceName(com.fenbenia.adfkit.R.drawable.ic_dashboard)));
    }

}
