/*
 * An ActiveAndroid model stored in the ActivityEntries table, where each annotated field maps to
 * one column. howLongAgoFrom turns the stored timestamp into a short age label measured against a
 * time the caller supplies. Minutes decide the wording, and beyond a day it falls back to a
 * month-and-day date.
 */
package net.obrino.jiraconnectandroid.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Table(name = "ActivityEntries")
public class ActivityEntry extends Model {


    public String getIssueURL() {
        return issueURL;
    }

    public void setIssueURL(String issueURL) {
        this.issueURL = issueURL;
    }

    @Column(name = "EntryId")
    private String entryId;
	@Column(name = "Title")
	private String title;
	@Column(name = "Content")
	private String content;
	@Column(name = "Author")
	private String author;
	@Column(name = "AuthorAvatarURL")
	private String authorAvatarURL;
	@Column(name = "TargetKey")
	private String targetKey;
	@Column(name = "TargetSummary")
	private String targetSummary;

    public int getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    @Column(name = "MediaHeight")
    private int mediaHeight;

    @Column(name = "IssueURL")
    private String  issueURL;

    /**
     * The column is indexed, so lookups and ordering by TimeStamp can use the index instead of
     * scanning the table.
     */
    @Column(index = true, name = "TimeStamp")
    private Date timeStamp;


    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorAvatarURL() {
        return authorAvatarURL;
    }

    public void setAuthorAvatarURL(String authorAvatarURL) {
        this.authorAvatarURL = authorAvatarURL;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public String getTargetSummary() {
        return targetSummary;
    }

    public void setTargetSummary(String targetSummary) {
        this.targetSummary = targetSummary;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTime() {
		return "10 minutes ago";
	}

	@Override
	public String toString() {
		return title;
	}

    /**
     * Picks a label from the whole minutes between timeStamp and now. timeStamp must be set,
     * because a null value throws NullPointerException on the next line.
     */
    public String howLongAgoFrom(Date now) {
        long actDate = this.timeStamp.getTime();
        // Integer division by 60000 ms drops any partial minute, so 59 seconds gives 0. The cast
        // to int keeps that whole-minute count.
        int difference = (int)((now.getTime() - actDate) / 60000);

        // Both an elapsed time under a minute and a timeStamp later than now land here.
        if (difference <= 0)
            return "Moments ago";
        if (difference == 1)
            return "One Minute ago";
        if (difference < 60)
            return String.format("%d minutes ago", difference);
        if (difference < 120)
            return "One hour ago";
        // Hours are truncated, not rounded: 150 minutes gives 150 / 60 = 2, so the label is "2
        // hours ago".
        if (difference < 24*60)
            return String.format("%d hours ago", difference / 60);
        else {
            // 1440 minutes or more shows the date alone, with no year. A fixed English locale
            // keeps month names the same whatever the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
            return sdf.format(this.timeStamp);
        }
    }


}
