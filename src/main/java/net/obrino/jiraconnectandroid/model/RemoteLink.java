/*
 * An issue link built from remote-link JSON, which flags itself remote through the inherited
 * setRemote. The display name comes from application.name, or else from object.title. relationship
 * falls back to a localized string when the JSON has none. A JSONException stops parsing and keeps
 * the fields set so far.
 */
package net.obrino.jiraconnectandroid.model;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteLink extends IssueLink {
    private JSONObject json = null;

    private int id;
    private String self;
    private String globalId;
    private String name;
    private String relationship;
    private String url;

    public RemoteLink(JSONObject json) {
        this.json = json;

        setRemote(true);

        try {
            if (json.has("id"))
                this.id = json.getInt("id");

            if (json.has("self"))
                this.self = json.getString("self");

            if (json.has("globalId"))
                this.globalId = json.getString("globalId");

            if (json.has("application")){
                JSONObject application = json.getJSONObject("application");
                if (application.has("name"))
                    this.name = application.getString("name");
            }

            if (json.has("relationship"))
                this.relationship = json.getString("relationship");
            else
                this.relationship = MyApplication.getContext().getString(R.string.links_to);

            if (json.has("object")){
                JSONObject object = json.getJSONObject("object");
                if (object.has("url")) {
                    this.url = object.getString("url");

                    // title is used only when the object also has a url and no application name
                    // was found. A title alone leaves name null.
                    if (this.name == null && object.has("title")){
                        this.name = object.getString("title");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getURL() {
        return url;
    }
}
