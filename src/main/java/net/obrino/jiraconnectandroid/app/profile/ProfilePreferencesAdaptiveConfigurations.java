/*
 * Supplies four default-pick settings (project, service desk project, agile board and dashboard),
 * each as a PickableConfiguration<Entity> built on ProfilePreferencesDefaultPickableConfiguration.
 * Each one saves its chosen Entity as a JSON string in the private "JiraPrefs" preferences file
 * through its storage helper. It reads that string back into an Entity and gets the list of
 * choices from ProfilePreferencesOptionsNetwork. Every call to one of the four methods makes a
 * fresh configuration object, so its preference key is bound to the server base URL current at
 * that moment.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.lang.Optional;
import net.obrino.jiraconnectandroid.core.utils.streams.OptionalSingle;
import net.obrino.jiraconnectandroid.profile.PickableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferenceConfigurations;

import org.json.JSONObject;

public class ProfilePreferencesAdaptiveConfigurations implements ProfilePreferenceConfigurations {

    private SharedPreferences mainPreferences;
    private ProfilePreferencesOptionsNetwork optionsNetwork;

    @Inject public ProfilePreferencesAdaptiveConfigurations(
            Context context,
            ProfilePreferencesOptionsNetwork optionsNetwork) {
        // Opened once here and shared by all four configurations, which differ only in the key
        // suffix each passes to its storage, so no pick overwrites another.
        this.mainPreferences = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE);
        this.optionsNetwork = optionsNetwork;
    }

    @Override
    public PickableConfiguration<Entity> defaultProjectConfig() {
        // The project pick saves the Entity key under "key", while the other three use "value";
        // within each block optValue and updateValue must use the same name, or stored picks fail
        // to parse and read back as null.
        return new ProfilePreferencesDefaultPickableConfiguration(
                "_defaultProject",
                mainPreferences,
                optionsNetwork
        ) {
            @Override
            public Single<Optional<Entity>> optValue() {
                // getString throws for a missing "key" or "text", and the storage catches that and
                // returns null. optString yields an empty string when "icon" is absent, so a pick
                // saved without an icon still loads.
                return OptionalSingle.fromCallable(() -> storage.processValueJsonIfExist(
                        object -> new Entity(
                                object.getString("key"),
                                object.getString("text"),
                                object.optString("icon")
                        )
                ));
            }

            @Override
            public Completable updateValue(Entity v) {
                // The JSON is built inside a lambda that storage calls only for a non-null v;
                // passing null removes the stored pick instead, so v.getKey() is never reached for
                // null.
                return Completable.fromRunnable(() -> storage.saveValueJsonIfNotNull(v, () -> new JSONObject()
                        .put("key", v.getKey())
                        .put("text", v.getName())
                        .put("icon", v.getIcon())));
            }

            @Override
            public Observable<Entity> loadOptions(int startAt, int maxResults, String query) {
                return network.getProjectOptions();
            }
        };
    }

    @Override
    public PickableConfiguration<Entity> defaultJSDProject() {
        // Same storage scheme as the project pick, but under "_defaultJSDProject" and with the key
        // held in "value".
        return new ProfilePreferencesDefaultPickableConfiguration(
                "_defaultJSDProject",
                mainPreferences,
                optionsNetwork
        ) {
            @Override
            public Single<Optional<Entity>> optValue() {
                return OptionalSingle.fromCallable(() -> storage.processValueJsonIfExist(
                        object -> new Entity(
                                object.getString("value"),
                                object.getString("text"),
                                object.optString("icon")
                        )));
            }

            @Override
            public Completable updateValue(Entity v) {
                // Service desk options carry a null icon, and JSONObject.put with a null value
                // leaves "icon" out, so optValue later reads the icon back as an empty string.
                return Completable.fromRunnable(() -> storage.saveValueJsonIfNotNull(v, () -> new JSONObject()
                        .put("value", v.getKey())
                        .put("text", v.getName())
                        .put("icon", v.getIcon())));
            }

            @Override
            public Observable<Entity> loadOptions(int startAt, int maxResults, String query) {
                return network.getJSDProjectOptions();
            }
        };
    }

    @Override
    public PickableConfiguration<Entity> defaultAgileBoard() {
        // Agile board pick, stored under "_defaultAgileBoard". Its options use a drawable resource
        // name rather than a URL as icon, and that string is saved and restored unchanged.
        return new ProfilePreferencesDefaultPickableConfiguration(
                "_defaultAgileBoard",
                mainPreferences,
                optionsNetwork
        ) {
            @Override
            public Single<Optional<Entity>> optValue() {
                return OptionalSingle.fromCallable(() -> storage.processValueJsonIfExist(
                        object -> new Entity(
                                object.getString("value"),
                                object.getString("text"),
                                object.optString("icon")
                        )));
            }

            @Override
            public Completable updateValue(Entity v) {
                return Completable.fromRunnable(() -> storage.saveValueJsonIfNotNull(v, () -> new JSONObject()
                        .put("value", v.getKey())
                        .put("text", v.getName())
                        .put("icon", v.getIcon())));
            }

            @Override
            public Observable<Entity> loadOptions(int startAt, int maxResults, String query) {
                return network.getAgileBoardOptions();
            }
        };
    }

    @Override
    public PickableConfiguration<Entity> defaultDashboard() {
        // Dashboard pick, stored under "_defaultDashboard".
        return new ProfilePreferencesDefaultPickableConfiguration(
                "_defaultDashboard",
                mainPreferences,
                optionsNetwork
        ) {
            @Override
            public Single<Optional<Entity>> optValue() {
                return OptionalSingle.fromCallable(() -> storage.processValueJsonIfExist(
                        object -> new Entity(
                                object.getString("value"),
                                object.getString("text"),
                                object.optString("icon")
                        )));
            }

            @Override
            public Completable updateValue(Entity v) {
                return Completable.fromRunnable(() -> storage.saveValueJsonIfNotNull(v, () -> new JSONObject()
                        .put("value", v.getKey())
                        .put("text", v.getName())
                        .put("icon", v.getIcon())));
            }

            @Override
            public Observable<Entity> loadOptions(int startAt, int maxResults, String query) {
                // Dashboards are the only options here fetched page by page; startAt and
                // maxResults are passed on to the request URL.
                return network.getDashboardsOptions(startAt, maxResults);
            }
        };
    }

}
