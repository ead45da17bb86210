/*
 * A comment built from one JSON object, which keeps the source object plus the parsed body,
 * timestamps, author, visibility and id. downloadServiceDeskProperty asynchronously fetches one
 * extra property for comments the caller has marked with setSdComment(true). When that property
 * reports internal, it posts an SDCommentPropertiesEvent on the comment-fragment bus and sets the
 * internal flag. Once the request finishes, successfully or not, sdCommentPropertyDownloaded stays
 * true, so later calls make no new request.
 */
package net.obrino.jiraconnectandroid.model;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.events.SDCommentPropertiesEvent;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.BusOfCommentFragment;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Comment {
    public static class Role {
        public static final String INTERNAL = "internal";
        public static final String EXTERNAL = "external";
    }

    private JSONObject json = null;
    private int id = 0;

    private Date date;
    private String created;
    private String updated;
    private String comment;

    private boolean internal = false;
    private boolean sdComment = false;
    private boolean sdCommentPropertyDownloaded = false;

    private JSONObject visibility = null;

    /**
     * Stays null when the JSON has no non-null "author". getOwnerName, getAuthor and
     * getAuthorAvatarUrl then throw NullPointerException.
     */
    private net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User owner;

    /**
     * Each key is read only when present and not null. A JSONException stops parsing at that field
     * and keeps the values already set. For example, a non-numeric "id" leaves id at 0. A null
     * json throws, because the first isNull call happens before the try can catch it. date is
     * never filled from JSON and is set only through setDate.
     */
    public Comment(JSONObject json) {
        this.json = json;
        try {
            if(!json.isNull("body")) comment = json.getString("body");
            if(!json.isNull("updated")) updated = json.getString("updated");
            if(!json.isNull("created")) created = json.getString("created");
            if(!json.isNull("author")) owner = net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User.CREATOR.parseUser(json.getJSONObject("author"));
            visibility = json.optJSONObject("visibility");

            if(!json.isNull("id")) id = json.getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	public void downloadServiceDeskProperty(){
        // Does nothing unless setSdComment(true) has been called. It also does nothing once a
        // previous request has finished.
        if (!sdComment || sdCommentPropertyDownloaded) return;

        AsyncRestClient.getInstance().getExistingServiceDeskCommentProperty(MyApplication.getContext(), id, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // An empty or missing body leaves internal unchanged. onFinish still marks the
                // property as downloaded.
                if(responseBody == null) return;
                // Decodes the bytes with the platform default charset.
                String strResult = new String(responseBody );
                if(StringUtils.isEmpty(strResult)) return;

                try {
                    JSONObject jsonProperty = new JSONObject(strResult);
                    if (jsonProperty.has("value")){
                        JSONObject jsonValue = jsonProperty.getJSONObject("value");
                        // The event is posted only when "internal" is present and true. A missing
                        // "value" or a false flag leaves internal as it is.
                        if (jsonValue.has("internal") && jsonValue.getBoolean("internal") && !sdCommentPropertyDownloaded){
                            BusOfCommentFragment.getInstance().post(new SDCommentPropertiesEvent());
                            internal = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so a failed request is also never retried
                // by this method.
                sdCommentPropertyDownloaded = true;
            }
        });
    }

    public String getOwnerName() {
        return owner.getAccountIdentifier();
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAuthor() {
        return owner.getDisplayName();
    }

    public String getAuthorAvatarUrl() {
        return owner.getAvatarUrl();
    }

    public String getCreated() {
        return created;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public boolean isSdComment() {
        return sdComment;
    }

    public void setSdComment(boolean sdComment) {
        this.sdComment = sdComment;
    }

    public boolean isSdCommentPropertyDownloaded() {
        return sdCommentPropertyDownloaded;
    }

    public void setSdCommentPropertyDownloaded(boolean sdCommentPropertyDownloaded) {
        this.sdCommentPropertyDownloaded = sdCommentPropertyDownloaded;
    }

    public JSONObject getVisibility() {
        return visibility;
    }
}
