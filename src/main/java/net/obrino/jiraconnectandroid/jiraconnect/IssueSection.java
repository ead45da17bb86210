/*
 * A Parcelable holder for a list of IssueEntry objects plus an optional section heading.
 * writeToParcel writes the entries first and then the heading. Both the Parcel constructor and
 * CREATOR read them back in that same order, so all three must change together.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class IssueSection implements Parcelable {

    /**
     * Stays null when the no-argument constructor is used and setEntries is never called.
     */
    private ArrayList<IssueEntry> entries;
    private String sectionHeading;

    public IssueSection() {
    }

    public IssueSection(ArrayList<IssueEntry> entries) {
        this.entries = entries;
    }

    public IssueSection(Parcel in) {
        // IssueEntry's class loader lets Parcel rebuild the list elements; each entry must be a
        // type Parcel.writeList can write.
        this.entries = in.readArrayList(IssueEntry.class.getClassLoader());
        this.sectionHeading = in.readString();
    }

    public ArrayList<IssueEntry> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<IssueEntry> entries) {
        this.entries = entries;
    }

    public String getSectionHeading() {
        return sectionHeading;
    }

    public void setSectionHeading(String sectionHeading) {
        this.sectionHeading = sectionHeading;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(entries);
        dest.writeString(sectionHeading);
    }

    /**
     * Rebuilds through the setters rather than the Parcel constructor, reading in the same
     * entries-then-heading order.
     */
    public static final Parcelable.Creator<IssueSection> CREATOR = new Parcelable.Creator<IssueSection>() {
        public IssueSection createFromParcel(Parcel in) {
            IssueSection issueSection = new IssueSection();
            issueSection.setEntries(in.readArrayList(IssueEntry.class.getClassLoader()));
            issueSection.setSectionHeading(in.readString());

            return issueSection;
        }

        public IssueSection[] newArray(int size) {
            return new IssueSection[size];
        }
    };
}
