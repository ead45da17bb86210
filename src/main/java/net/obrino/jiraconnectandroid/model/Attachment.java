package net.obrino.jiraconnectandroid.model;

import org.json.JSONObject;

/**
 * A file attached to an issue, from the "attachment" JSON.
 */
public class Attachment {

    private String attachmentName;
    private String attachmentURL;
    private String thumbnailURL;
    private String mimeType;

    public Attachment() {
    }

    public Attachment(JSONObject json) {
        attachmentName = json.optString("filename", null);
        attachmentURL = json.optString("content", null);
        thumbnailURL = json.optString("thumbnail", null);
        mimeType = json.optString("mimeType", "");
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentURL() {
        return attachmentURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
