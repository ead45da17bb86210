/*
 * Turns an Intent's extras into a string map that picker rows read through contains and getValue.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DataHelper {

    public static Data convertData(Intent data) {
        Data result = new Data();
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // "fieldType" is skipped, so it is never copied into the map.
                if (!key.equals("fieldType")) {
                    // getString returns "" for a missing, null or non-String value, so every
                    // stored value is non-null.
                    String value = bundle.getString(key, "");
                    result.getMap().put(key, value);
                }
            }
        }
        return result;
    }

    public static class Data {
        private Map<String, String> map;

        public Data() {
            if (map == null) {
                map = new HashMap<>();
            }
        }

        public Map<String, String> getMap() {
            return map;
        }

        public boolean contains(String key) {
            // A present but empty value counts as absent. For example, {"result": ""} makes
            // contains("result") false and getValue return null.
            return getMap().containsKey(key) && !TextUtils.isEmpty(getMap().get(key));
        }

        public String getValue(String key) {
            if (contains(key)) {
                return getMap().get(key);
            }
            return null;
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }
    }
}
