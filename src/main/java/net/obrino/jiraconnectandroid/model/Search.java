/*
 * Holds the criteria and sort direction of one search as nullable strings plus an Order, and lets
 * Android carry it between components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. CREATOR routes unparcelling through that
 * constructor, so the two methods form one format and must change together.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Search implements  Parcelable {

    private String queryField;
    private String projectField;
    private String versionField;
    private String typeField;
    private String statusField;
    private String assigneeField;
    private String componentsField;
    private String sortByField;
    /**
     * Null until setOrder runs; the parcel format keeps only ASC or not-ASC.
     */
    private Order order;

    public Search() { }

    /**
     * Reads must mirror writeToParcel position by position: adding a field at one place but not
     * the same place in the other shifts every later string into the wrong field.
     */
    public Search(Parcel in) {
        queryField = in.readString();
        projectField = in.readString();
        versionField = in.readString();
        typeField = in.readString();
        statusField = in.readString();
        assigneeField = in.readString();
        componentsField = in.readString();
        sortByField = in.readString();
        // Byte 1 gives ASC and every other value gives DESC.
        order = in.readByte() == 1 ? Order.ASC : Order.DESC;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(queryField);
        dest.writeString(projectField);
        dest.writeString(versionField);
        dest.writeString(typeField);
        dest.writeString(statusField);
        dest.writeString(assigneeField);
        dest.writeString(componentsField);
        dest.writeString(sortByField);
        // Anything but ASC, including a null order, is written as 0, so a null order comes back as
        // DESC after a round trip.
        dest.writeByte((byte)(order == Order.ASC ? 1 : 0));
    }

    public String getQueryField() {
        return queryField;
    }

    public void setQueryField (String queryField) {
        this.queryField = queryField;
    }

    public String getProjectField() {
        return projectField;
    }

    public void setProjectField(String projectField) {
        this.projectField = projectField;
    }

    public String getVersionField() {
        return versionField;
    }

    public void setVersionField(String versionField) {
        this.versionField = versionField;
    }

    public String getTypeField() {
        return typeField;
    }

    public void setTypeField(String typeField) {
        this.typeField = typeField;
    }

    public String getStatusField() {
        return statusField;
    }

    public void setStatusField(String statusField) {
        this.statusField = statusField;
    }

    public String getAssigneeField() {
        return assigneeField;
    }

    public void setAssigneeField(String assigneeField) {
        this.assigneeField = assigneeField;
    }

    public String getComponentsField() {
        return componentsField;
    }

    public void setComponentsField(String componentsField) {
        this.componentsField = componentsField;
    }

    public String getSortByField() {
        return sortByField;
    }

    public void setSortByField(String sortByField) {
        this.sortByField = sortByField;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates a typed
     * array of nulls.
     */
    public static final Creator<Search> CREATOR = new Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel in) {
            return new Search(in);
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };

    public enum  Order {
        ASC,
        DESC
    }
}
