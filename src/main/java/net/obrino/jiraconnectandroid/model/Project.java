/*
 * An ActiveAndroid model in the Projects table that Gson fills from project JSON. It holds the id,
 * key, name, type key, avatar URLs and four lists: issue types, versions, components and
 * assignable users. It is also Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: id_, key, name, issueTypes, avatarUrl, projectTypeKey, versions,
 * components, assignableUsers. Each list is preceded by a presence byte, so a null list and an
 * empty list survive the round trip as different values.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Table(name = "Projects")
public class Project extends Model implements Parcelable {

    /**
     * The JSON "id" is bound to id_ rather than a field named id. ActiveAndroid's Model already
     * has its own row id and getId().
     */
    @Column(name = "id_")
    @SerializedName("id")
    private int id_;
    @Column(name = "Key")
    private String key;
    @Column(name = "Name")
    private String name;
    @Column(name = "Type", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    private List<Type> issueTypes;
    @Column(name = "AvatarUrl", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    @SerializedName("avatarUrls")
    private AvatarUrl avatarUrl;
    @Column(name = "ProjectTypeKey")
    private String projectTypeKey;
    @Column(name = "Version", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    private List<Version> versions;
    @Column(name = "Component", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    private List<Component> components;
    @Column(name = "Assignee", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    private List<Assignee> assignableUsers;

    /**
     * ActiveAndroid builds rows loaded from the database through this no-argument constructor.
     */
    public Project() {
        super();
    }

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Type> getIssueTypes() {
        return issueTypes;
    }

    public void setIssueTypes(List<Type> issueTypes) {
        this.issueTypes = issueTypes;
    }

    public AvatarUrl getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(AvatarUrl avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getProjectTypeKey() {
        return projectTypeKey;
    }

    public void setProjectTypeKey(String projectTypeKey) {
        this.projectTypeKey = projectTypeKey;
    }

    public List<Version> getVersions() {
        return versions;
    }

    public void setVersions(List<Version> versions) {
        this.versions = versions;
    }

    public List<Component> getComponents() {
        return components;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    public List<Assignee> getAssignableUsers() {
        return assignableUsers;
    }

    public void setAssignableUsers(List<Assignee> assignableUsers) {
        this.assignableUsers = assignableUsers;
    }

    /**
     * Must mirror writeToParcel step for step, because Parcel data has no field names. A presence
     * byte of 0x01 means a list follows, and any other byte yields null. An empty list written
     * with 0x01 comes back as an empty ArrayList, not null.
     */
    protected Project(Parcel in) {
        id_ = in.readInt();
        key = in.readString();
        name = in.readString();
        if (in.readByte() == 0x01) {
            issueTypes = new ArrayList<Type>();
            in.readList(issueTypes, Type.class.getClassLoader());
        } else {
            issueTypes = null;
        }
        // readValue reads the type tag that writeValue wrote, so a null avatarUrl comes back as
        // null. The AvatarUrl class loader lets that tag be resolved to the class.
        avatarUrl = (AvatarUrl) in.readValue(AvatarUrl.class.getClassLoader());
        projectTypeKey = in.readString();
        if (in.readByte() == 0x01) {
            versions = new ArrayList<Version>();
            in.readList(versions, Version.class.getClassLoader());
        } else {
            versions = null;
        }
        if (in.readByte() == 0x01) {
            components = new ArrayList<Component>();
            in.readList(components, Component.class.getClassLoader());
        } else {
            components = null;
        }
        if (in.readByte() == 0x01) {
            assignableUsers = new ArrayList<Assignee>();
            in.readList(assignableUsers, Assignee.class.getClassLoader());
        } else {
            assignableUsers = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id_);
        dest.writeString(key);
        dest.writeString(name);
        // The flag byte is written before the list so the reader knows whether a list follows.
        // Each element goes through Parcel.writeList, which writes it with writeValue, so every
        // element must be a type Parcel supports.
        if (issueTypes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(issueTypes);
        }
        dest.writeValue(avatarUrl);
        dest.writeString(projectTypeKey);
        if (versions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(versions);
        }
        if (components == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(components);
        }
        if (assignableUsers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(assignableUsers);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild Project objects, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Project> CREATOR = new Parcelable.Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel in) {
            return new Project(in);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };

}
