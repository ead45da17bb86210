/*
 * A user that project issues can be assigned to, filled by Gson under the server's JSON names and
 * stored as an ActiveAndroid row. It can also travel between components in a Parcel, where the
 * constructor reads the fields in the order writeToParcel writes them.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * A cached user that issues of a project can be assigned to, as the server lists it (JSON names,
 * stored by ActiveAndroid). The avatar is a row of its own, saved before this one.
 */
@Table(name = "Assignees")
public class Assignee extends Model implements Parcelable {

    @Column(name = "Name")
    private String name;

    @Column(name = "UserKey")
    private String key;

    @Column(name = "AccountId")
    private String accountId;

    @Column(name = "DisplayName")
    private String displayName;

    @Column(name = "EmailAddress")
    private String emailAddress;

    /**
     * Stored as a reference to the AvatarUrl row; with CASCADE, deleting or re-keying that row
     * deletes or updates this one too.
     */
    @Column(name = "AvatarUrl", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    @SerializedName("avatarUrls")
    private AvatarUrl avatarUrl;

    public Assignee() {
        super();
    }

    /**
     * The read order must match writeToParcel; the row id is not in the parcel, so the copy starts
     * as an unsaved model.
     */
    protected Assignee(Parcel in) {
        super();
        name = in.readString();
        key = in.readString();
        accountId = in.readString();
        displayName = in.readString();
        emailAddress = in.readString();
        // writeValue and readValue need AvatarUrl to be a type Parcel can write, such as
        // Parcelable or Serializable.
        avatarUrl = (AvatarUrl) in.readValue(AvatarUrl.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public AvatarUrl getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(key);
        dest.writeString(accountId);
        dest.writeString(displayName);
        dest.writeString(emailAddress);
        dest.writeValue(avatarUrl);
    }

    public static final Creator<Assignee> CREATOR = new Creator<Assignee>() {
        @Override
        public Assignee createFromParcel(Parcel in) {
            return new Assignee(in);
        }

        @Override
        public Assignee[] newArray(int size) {
            return new Assignee[size];
        }
    };
}
