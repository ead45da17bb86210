/*
 * Reads and writes this device's notification settings over HTTP using Fuel. A cloud server is
 * reached through a fixed notification service host, and any other server through the configured
 * base URL; both use the jiraconnect device REST path keyed by the token from DeviceConfig. Each
 * request runs synchronously inside Single.fromCallable at subscription, and httpStringHandler
 * turns a non-success result into an error carrying the FuelError.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.util.Pair;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.BuildConfig;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileNotificationsNetwork {
    private NetworkConfig networkConfig;
    private DeviceConfig deviceConfig;
    private UserConfig userConfig;

    @Inject
    public ProfileNotificationsNetwork(NetworkConfig networkConfig,
                                DeviceConfig deviceConfig,
                                UserConfig userConfig) {
        this.networkConfig = networkConfig;
        this.deviceConfig = deviceConfig;
        this.userConfig = userConfig;
    }

    private Request createLoadRequest() {
        LogUtilities.log("NotificationsNetwork - loading notification properties");

        String url;
        // UserConfig gives a name and value pair. The load URL uses only the value, while the
        // update body uses both.
        String userUrlIdentifier = userConfig.getUserIdentifierProperty().second;
        if (networkConfig.isCloud()){
            // Shape: <host>/rest/jiraconnect/1.0/device/<deviceId>/<userValue>/<baseUrl without
            // protocol prefix>.
            url = "https://api.notify-service.example/rest/jiraconnect/1.0/device/" + deviceConfig.deviceId() + "/" + userUrlIdentifier + "/" + CommonUtilities.getProtocolPrefixRemovedUrl(networkConfig.baseUrl());
            return Fuel.get(url);
        } else {
            // Shape:
            // <baseUrl>/rest/jiraconnect/1.0/device/<deviceId>/<userValue>.json?baseUrl=<baseUrl
            // without protocol prefix>.
            url = networkConfig.baseUrl() + "/rest/jiraconnect/1.0/device/" + deviceConfig.deviceId() + "/" + userUrlIdentifier + ".json?baseUrl=" + CommonUtilities.getProtocolPrefixRemovedUrl(networkConfig.baseUrl());
            return Fuel.get(url);
        }
    }

    /**
     * Each subscription sends a fresh request. optBoolean gives false for a key that is missing or
     * not boolean, so the map holds every requested key. A body that is not a JSON object ends in
     * a JSONException error.
     */
    Single<Map<String, Boolean>> loadNotificationsProperties(final List<ProfileNotificationProperty> keys) {
        return Single.fromCallable(() ->
                createLoadRequest().header(getXJiraAuthHeaders()).responseString())
                .to(NetworkHelper.httpStringHandler())
                .map(responseString -> {
                    JSONObject notificationConfig = new JSONObject(responseString);
                    Map<String, Boolean> map = new HashMap<>();
                    for (ProfileNotificationProperty property: keys) {
                        map.put(property.getKey(), notificationConfig.optBoolean(property.getKey()));
                    }
                    return map;
                });
    }

    private Map<String, String> getXJiraAuthHeaders() {
        if (networkConfig.isCloud()){
            // Cloud calls forward only the account's Cookie value, under X-JIRA-COOKIE, while
            // server calls send the account headers unchanged. Both paths block in authHeaders
            // until the account arrives.
            return Collections.singletonMap("X-JIRA-COOKIE", networkConfig.authHeaders().get("Cookie"));
        } else {
            return networkConfig.authHeaders();
        }
    }

    private Request createUpdateRequest(JSONObject body) {
        // Unlike loading, the path carries no user identifier; that identifier goes in the body
        // built by createUpdateBody.
        String baseUrlString = networkConfig.isCloud() ? "https://api.notify-service.example" : networkConfig.baseUrl();
        return Fuel.put(baseUrlString + "/rest/jiraconnect/1.0/device/" + deviceConfig.deviceId())
                .body(body.toString(), Charset.forName("UTF-8"))
                .header(Collections.singletonMap("Content-Type", "application/json"));
    }

    private JSONObject createUpdateBody(Map<String, Boolean> properties, List<ProfileNotificationProperty> propertiesOrder) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("deviceId", deviceConfig.deviceId());
        body.put("deviceType", "Android");
        body.put("appId", BuildConfig.APPLICATION_ID);
        Pair<String, String> reference = userConfig.getUserIdentifierProperty();
        // Written as its own field, with the name and value taken from UserConfig.
        body.put(reference.first, reference.second);
        body.put("profileId", userConfig.getProfileId());
        if (networkConfig.isCloud()){
            body.put("url", CommonUtilities.getProtocolPrefixRemovedUrl(networkConfig.baseUrl()));
        }

        // Writes one field per key in propertiesOrder. A key with no value in properties is put as
        // null, which org.json treats as removing that field.
        for (ProfileNotificationProperty property: propertiesOrder) {
            body.put(property.getKey(), properties.get(property.getKey()));
        }
        return body;
    }

    /**
     * The body is built inside the callable, so its JSONException reaches the subscriber as the
     * Completable's error. The response text is discarded.
     */
    Completable updateNotificationProperties(Map<String, Boolean> properties, List<ProfileNotificationProperty> propertiesOrder) throws JSONException {
        return Single.fromCallable(() ->
                createUpdateRequest(createUpdateBody(properties, propertiesOrder))
                .header(getXJiraAuthHeaders())
                .responseString())
                .to(NetworkHelper.httpStringHandler())
                .ignoreElement();
    }
}
