/*
 * Offers static checks and conversions for JSON text and org.json arrays; the string checks only
 * look at the outer brackets and never parse the content.
 */
package net.obrino.jiraconnectandroid.core.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONHelper {
    public static boolean contains(@Nullable String response, String searchedText) {
        // A null response contains nothing, so the search text is never looked for.
        if (response == null) {
            return false;
        }

        return response.contains(searchedText);
    }

    public static List<String> convertJSONArrayToList(JSONArray array) {
        // Null input gives a new empty list rather than null.
        if (array == null) {
            return new ArrayList<>();
        }

        List<String> list = new ArrayList<>(array.length());

        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(array.getString(i));
            } catch (JSONException e) {
                // A failing element is logged and skipped, so the list can be shorter than the
                // array.
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Appends to and returns the same array that was passed in.
     */
    public static <T> JSONArray addListToJsonArray(List<T> list, JSONArray jsonArray) {
        for (T item: list) {
            jsonArray.put(item);
        }

        return jsonArray;
    }

    public static boolean isValidJsonArray(String strang) {
        // Does not trim, so " [1]" fails here while isValidJsonObject accepts braces with
        // surrounding whitespace.
        return !TextUtils.isEmpty(strang) && strang.startsWith("[") && strang.endsWith("]");
    }

    public static boolean isEmptyJsonArray(String strang) {
        // After stripping whitespace, fewer than three characters counts as empty: "[ ]" becomes
        // "[]" (2) and is empty, "[1]" (3) is not.
        return strang.replaceAll("\\s+", "").length() < 3;
    }

    public static boolean isValidJsonObject(String strang) {
        strang = strang.trim();
        return !TextUtils.isEmpty(strang) && strang.startsWith("{") && strang.endsWith("}");
    }

    public static boolean isJson(String strang) {
        // The array check runs on the raw text and the object check on trimmed text.
        return isValidJsonArray(strang) || isValidJsonObject(strang);
    }

    public static boolean isNotJson(String strang) {
        return !isJson(strang);
    }
}
