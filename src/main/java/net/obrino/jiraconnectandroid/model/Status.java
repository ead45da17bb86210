/*
 * Holds a workflow status that Gson fills from server JSON and ActiveAndroid stores as a row of
 * the Statuses table, and that can be passed between Android components as a Parcel. writeToParcel
 * and the Parcel constructor must handle the four strings in the same order: id_, name,
 * description, iconUrl.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * A cached workflow status, as the server lists it (JSON names, stored by ActiveAndroid).
 */
@Table(name = "Statuses")
public class Status extends Model implements Parcelable {

    /**
     * The server's "id" lands here as id_, kept apart from the row id that ActiveAndroid's Model
     * holds for itself.
     */
    @Column(name = "id_")
    @SerializedName("id")
    private String id_;

    @Column(name = "Name")
    private String name;

    @Column(name = "Description")
    private String description;

    @Column(name = "IconUrl")
    private String iconUrl;

    public Status() {
        super();
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; a swapped pair would silently
     * put, say, the name into id_.
     */
    protected Status(Parcel in) {
        super();
        id_ = in.readString();
        name = in.readString();
        description = in.readString();
        iconUrl = in.readString();
    }

    public String getId_() {
        return id_;
    }

    public void setId_(String id_) {
        this.id_ = id_;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(iconUrl);
    }

    /**
     * Android needs this static CREATOR to rebuild a Status, or an array of them, from a parcel.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
