/*
 * Keeps one Entity pick as a JSON string in SharedPreferences, under the server base URL joined
 * with a key suffix, so each server has its own saved picks. Callers supply the JSON building and
 * parsing as lambdas. Storage handles the key, removal on null, and turning JSON errors into a
 * logged trace plus null.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.SharedPreferences;

import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.json.JSONException;
import org.json.JSONObject;

class ProfilePreferencesConfigurationStorage {

    private SharedPreferences preferences;
    private String fullKey;

    ProfilePreferencesConfigurationStorage(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        // Read once at construction: suffix "_defaultProject" becomes baseUrl + "_defaultProject",
        // and a later change of base URL does not move this object to the new key.
        this.fullKey = AsyncRestClient.getInstance().getBaseUrl() + key;
    }

    private boolean hasValue() {
        return preferences.contains(fullKey);
    }

    void saveValueJsonIfNotNull(Entity v, JSONValueFactory factory) {
        // Null clears the pick rather than storing a JSON null.
        if (v == null)
            preferences.edit().remove(fullKey).apply();
        else
            try {
                JSONObject json = factory.create();
                preferences.edit().putString(fullKey, json.toString()).apply();
            } catch (JSONException e) {
                // Nothing is written on a JSONException, so the previous pick stays in place.
                e.printStackTrace();
            }
    }

    Entity processValueJsonIfExist(ProcessFunction function) {
        if (!hasValue()) return null;
        try {
            String jsonStr = preferences.getString(fullKey, "");
            // Unparseable text, or a field the lambda requires being absent, makes the catch below
            // return null, the same result as having no pick.
            JSONObject json = new JSONObject(jsonStr);
            return function.process(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    interface ProcessFunction {
        Entity process(JSONObject json) throws JSONException;
    }

    interface JSONValueFactory {
        JSONObject create() throws JSONException;
    }

}
