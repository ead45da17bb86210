/*
 * Holds a project version that Gson fills from server JSON and ActiveAndroid stores in the
 * Versions table, and that can be passed between Android components as a Parcel. The two flags
 * travel as bytes between the strings, in the order id_, name, description, archived, released,
 * releaseDate, and the Parcel constructor must read them in that same order. The row id from Model
 * is not part of the parcel.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * A cached project version, as the server lists it (JSON names, stored by ActiveAndroid).
 */
@Table(name = "Versions")
public class Version extends Model implements Parcelable {

    @Column(name = "id_")
    @SerializedName("id")
    private String id_;

    @Column(name = "Name")
    private String name;

    @Column(name = "Description")
    private String description;

    @Column(name = "Archived")
    private boolean archived;

    @Column(name = "Released")
    private boolean released;

    /**
     * The release date is kept as the text the server sent; nothing here parses it.
     */
    @Column(name = "ReleaseDate")
    private String releaseDate;

    public Version() {
        super();
    }

    /**
     * Reading the two bytes in another order would swap archived and released with no error, since
     * both are plain bytes; a nonzero byte reads as true.
     */
    protected Version(Parcel in) {
        super();
        id_ = in.readString();
        name = in.readString();
        description = in.readString();
        archived = in.readByte() != 0;
        released = in.readByte() != 0;
        releaseDate = in.readString();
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

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean isReleased() {
        return released;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_);
        dest.writeString(name);
        dest.writeString(description);
        // Each flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (archived ? 1 : 0));
        dest.writeByte((byte) (released ? 1 : 0));
        dest.writeString(releaseDate);
    }

    /**
     * Android needs this static CREATOR to rebuild a Version, or an array of them, from a parcel.
     */
    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
