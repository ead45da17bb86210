/*
 * Describes one labelled search criterion: a name, a string value, an integer kind taken from the
 * constants below, an editable flag and an attached object of any type. It can be parcelled, but
 * the object travels only as its toString text. After a round trip, getObject therefore returns a
 * String or null, whatever type was set. Both read paths, the Parcel constructor and CREATOR, read
 * in the order writeToParcel writes.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchArgument implements Parcelable {

    /**
     * Kinds run from 0 to 7; setType does no range check, so any int is stored and parcelled as
     * is.
     */
    public static final int QUERY = 0;
    public static final int PROJECT = 1;
    public static final int VERSION = 2;
    public static final int TYPE = 3;
    public static final int STATUS = 4;
    public static final int ASSIGNEE = 5;
    public static final int COMPONENTS = 6;
    public static final int SORT = 7;

    private String name;
    private String value;
    private int type;
    private boolean isEditableValue;
    private Object object;

    /**
     * Must read in the same order as writeToParcel and as CREATOR, which builds instances through
     * setters instead of this constructor.
     */
    public SearchArgument(Parcel in) {
        name = in.readString();
        value = in.readString();
        type = in.readInt();
        object = in.readString();
        isEditableValue = in.readByte() != 0;
    }

    public SearchArgument() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(type);
        // A null object is written as a null string, so it reads back as null and not as the text
        // "null".
        if (object != null) {
            dest.writeString(object.toString());
        } else {
            dest.writeString(null);
        }
        // Stored as byte 1 or 0; the read side treats any non-zero byte as true.
        dest.writeByte((byte) (isEditableValue ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves value and object null and the editable flag false.
     */
    public SearchArgument(String name, int type) {
        setName(name);
        setType(type);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEditableValue() {
        return isEditableValue;
    }

    public void setEditableValue(boolean editableValue) {
        isEditableValue = editableValue;
    }

    public static final Creator<SearchArgument> CREATOR = new Creator<SearchArgument>() {
        @Override
        public SearchArgument createFromParcel(Parcel source) {
            // Uses the no-argument constructor and setters rather than the Parcel constructor,
            // with the same read order, so both paths yield equal fields.
            SearchArgument searchArgument = new SearchArgument();
            searchArgument.setName(source.readString());
            searchArgument.setValue(source.readString());
            searchArgument.setType(source.readInt());
            searchArgument.setObject(source.readString());
            searchArgument.setEditableValue(source.readByte() != 0);
            return searchArgument;
        }

        @Override
        public SearchArgument[] newArray(int size) {
            return new SearchArgument[size];
        }
    };
}
