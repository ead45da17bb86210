/*
 * Holds an issue type that Gson fills from server JSON and ActiveAndroid stores in the Types
 * table, and that can be passed between Android components as a Parcel. The Parcel constructor
 * reads back exactly what writeToParcel writes: four strings, then the subtask flag as one byte. A
 * new field has to go in at the same place in both methods. The row id from Model is not part of
 * the parcel.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * A cached issue type, as the server lists it (JSON names, stored by ActiveAndroid).
 */
@Table(name = "Types")
public class Type extends Model implements Parcelable {

    @Column(name = "id_")
    @SerializedName("id")
    private String id_;

    @Column(name = "Name")
    private String name;

    @Column(name = "Description")
    private String description;

    @Column(name = "IconUrl")
    private String iconUrl;

    @Column(name = "Subtask")
    private boolean subtask;

    public Type() {
        super();
    }

    protected Type(Parcel in) {
        super();
        id_ = in.readString();
        name = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        subtask = in.readByte() != 0;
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

    public boolean isSubtask() {
        return subtask;
    }

    public void setSubtask(boolean subtask) {
        this.subtask = subtask;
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
        // A boolean goes into the parcel as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (subtask ? 1 : 0));
    }

    /**
     * Android needs this static CREATOR to rebuild a Type, or an array of them, from a parcel.
     */
    public static final Creator<Type> CREATOR = new Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel in) {
            return new Type(in);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };
}
