/*
 * Holds one row of an issue's detail list: label key, displayed value, optional image URL, HTML
 * and full-view flags, link URL, section heading, name and type. It can be sent through a Parcel,
 * and writeToParcel and both readers (the Parcel constructor and CREATOR) use the same field
 * order, so a field added to one must be added to all three at the same position.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueEntry implements Parcelable {

    /**
     * The row's label; the detail fragment compares it with string resources to decide which field
     * a tap edits.
     */
    private String key;
    /**
     * The text shown; attachments, sub-tasks and issue links are found by comparing against it.
     */
    private String value;
    private String imageURL;
    private boolean isHTML;
    private boolean isFullView;
    /**
     * Non-null only for rows that stand for a remote link rather than an issue.
     */
    private String url;
    /**
     * The detail fragment ignores taps on entries whose heading is null.
     */
    private String sectionHeading;
    private String name;
    private String type;

    public String getSectionHeading() {
        return this.sectionHeading;
    }

    public void setSectionHeading(String sectionHeading) {
        this.sectionHeading = sectionHeading;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Every field takes part, so url,
     * section heading, name and type survive a round trip.
     */
    public IssueEntry(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.imageURL = in.readString();
        this.isHTML = in.readByte() != 0;
        this.isFullView = in.readByte() != 0;
        this.url = in.readString();
        this.sectionHeading = in.readString();
        this.name = in.readString();
        this.type = in.readString();
    }

    public IssueEntry() {
    }

    /**
     * Rebuilds an entry through the setters, reading in writeToParcel's order.
     */
    public static final Creator<IssueEntry> CREATOR = new Creator<IssueEntry>() {
        @Override
        public IssueEntry createFromParcel(Parcel in) {
            IssueEntry temp = new IssueEntry();
            temp.setKey(in.readString());
            temp.setValue(in.readString());
            temp.setImageURL(in.readString());
            temp.setHTML(in.readByte() != 0);
            temp.setFullView(in.readByte() != 0);
            temp.setURL(in.readString());
            temp.setSectionHeading(in.readString());
            temp.setName(in.readString());
            temp.setType(in.readString());
            return temp;
        }

        @Override
        public IssueEntry[] newArray(int size) {
            return new IssueEntry[size];
        }
    };

    public IssueEntry(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

    public IssueEntry(String key, String value, String imageURL) {
        super();
        this.key = key;
        this.value = value;
        this.imageURL = imageURL;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImageURL() {
        return this.imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean isHTML() {
        return this.isHTML;
    }

    public void setHTML(boolean isHTML) {
        this.isHTML = isHTML;
    }

    public boolean isFullView() {
        return this.isFullView;
    }

    public void setFullView(boolean isFullView) {
        this.isFullView = isFullView;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return this.url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null is returned as "", so callers can call equals on the result without a null check.
     */
    public String getType() {
        return this.type == null ? "" : this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as bytes 1 or 0, and both readers turn them back by testing for
     * non-zero.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
        parcel.writeString(this.imageURL);
        parcel.writeByte((byte) (this.isHTML ? 1 : 0));
        parcel.writeByte((byte) (this.isFullView ? 1 : 0));
        parcel.writeString(this.url);
        parcel.writeString(this.sectionHeading);
        parcel.writeString(this.name);
        parcel.writeString(this.type);
    }
}
