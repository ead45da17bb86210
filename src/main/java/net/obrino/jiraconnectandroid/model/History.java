/*
 * Reads one change-log entry from its JSON, all at once in the constructor. It takes the author's
 * display name and 48x48 avatar URL, the created text, and one HistoryItem for each object in the
 * "items" array. A missing author, avatar map or items array leaves those values null or the list
 * empty, and array elements that are not objects are skipped. setJson replaces only the kept JSON:
 * the parsed values are not read again from it.
 */
package net.obrino.jiraconnectandroid.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One entry of an issue's change log: who changed what, and when.
 */
public class History {

    private JSONObject json;
    private String author;
    private String authorAvatarUrl;
    private final String created;
    private final ArrayList<HistoryItem> items = new ArrayList<>();

    public History(JSONObject json) {
        this.json = json;
        JSONObject authorJson = json.optJSONObject("author");
        if (authorJson != null) {
            author = authorJson.optString("displayName", null);
            JSONObject avatars = authorJson.optJSONObject("avatarUrls");
            if (avatars != null) {
                authorAvatarUrl = avatars.optString("48x48", null);
            }
        }
        // The isNull check comes first so that a JSON null "created" gives null rather than being
        // turned into text.
        created = json.isNull("created") ? null : json.optString("created", null);
        JSONArray itemsJson = json.optJSONArray("items");
        if (itemsJson != null) {
            for (int i = 0; i < itemsJson.length(); i++) {
                JSONObject item = itemsJson.optJSONObject(i);
                // Elements that are not objects are skipped, so the list can be shorter than the
                // JSON array.
                if (item != null) {
                    items.add(new HistoryItem(item));
                }
            }
        }
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorAvatarUrl() {
        return authorAvatarUrl;
    }

    public String getCreated() {
        return created;
    }

    public ArrayList<HistoryItem> getItems() {
        return items;
    }
}
