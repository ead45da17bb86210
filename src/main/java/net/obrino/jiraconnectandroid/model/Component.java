/*
 * A project component filled by Gson under the server's JSON names and stored as an ActiveAndroid
 * row. It can also travel in a Parcel, where the constructor reads id, name and description in the
 * same order writeToParcel writes them.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * A cached project component, as the server lists it (JSON names, stored by ActiveAndroid).
 */
@Table(name = "Components")
public class Component extends Model implements Parcelable {

    /**
     * The server's "id" is kept in its own column, apart from the row id that Model keeps.
     */
    @Column(name = "id_")
    @SerializedName("id")
    private String id_;

    @Column(name = "Name")
    private String name;

    @Column(name = "Description")
    private String description;

    public Component() {
        super();
    }

    /**
     * The read order must match writeToParcel; the row id is not in the parcel, so the copy starts
     * unsaved.
     */
    protected Component(Parcel in) {
        super();
        id_ = in.readString();
        name = in.readString();
        description = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_);
        dest.writeString(name);
        dest.writeString(description);
    }

    public static final Creator<Component> CREATOR = new Creator<Component>() {
        @Override
        public Component createFromParcel(Parcel in) {
            return new Component(in);
        }

        @Override
        public Component[] newArray(int size) {
            return new Component[size];
        }
    };
}
