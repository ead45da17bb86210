package net.obrino.jiraconnectandroid.model;

import org.json.JSONObject;

/**
 * Time logged on an issue, from its JSON (dates and comment as the server renders them); or a new
 * entry whose time is set in weeks, days, hours and minutes.
 */
public class Worklog {

    private final JSONObject json;

    private String author;
    private String authorAvatarUrl;
    private String comment;
    private String updated;
    private String started;
    private String timeSpent;

    private int weeks;
    private int days;
    private int hours;
    private int minutes;

    public Worklog(JSONObject json) {
        this.json = json;
        JSONObject authorJson = json.optJSONObject("updateAuthor");
        if (authorJson == null) {
            authorJson = json.optJSONObject("author");
        }
        if (authorJson != null) {
            author = authorJson.optString("displayName", null);
            JSONObject avatars = authorJson.optJSONObject("avatarUrls");
            if (avatars != null) {
                authorAvatarUrl = avatars.optString("48x48", null);
            }
        }
        comment = json.isNull("comment") ? null : json.optString("comment", null);
        updated = json.isNull("updated") ? null : json.optString("updated", null);
        started = json.isNull("started") ? null : json.optString("started", null);
        timeSpent = json.isNull("timeSpent") ? null : json.optString("timeSpent", null);
    }

    public JSONObject getJson() {
        return json;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorAvatarUrl() {
        return authorAvatarUrl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUpdated() {
        return updated;
    }

    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    /**
     * The time set on this entry as the server writes durations, e.g. "1w 2d 3h 30m"; parts that
     * are 0 are left out. Without any, the time the JSON gave.
     */
    public String getTimeSpentStandardFormat() {
        StringBuilder text = new StringBuilder();
        appendPart(text, weeks, "w");
        appendPart(text, days, "d");
        appendPart(text, hours, "h");
        appendPart(text, minutes, "m");
        return text.length() > 0 ? text.toString() : timeSpent;
    }

    private static void appendPart(StringBuilder text, int value, String unit) {
        if (value > 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(value).append(unit);
        }
    }
}
