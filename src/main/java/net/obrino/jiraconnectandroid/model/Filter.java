/*
 * Carries a filter's name and JQL between Android components as a Parcelable. writeToParcel writes
 * the name and then the JQL, the Parcel constructor reads them back in that order, and CREATOR
 * uses that constructor to rebuild filters.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An issue filter handed between the legacy screens: its name and its JQL.
 */
public class Filter implements Parcelable {

    private String name;
    private String jql;

    /**
     * Sets only the name; the JQL stays null until setJql is called, and a null JQL is written and
     * read back as null.
     */
    public Filter(String name) {
        this.name = name;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so swapping either side would put the JQL
     * into the name.
     */
    protected Filter(Parcel in) {
        name = in.readString();
        jql = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJql() {
        return jql;
    }

    public void setJql(String jql) {
        this.jql = jql;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(jql);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
