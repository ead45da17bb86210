/*
 * Callbacks for asynchronous REST requests: success overloads for array or object bodies, plus
 * failure details.
 */
package net.obrino.jiraconnectandroid.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public interface AsyncRestClientResponse {
    void onSuccess(JSONArray response);
    void onSuccess(JSONObject response);
    void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse);
}
