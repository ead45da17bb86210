/*
 * Turns one issue's server JSON into the values the legacy screens read, and stores it as an
 * ActiveAndroid row of "Issues". read() is the only parser: the JSON constructors call it on fresh
 * JSON, and init() calls it again on the stored JsonData of a cached row, keeping the row's Watch.
 * getIssueSections and getCustomFields build display sections from the parsed values. The download
 * methods fetch extra answers through AsyncRestClient (SLAs, field order, edit meta, page titles),
 * store them in fields and report through callbacks. The section builders read those stored
 * answers, so a download has to finish before they can show what it brought. Only the @Column
 * fields are columns of the row; the rest is rebuilt from JsonData or downloaded again.
 */
package net.obrino.jiraconnectandroid.model;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cz.msebera.android.httpclient.Header;
import io.reactivex.Completable;
import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.IssueEntry;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSection;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permission;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An issue as the server sends it (the JSON of /issue/{key} with its rendered fields, names and
 * change log), read into the values the legacy screens show. Cached issues are rows of "Issues":
 * the columns the offline lists search and sort on, and the whole JSON, read again by {@link #init()}.
 */
@Table(name = "Issues")
public class Issue extends Model {

    /** The server's date-time form, e.g. 2024-05-01T10:15:30.000+0200. */
    public static final SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    /**
     * The display formats use the device's locale, so month names follow the device language.
     */
    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat displayTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Used only by formatDate, for dates such as the due date that have no time part.
     */
    private static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Gets true only when at least one page title was read from a lookup answer.
     */
    public interface ConfluenceCallback {
        void onFinished(boolean success);
    }

    /**
     * Called once by downloadSLAFieldsData: after all three SLA requests have finished, or at once
     * when the issue is known not to be a service desk issue.
     */
    public interface OnSlaFieldsResponse {
        void onFinish();
    }

    /**
     * Gets true only when the field-order request delivered a body.
     */
    public interface FieldOrdersCallback {
        void onFinished(boolean success);
    }

    /**
     * The whole issue JSON as text, written by read() and parsed again by init(). After a cache
     * load it is the only source of every non-column value.
     */
    @Column(name = "JsonData")
    private String jsonData;
    /**
     * The numeric "id" of the issue, or 0 when it is missing. The request-type and channel
     * requests use it as their id, and the SLA request uses the key instead.
     */
    @Column(name = "id_")
    private int id_;
    @Column(name = "Key", index = true)
    private String key;
    @Column(name = "Summary")
    private String summary;
    @Column(name = "Status")
    private String status;
    @Column(name = "IssueTypeName")
    private String issueType;
    @Column(name = "ProjectKey")
    private String projectKey;
    @Column(name = "Assignee")
    private String assignee;
    @Column(name = "Reporter")
    private String reporter;
    /**
     * Null when "updated" is missing or not in parseDateFormat's form.
     */
    @Column(name = "UpdatedDate")
    private Date updatedDate;
    /**
     * Comma-joined version names, for example "1.0, 1.1", or "" when there are none;
     * setFixVersions keeps this column in step with the list.
     */
    @Column(name = "FixVersion")
    private String fixVersionNames;
    @Column(name = "AffectedVersion")
    private String affectedVersionNames;
    @Column(name = "Components")
    private String componentNames;
    /**
     * The only column that init() does not take from JsonData when it already holds a value.
     */
    @Column(name = "Watch")
    private Watch watch;

    /**
     * The last object passed to read(). getTransitions falls back to its "transitions" array.
     */
    private transient JSONObject json;
    /**
     * Never null after read(), which puts an empty object in place of a missing "fields". Before
     * init() on a row loaded from the cache it is null.
     */
    private transient JSONObject fields;
    /**
     * Null when the answer has no "renderedFields", so each use checks for null first.
     */
    private transient JSONObject renderedFields;
    private transient String issueTypeId;
    private transient String projectId;
    private transient String statusColor;
    private transient String description;
    private transient String priority;
    private transient String security;
    private transient String serviceDeskRequestTypeKey;
    /**
     * Avatar URLs are the 48x48 entries of "avatarUrls".
     */
    private transient String urlAssignee;
    private transient String urlReporter;
    private transient String urlIssueType;
    private transient String urlPriority;
    /**
     * Reuses Watch for votes: whether the user has voted, and the vote count.
     */
    private transient Watch votes;
    private transient RelatedIssue parent;
    private transient ArrayList<RelatedIssue> subTasks = new ArrayList<>();
    private transient ArrayList<RelatedIssue> issuesInEpic = new ArrayList<>();
    private transient ArrayList<IssueLink> issueLinks = new ArrayList<>();
    private transient ArrayList<RemoteLink> remoteLinks = new ArrayList<>();
    private transient ArrayList<Attachment> attachments = new ArrayList<>();
    private transient ArrayList<Comment> comments = new ArrayList<>();
    /**
     * Holds the raw versions of the entries in comments, at the same indexes.
     */
    private transient ArrayList<Comment> rawComments = new ArrayList<>();
    private transient ArrayList<Worklog> worklogs = new ArrayList<>();
    /**
     * Holds the raw versions of the entries in worklogs, at the same indexes.
     */
    private transient ArrayList<Worklog> rawWorklogs = new ArrayList<>();
    private transient ArrayList<History> rawHistory = new ArrayList<>();
    private transient List<Version> fixVersions = new ArrayList<>();
    private transient List<Version> affectVersions = new ArrayList<>();
    private transient List<Permission> permissions = new ArrayList<>();
    /**
     * One slot for each entry of remoteLinks, at the same index, holding the fetched page title or
     * null.
     */
    private transient List<String> confluenceLinkTitles = new ArrayList<>();
    private transient String editMeta;
    private transient String transitionMeta;
    /**
     * The field-order answer. getCustomFields groups fields into tabs from it.
     */
    private transient String fieldOrderResponse;
    /**
     * The "names" object as text: field id to its label.
     */
    private transient String customFieldLabels;
    /**
     * The SLA answer. getSLAsIssueEntries accepts either a bare array or an object.
     */
    private transient String slaTargetResponse;
    private transient String slaRequestTypesResponse;
    private transient String slaRequestTypeChannel;
    /**
     * Set to true only when all three SLA requests have finished.
     */
    private transient boolean slaFieldsDownloaded;

    /**
     * ActiveAndroid builds cached rows with this constructor. fields stays null until init() runs,
     * and getIssueSections, getCustomFields and the other methods that read fields need it.
     */
    public Issue() {
        super();
    }

    /**
     * Null or unparsable text gives an issue built from an empty object: id 0, and every value
     * null or empty.
     */
    public Issue(String json) {
        this(parse(json));
    }

    public Issue(JSONObject json) {
        super();
        read(json);
    }

    /**
     * Callers never get null back: null or bad text becomes an empty object.
     */
    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /**
     * Reads the stored JSON again, for an issue loaded from the cache.
     */
    public void init() {
        // read() sets watch from the JSON's "watches" (or to null), so the value loaded from the
        // row is put back afterwards.
        Watch storedWatch = watch;
        read(parse(jsonData));
        if (storedWatch != null) {
            watch = storedWatch;
        }
    }

    /**
     * Sets every value derived from the JSON, and builds each list it fills as a new list, so
     * running it again never duplicates entries. It leaves remote links, epic issues, link titles,
     * permissions and the downloaded answers as they are. customFieldLabels changes only when the
     * JSON has "names".
     */
    private void read(JSONObject json) {
        this.json = json;
        // JsonData holds the re-serialized object, so it is what init() will parse later.
        this.jsonData = json.toString();
        id_ = json.optInt("id", 0);
        key = optString(json, "key");
        fields = json.optJSONObject("fields");
        // The empty object lets every later fields.opt... call run without null checks.
        if (fields == null) {
            fields = new JSONObject();
        }
        renderedFields = json.optJSONObject("renderedFields");
        JSONObject names = json.optJSONObject("names");
        if (names != null) {
            customFieldLabels = names.toString();
        }

        summary = optString(fields, "summary");
        String renderedDescription = renderedFields != null ? optString(renderedFields, "description") : null;
        // Prefers the server-rendered HTML description, and falls back to the raw text when there
        // is no rendered one.
        description = renderedDescription != null ? renderedDescription : optString(fields, "description");

        JSONObject statusJson = fields.optJSONObject("status");
        status = statusJson != null ? optString(statusJson, "name") : null;
        JSONObject category = statusJson != null ? statusJson.optJSONObject("statusCategory") : null;
        // The category colour name, for example "green", or null when the status has no category.
        statusColor = category != null ? optString(category, "colorName") : null;

        JSONObject typeJson = fields.optJSONObject("issuetype");
        issueType = typeJson != null ? optString(typeJson, "name") : null;
        issueTypeId = typeJson != null ? optString(typeJson, "id") : null;
        urlIssueType = typeJson != null ? optString(typeJson, "iconUrl") : null;

        JSONObject projectJson = fields.optJSONObject("project");
        projectKey = projectJson != null ? optString(projectJson, "key") : null;
        projectId = projectJson != null ? optString(projectJson, "id") : null;

        JSONObject priorityJson = fields.optJSONObject("priority");
        priority = priorityJson != null ? optString(priorityJson, "name") : null;
        urlPriority = priorityJson != null ? optString(priorityJson, "iconUrl") : null;

        JSONObject securityJson = fields.optJSONObject("security");
        security = securityJson != null ? optString(securityJson, "name") : null;

        JSONObject assigneeJson = fields.optJSONObject("assignee");
        // userName uses "name" and falls back to "accountId", so the Assignee and Reporter columns
        // may hold either.
        assignee = userName(assigneeJson);
        urlAssignee = avatar(assigneeJson);
        JSONObject reporterJson = fields.optJSONObject("reporter");
        reporter = userName(reporterJson);
        urlReporter = avatar(reporterJson);

        String updated = optString(fields, "updated");
        updatedDate = null;
        if (updated != null) {
            try {
                // A date in another form leaves updatedDate null rather than failing the whole
                // read.
                updatedDate = parseDateFormat.parse(updated);
            } catch (ParseException ignored) {
            }
        }

        JSONObject watches = fields.optJSONObject("watches");
        // Null when the JSON has no "watches". init() then keeps the stored watch instead.
        watch = watches != null ? new Watch(watches.optBoolean("isWatching"), watches.optInt("watchCount")) : null;
        JSONObject votesJson = fields.optJSONObject("votes");
        votes = votesJson != null ? new Watch(votesJson.optBoolean("hasVoted"), votesJson.optInt("votes")) : null;

        JSONObject parentJson = fields.optJSONObject("parent");
        parent = parentJson != null ? new RelatedIssue(parentJson) : null;
        subTasks = new ArrayList<>();
        JSONArray subtasksJson = fields.optJSONArray("subtasks");
        // Checking for null in the loop condition makes a missing array give an empty list.
        for (int i = 0; subtasksJson != null && i < subtasksJson.length(); i++) {
            JSONObject subtask = subtasksJson.optJSONObject(i);
            if (subtask != null) {
                subTasks.add(new RelatedIssue(subtask));
            }
        }
        issueLinks = new ArrayList<>();
        JSONArray linksJson = fields.optJSONArray("issuelinks");
        for (int i = 0; linksJson != null && i < linksJson.length(); i++) {
            JSONObject link = linksJson.optJSONObject(i);
            if (link != null) {
                issueLinks.add(new IssueLink(link));
            }
        }
        attachments = new ArrayList<>();
        JSONArray attachmentsJson = fields.optJSONArray("attachment");
        for (int i = 0; attachmentsJson != null && i < attachmentsJson.length(); i++) {
            JSONObject attachment = attachmentsJson.optJSONObject(i);
            if (attachment != null) {
                attachments.add(new Attachment(attachment));
            }
        }

        rawComments = new ArrayList<>();
        comments = new ArrayList<>();
        JSONObject commentJson = fields.optJSONObject("comment");
        JSONArray rawCommentsJson = commentJson != null ? commentJson.optJSONArray("comments") : null;
        JSONObject renderedComment = renderedFields != null ? renderedFields.optJSONObject("comment") : null;
        JSONArray renderedCommentsJson = renderedComment != null ? renderedComment.optJSONArray("comments") : null;
        // Pairs the comments by index: rendered comment i goes with raw comment i, and the raw
        // JSON is used when no rendered one exists at that index. For example, 3 raw comments and
        // 2 rendered ones give the third comment from its raw JSON. Skipping a non-object raw
        // element drops it from both lists, so they stay the same length.
        for (int i = 0; rawCommentsJson != null && i < rawCommentsJson.length(); i++) {
            JSONObject raw = rawCommentsJson.optJSONObject(i);
            if (raw == null) {
                continue;
            }
            rawComments.add(new Comment(raw));
            JSONObject rendered = renderedCommentsJson != null ? renderedCommentsJson.optJSONObject(i) : null;
            comments.add(new Comment(rendered != null ? rendered : raw));
        }

        rawWorklogs = new ArrayList<>();
        worklogs = new ArrayList<>();
        JSONObject worklogJson = fields.optJSONObject("worklog");
        JSONArray rawWorklogsJson = worklogJson != null ? worklogJson.optJSONArray("worklogs") : null;
        JSONObject renderedWorklog = renderedFields != null ? renderedFields.optJSONObject("worklog") : null;
        JSONArray renderedWorklogsJson = renderedWorklog != null ? renderedWorklog.optJSONArray("worklogs") : null;
        // Same pairing as for comments. A worklog without a rendered counterpart at its index is
        // shown from its raw JSON.
        for (int i = 0; rawWorklogsJson != null && i < rawWorklogsJson.length(); i++) {
            JSONObject raw = rawWorklogsJson.optJSONObject(i);
            if (raw == null) {
                continue;
            }
            rawWorklogs.add(new Worklog(raw));
            JSONObject rendered = renderedWorklogsJson != null ? renderedWorklogsJson.optJSONObject(i) : null;
            worklogs.add(new Worklog(rendered != null ? rendered : raw));
        }

        rawHistory = new ArrayList<>();
        // The change log sits at the top level of the answer, beside "fields", not inside it.
        JSONObject changelog = json.optJSONObject("changelog");
        JSONArray histories = changelog != null ? changelog.optJSONArray("histories") : null;
        for (int i = 0; histories != null && i < histories.length(); i++) {
            JSONObject history = histories.optJSONObject(i);
            if (history != null) {
                rawHistory.add(new History(history));
            }
        }

        // The JSON key "versions" holds the affected versions.
        fixVersions = versions(fields.optJSONArray("fixVersions"));
        affectVersions = versions(fields.optJSONArray("versions"));
        fixVersionNames = names(fields.optJSONArray("fixVersions"));
        affectedVersionNames = names(fields.optJSONArray("versions"));
        componentNames = names(fields.optJSONArray("components"));
    }

    /**
     * Gives null when the object is null, the key is missing or the value is JSON null. Other
     * values come back as text, so a number 10 gives "10".
     */
    private static String optString(JSONObject json, String name) {
        return json == null || json.isNull(name) ? null : json.optString(name, null);
    }

    private static String userName(JSONObject user) {
        if (user == null) {
            return null;
        }
        String name = optString(user, "name");
        return name != null ? name : optString(user, "accountId");
    }

    /**
     * Null when the user or its "avatarUrls" is missing.
     */
    private static String avatar(JSONObject user) {
        JSONObject avatars = user != null ? user.optJSONObject("avatarUrls") : null;
        return avatars != null ? optString(avatars, "48x48") : null;
    }

    /**
     * Makes one Version for each object element; "archived" and "released" are false when missing.
     */
    private static List<Version> versions(JSONArray array) {
        List<Version> versions = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                Version version = new Version();
                version.setId_(optString(json, "id"));
                version.setName(optString(json, "name"));
                version.setArchived(json.optBoolean("archived"));
                version.setReleased(json.optBoolean("released"));
                versions.add(version);
            }
        }
        return versions;
    }

    /**
     * Leaves out elements without a name, and joins the rest with ", ". A null or empty array
     * gives "".
     */
    private static String names(JSONArray array) {
        List<String> names = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null && optString(json, "name") != null) {
                names.add(optString(json, "name"));
            }
        }
        return TextUtils.join(", ", names);
    }

    /**
     * The server's date-time text as "date, time" on this device.
     */
    public static String getFormatDateTime(String date) throws ParseException {
        // Throws ParseException for text not in the server's date-time form. The output is in the
        // device's time zone, as "dd MMM yyyy, HH:mm".
        Date parsed = parseDateFormat.parse(date);
        return displayDateFormat.format(parsed) + ", " + displayTimeFormat.format(parsed);
    }

    /**
     * Tries the full date-time form first, then a plain date (yyyy-MM-dd), then gives the text
     * unchanged. Null stays null.
     */
    private static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return getFormatDateTime(date);
        } catch (ParseException e) {
            try {
                return displayDateFormat.format(dateOnlyFormat.parse(date));
            } catch (ParseException e2) {
                return date;
            }
        }
    }

    // region sections

    private static String string(int res) {
        return MyApplication.getStringByRes(res);
    }

    /**
     * Empty or null values are left out. The section builders rely on this when they skip sections
     * whose entry lists are empty.
     */
    private static void addEntry(ArrayList<IssueEntry> entries, int labelRes, String value, String imageUrl) {
        if (!TextUtils.isEmpty(value)) {
            entries.add(new IssueEntry(string(labelRes), value, imageUrl));
        }
    }

    /**
     * Each entry gets the section's heading too.
     */
    private static IssueSection section(int headingRes, ArrayList<IssueEntry> entries) {
        IssueSection section = new IssueSection(entries);
        section.setSectionHeading(string(headingRes));
        for (IssueEntry entry : entries) {
            entry.setSectionHeading(section.getSectionHeading());
        }
        return section;
    }

    /**
     * The issue's values grouped as the detail screens show them; sections without values are left
     * out.
     */
    public ArrayList<IssueSection> getIssueSections() {
        // Builds sections in a fixed order: details, people, dates, time tracking, SLAs, service
        // desk request, description, attachments, parent, subtasks, links, epic issues. The
        // details section is added even when it has no entries.
        ArrayList<IssueSection> sections = new ArrayList<>();

        ArrayList<IssueEntry> details = new ArrayList<>();
        addEntry(details, R.string.key, key, null);
        addEntry(details, R.string.issue_type, issueType, urlIssueType);
        addEntry(details, R.string.priority, priority, urlPriority);
        addEntry(details, R.string.status, status, null);
        // The resolution is read from fields every time, because read() does not store it.
        JSONObject resolution = fields.optJSONObject("resolution");
        addEntry(details, R.string.resolution, resolution != null ? optString(resolution, "name") : null, null);
        addEntry(details, R.string.components, componentNames, null);
        addEntry(details, R.string.fix_versions, fixVersionNames, null);
        addEntry(details, R.string.affected_versions, affectedVersionNames, null);
        JSONArray labels = fields.optJSONArray("labels");
        if (labels != null && labels.length() > 0) {
            List<String> labelList = new ArrayList<>();
            for (int i = 0; i < labels.length(); i++) {
                // Non-string labels are turned into their text form.
                labelList.add(labels.optString(i));
            }
            addEntry(details, R.string.labels, TextUtils.join(", ", labelList), null);
        }
        addEntry(details, R.string.security, security, null);
        sections.add(section(R.string.details, details));

        ArrayList<IssueEntry> people = getPeopleIssueEntries();
        if (!people.isEmpty()) {
            sections.add(section(R.string.people, people));
        }

        ArrayList<IssueEntry> dates = new ArrayList<>();
        // formatDate keeps text it cannot parse, so a date in an unknown form is still shown as it
        // is.
        addEntry(dates, R.string.created, formatDate(optString(fields, "created")), null);
        addEntry(dates, R.string.updated, formatDate(optString(fields, "updated")), null);
        addEntry(dates, R.string.due_date, formatDate(optString(fields, "duedate")), null);
        if (!dates.isEmpty()) {
            sections.add(section(R.string.dates, dates));
        }

        ArrayList<IssueEntry> time = getTimeSpentIssueEntries();
        if (!time.isEmpty()) {
            sections.add(section(R.string.time_tracking, time));
        }

        ArrayList<IssueEntry> slas = getSLAsIssueEntries();
        if (!slas.isEmpty()) {
            sections.add(section(R.string.slas, slas));
        }

        // Added for every service desk issue. The value is "" until setSlaRequestTypesResponse or
        // setServiceDeskRequestTypeKey provides a request type.
        if (isServiceDeskIssue()) {
            ArrayList<IssueEntry> request = new ArrayList<>();
            request.add(new IssueEntry(string(R.string.request_type),
                    serviceDeskRequestTypeKey != null ? serviceDeskRequestTypeKey : ""));
            sections.add(section(R.string.service_desk_request, request));
        }

        if (!TextUtils.isEmpty(description)) {
            ArrayList<IssueEntry> descriptionEntries = new ArrayList<>();
            IssueEntry entry = new IssueEntry(string(R.string.description), description);
            // The description is HTML from renderedFields, or raw text when nothing was rendered.
            entry.setHTML(true);
            entry.setFullView(true);
            descriptionEntries.add(entry);
            sections.add(section(R.string.description, descriptionEntries));
        }

        if (!attachments.isEmpty()) {
            ArrayList<IssueEntry> entries = new ArrayList<>();
            for (Attachment attachment : attachments) {
                IssueEntry entry = new IssueEntry(string(R.string.attachments), attachment.getAttachmentName(),
                        attachment.getThumbnailURL());
                // The thumbnail becomes the entry's image; the URL points at the attachment
                // itself.
                entry.setURL(attachment.getAttachmentURL());
                entries.add(entry);
            }
            sections.add(section(R.string.attachments, entries));
        }

        if (parent != null) {
            ArrayList<IssueEntry> entries = new ArrayList<>();
            // Uses the key as the label and "summary | type" as the value.
            entries.add(new IssueEntry(parent.getIssueKey(), parent.getSummary() + " | " + parent.getIssueType()));
            sections.add(section(R.string.parent, entries));
        }

        if (!subTasks.isEmpty()) {
            ArrayList<IssueEntry> entries = new ArrayList<>();
            for (RelatedIssue subTask : subTasks) {
                entries.add(new IssueEntry(subTask.getIssueKey(), subTask.getSummary() + " | " + subTask.getIssueType()));
            }
            sections.add(section(R.string.subtask, entries));
        }

        if (!issueLinks.isEmpty() || !remoteLinks.isEmpty()) {
            ArrayList<IssueEntry> entries = new ArrayList<>();
            for (IssueLink link : issueLinks) {
                // Shows the issue on the other side of the link: the inward issue when there is
                // one, otherwise the outward one. The relation text comes from the same side of
                // the link type, and "" is used when the type is missing.
                RelatedIssue linked = link.getInwardIssue() != null ? link.getInwardIssue() : link.getOutwardIssue();
                String relation = link.getType() == null ? "" : link.getInwardIssue() != null
                        ? link.getType().getInward() : link.getType().getOutward();
                // Links whose other issue has no key are left out.
                if (linked != null && linked.getKey() != null) {
                    entries.add(new IssueEntry(relation, linked.getKey() + " " + linked.getSummary()));
                }
            }
            for (int i = 0; i < remoteLinks.size(); i++) {
                RemoteLink link = remoteLinks.get(i);
                // Uses the fetched page title at the same index when there is one, and falls back
                // to the link's own name. For example, with titles [null, "Spec"] the first link
                // shows its name and the second shows "Spec".
                String title = i < confluenceLinkTitles.size() && confluenceLinkTitles.get(i) != null
                        ? confluenceLinkTitles.get(i) : link.getName();
                IssueEntry entry = new IssueEntry(link.getRelationship(), title);
                entry.setURL(link.getURL());
                entries.add(entry);
            }
            sections.add(section(R.string.issue_links, entries));
        }

        // issuesInEpic is filled only by setIssuesInEpic, so this section appears only after that
        // call.
        if (!issuesInEpic.isEmpty()) {
            ArrayList<IssueEntry> entries = new ArrayList<>();
            for (RelatedIssue inEpic : issuesInEpic) {
                entries.add(new IssueEntry(inEpic.getIssueKey(), inEpic.getSummary()));
            }
            sections.add(section(R.string.issues_in_epic, entries));
        }
        return sections;
    }

    public ArrayList<IssueEntry> getPeopleIssueEntries() {
        // Shows display names. For the reporter, a missing reporter object falls back to the
        // reporter value, which setReporter can change; the assignee has no such fallback.
        ArrayList<IssueEntry> people = new ArrayList<>();
        JSONObject assigneeJson = fields.optJSONObject("assignee");
        JSONObject reporterJson = fields.optJSONObject("reporter");
        addEntry(people, R.string.assignee, assigneeJson != null ? optString(assigneeJson, "displayName") : null, urlAssignee);
        addEntry(people, R.string.reporter, reporterJson != null ? optString(reporterJson, "displayName") : reporter, urlReporter);
        return people;
    }

    /**
     * The time tracking values, each as JSON: {"text": "2h", "percentage": 0.25} (the share of the
     * estimate that the value is).
     */
    public ArrayList<IssueEntry> getTimeSpentIssueEntries() {
        // All three rows share one total, the larger of the estimate and logged plus remaining, so
        // no percentage goes above 1 for non-negative values. For example, estimate 28800 s,
        // logged 7200 s and remaining 14400 s give total 28800: estimated 1.0, logged 0.25,
        // remaining 0.5. With estimate 3600 s, logged 7200 s and remaining 0 s the total is 7200:
        // estimated 0.5, logged 1.0.
        ArrayList<IssueEntry> entries = new ArrayList<>();
        JSONObject tracking = fields.optJSONObject("timetracking");
        // No "timetracking", or an empty one, gives no entries, and so no time-tracking section.
        if (tracking == null || tracking.length() == 0) {
            return entries;
        }
        long estimate = tracking.optLong("originalEstimateSeconds", 0);
        long remaining = tracking.optLong("remainingEstimateSeconds", 0);
        long spent = tracking.optLong("timeSpentSeconds", 0);
        long total = Math.max(estimate, spent + remaining);
        addTimeEntry(entries, R.string.estimated, optString(tracking, "originalEstimate"), estimate, total);
        addTimeEntry(entries, R.string.remaining, optString(tracking, "remainingEstimate"), remaining, total);
        addTimeEntry(entries, R.string.logged, optString(tracking, "timeSpent"), spent, total);
        return entries;
    }

    private static void addTimeEntry(ArrayList<IssueEntry> entries, int labelRes, String text, long seconds, long total) {
        // A value without its text form gets no row, although its seconds still count in the
        // total.
        if (text == null) {
            return;
        }
        try {
            JSONObject value = new JSONObject()
                    .put("text", text)
                    .put("percentage", total > 0 ? (double) seconds / total : 0d);
            entries.add(new IssueEntry(string(labelRes), value.toString()));
        } catch (JSONException ignored) {
        }
    }

    /**
     * One entry per SLA of the downloaded SLA answer; its key is JSON: iconResourceId, metricName,
     * value, text and calendarName.
     */
    public ArrayList<IssueEntry> getSLAsIssueEntries() {
        ArrayList<IssueEntry> entries = new ArrayList<>();
        if (TextUtils.isEmpty(slaTargetResponse)) {
            return entries;
        }
        try {
            String trimmed = slaTargetResponse.trim();
            // A bare array is used as it is. Otherwise the list comes from "values" when present,
            // else from "slaValues"; a missing list gives no entries.
            JSONArray slas = trimmed.startsWith("[") ? new JSONArray(trimmed)
                    : new JSONObject(trimmed).optJSONArray(new JSONObject(trimmed).has("values") ? "values" : "slaValues");
            for (int i = 0; slas != null && i < slas.length(); i++) {
                JSONObject sla = slas.optJSONObject(i);
                if (sla == null) {
                    continue;
                }
                JSONObject cycle = sla.optJSONObject("ongoingCycle");
                JSONObject remaining = cycle != null ? cycle.optJSONObject("remainingTime") : null;
                JSONObject goal = cycle != null ? cycle.optJSONObject("goalDuration") : null;
                // Breached comes from the ongoing cycle when there is one, else from the SLA
                // itself. Paused is read only from the cycle.
                boolean breached = cycle != null ? cycle.optBoolean("breached") : sla.optBoolean("breached");
                boolean paused = cycle != null && cycle.optBoolean("paused");
                // The remaining time is the cycle's friendly text, else the SLA's "remainingTime",
                // else "".
                String value = remaining != null ? remaining.optString("friendly", "")
                        : sla.optString("remainingTime", "");
                // Breached wins over paused. So breached and paused gives the fail icon, paused
                // alone the pause icon, and anything else the running icon.
                int icon = breached ? R.drawable.sla_closed_fail : paused ? R.drawable.sla_pause_ok : R.drawable.sla_running_ok;
                JSONObject key = new JSONObject()
                        .put("iconResourceId", icon)
                        .put("metricName", sla.optString("name", ""))
                        .put("value", value)
                        .put("text", goal != null ? goal.optString("friendly", "") : "")
                        .put("calendarName", sla.optString("calendarName", ""));
                // The entry's key carries everything the row shows, as JSON; its value is the
                // remaining time.
                entries.add(new IssueEntry(key.toString(), value));
            }
        } catch (JSONException e) {
            // Bad JSON ends the loop early, and the entries built so far are still returned.
            e.printStackTrace();
        }
        return entries;
    }

    // endregion

    // region downloads

    /**
     * Downloads the SLAs, the request types and the request channel of a service desk issue (not
     * of others; an issue handed on by a list without its project asks too); the callback runs
     * when all have answered.
     */
    public void downloadSLAFieldsData(final OnSlaFieldsResponse callback) {
        // A known non-service-desk project gets the callback at once, on the calling thread, with
        // no request sent.
        if (fields.has("project") && !isServiceDeskIssue()) {
            callback.onFinish();
            return;
        }
        final AsyncRestClient client = AsyncRestClient.getInstance();
        // Counts one for each request. Each finish counts down, and the one that reaches zero sets
        // the flag and calls back. onFinish runs after a failure too, so a failed request still
        // counts down, and its answer stays as it was.
        final int[] pending = {3};
        final Runnable done = () -> {
            pending[0]--;
            if (pending[0] == 0) {
                slaFieldsDownloaded = true;
                callback.onFinish();
            }
        };
        // The SLA request uses the issue key; the other two use the numeric id.
        client.getSlaTarget(MyApplication.getContext(), key, handler(response -> slaTargetResponse = response, done));
        client.getSlaRequestTypes(MyApplication.getContext(), String.valueOf(id_),
                handler(this::setSlaRequestTypesResponse, done));
        client.getSlaRequestTypeChannel(MyApplication.getContext(), String.valueOf(id_),
                handler(response -> slaRequestTypeChannel = response, done));
    }

    /**
     * The download of {@link #downloadSLAFieldsData} as a Completable.
     */
    public Completable createSLAFieldsDataDownloader() {
        // Completes once the SLA downloads finish and never signals an error, because failures
        // still call onFinish.
        return Completable.create(emitter -> downloadSLAFieldsData(emitter::onComplete));
    }

    /**
     * Downloads the order of the fields on the issue's view screen.
     */
    public void downloadFieldOrder(final FieldOrdersCallback callback) {
        // Without a project key or issue type id nothing is requested, and the callback gets false
        // at once.
        if (projectKey == null || issueTypeId == null) {
            callback.onFinished(false);
            return;
        }
        // onFinish follows onSuccess, so the callback sees true only when a body arrived. A failed
        // request keeps the last field order.
        final boolean[] success = {false};
        AsyncRestClient.getInstance().getFieldOrder(MyApplication.getContext(), "view", projectKey, issueTypeId,
                handler(response -> {
                    fieldOrderResponse = response;
                    success[0] = true;
                }, () -> callback.onFinished(success[0])));
    }

    /**
     * Looks up the page titles of the remote links to wiki pages.
     */
    public void getConfluenceLinkTitles(final ConfluenceCallback callback) {
        // Resets the titles to one null per remote link so that indexes match remoteLinks. Only
        // URLs containing both "/pages/viewpage.action" and "pageId=" are looked up.
        final List<RemoteLink> pages = new ArrayList<>();
        confluenceLinkTitles = new ArrayList<>();
        for (RemoteLink link : remoteLinks) {
            confluenceLinkTitles.add(null);
            if (link.getURL() != null && link.getURL().contains("/pages/viewpage.action") && link.getURL().contains("pageId=")) {
                pages.add(link);
            }
        }
        // With no page links, the callback gets false at once and no request is made.
        if (pages.isEmpty()) {
            callback.onFinished(false);
            return;
        }
        final int[] pending = {pages.size()};
        final boolean[] anyFound = {false};
        for (final RemoteLink page : pages) {
            // The slot to fill is the link's index in remoteLinks, so an answer lands on its own
            // link even when answers arrive in another order.
            final int index = remoteLinks.indexOf(page);
            AsyncRestClient.getInstance().getConfluencePageTitle(MyApplication.getContext(), page.getURL(),
                    handler(response -> {
                        try {
                            // An answer without a "title", or not JSON, leaves that slot null and
                            // does not count as found.
                            confluenceLinkTitles.set(index, new JSONObject(response).getString("title"));
                            anyFound[0] = true;
                        } catch (JSONException ignored) {
                        }
                    }, () -> {
                        // The last lookup to finish, successful or not, calls back once with
                        // whether any title was found.
                        pending[0]--;
                        if (pending[0] == 0) {
                            callback.onFinished(anyFound[0]);
                        }
                    }));
        }
    }

    /**
     * Downloads the edit meta of the issue, then hands it (null when it failed) to the callback.
     */
    public void downloadEditMeta(final Consumer<String> onDownloaded) {
        // On success the answer is stored in editMeta and handed on. On failure onSuccess never
        // runs, so the consumer gets null and editMeta keeps its old value.
        final String[] downloaded = {null};
        AsyncRestClient.getInstance().editMeta(MyApplication.getContext(), key,
                handler(response -> editMeta = downloaded[0] = response, () -> onDownloaded.accept(downloaded[0])));
    }

    /**
     * The issue's custom fields with a value, as sections: one for each tab of the downloaded field
     * order that holds any of them (in its order), or a single "Default" one without field order.
     * Each entry is the field's label and its value as the server renders it.
     */
    public Single<ArrayList<IssueSection>> getCustomFields() {
        // The work runs only when the Single is subscribed, and it reads fields, labels and field
        // order as they are at that moment. Bad stored JSON makes the Single fail with the
        // JSONException.
        return Single.fromCallable(() -> {
            JSONObject names = customFieldLabels != null ? new JSONObject(customFieldLabels) : new JSONObject();
            List<String> keys = new ArrayList<>();
            ArrayList<IssueEntry> entries = new ArrayList<>();
            JSONArray fieldKeys = fields.names();
            for (int i = 0; fieldKeys != null && i < fieldKeys.length(); i++) {
                String fieldKey = fieldKeys.getString(i);
                // Only keys starting with "customfield_" are considered, and only those with
                // non-empty text get an entry. keys and entries grow together, so they share
                // indexes.
                String value = fieldKey.startsWith("customfield_") ? customFieldText(fieldKey) : null;
                if (!TextUtils.isEmpty(value)) {
                    keys.add(fieldKey);
                    // The label comes from the names map, or is the field id itself when the map
                    // has no label for it.
                    IssueEntry entry = new IssueEntry(names.optString(fieldKey, fieldKey), value);
                    // Marked as HTML only when renderedFields has a non-null value for the field.
                    entry.setHTML(renderedFields != null && renderedFields.has(fieldKey) && !renderedFields.isNull(fieldKey));
                    entries.add(entry);
                }
            }
            ArrayList<IssueSection> sections = new ArrayList<>();
            JSONArray tabs = fieldOrderResponse != null ? new JSONObject(fieldOrderResponse).optJSONArray("tabs") : null;
            // Without field order every entry goes into one "Default" section, which is still
            // returned when it is empty.
            if (tabs == null) {
                IssueSection section = new IssueSection(entries);
                section.setSectionHeading("Default");
                sections.add(section);
                return sections;
            }
            for (int t = 0; t < tabs.length(); t++) {
                JSONObject tab = tabs.getJSONObject(t);
                String tabJson = tab.toString();
                ArrayList<IssueEntry> tabEntries = new ArrayList<>();
                for (int i = 0; i < keys.size(); i++) {
                    // Searches the tab's JSON text for the key in quotes. A tab containing
                    // "customfield_10010" therefore matches that field, but not
                    // "customfield_100100". A field in several tabs appears in each of them, and a
                    // field in no tab is not shown. Within a tab, entries keep their order from
                    // fields.
                    if (tabJson.contains("\"" + keys.get(i) + "\"")) {
                        tabEntries.add(entries.get(i));
                    }
                }
                // Tabs holding none of the fields are left out.
                if (!tabEntries.isEmpty()) {
                    IssueSection section = new IssueSection(tabEntries);
                    section.setSectionHeading(tab.optString("name"));
                    sections.add(section);
                }
            }
            return sections;
        });
    }

    /**
     * A custom field's value as text: rendered by the server when it is, else its name, value or
     * display name, several joined by commas.
     */
    private String customFieldText(String fieldKey) {
        // A rendered string wins. A rendered value of another type falls through to the raw value.
        if (renderedFields != null && !renderedFields.isNull(fieldKey) && renderedFields.opt(fieldKey) instanceof String) {
            return renderedFields.optString(fieldKey);
        }
        Object value = fields.opt(fieldKey);
        // Missing fields and JSON null give null, and getCustomFields then leaves them out.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        // Turns each element into text, drops empty ones and joins the rest. For example,
        // [{"value":"A"},{"value":"B"}] gives "A, B".
        if (value instanceof JSONArray) {
            List<String> parts = new ArrayList<>();
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                String part = valueText(array.opt(i));
                if (!TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
            return TextUtils.join(", ", parts);
        }
        return valueText(value);
    }

    /**
     * For an object, the first key present and non-null out of name, value, displayName and key
     * wins, and an object with none gives null. Other values become their text, so the number 3.5
     * gives "3.5" and true gives "true".
     */
    private static String valueText(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (String name : new String[]{"name", "value", "displayName", "key"}) {
                if (object.has(name) && !object.isNull(name)) {
                    return object.optString(name);
                }
            }
            return null;
        }
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }

    private interface ResponseConsumer {
        void accept(String response);
    }

    /**
     * Adapts the loopj handler: a body on success is decoded with the platform's default charset
     * and passed on, and a null body is not. Failures are ignored. onFinish runs after either
     * outcome, which is what the download counters rely on.
     */
    private static AsyncHttpResponseHandler handler(final ResponseConsumer onSuccess, final Runnable onFinish) {
        return new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    onSuccess.accept(new String(responseBody));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

            @Override
            public void onFinish() {
                onFinish.run();
            }
        };
    }

    // endregion

    // region values

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getFields() {
        return fields;
    }

    public int getId_() {
        return id_;
    }

    public String getKey() {
        return key;
    }

    /**
     * Gives the same value as getKey.
     */
    public String getIssueKey() {
        return key;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The colour of the status category: "blue-gray", "yellow", "green"...
     */
    public String getStatusColor() {
        return statusColor;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * This setter and the ones below change only the parsed value. The JSON and JsonData are
     * untouched, so a later init() puts the JSON's value back.
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getUrlAssignee() {
        return urlAssignee;
    }

    public void setUrlAssignee(String urlAssignee) {
        this.urlAssignee = urlAssignee;
    }

    public void setUrlReporter(String urlReporter) {
        this.urlReporter = urlReporter;
    }

    public String getUrlIssueType() {
        return urlIssueType;
    }

    public void setUrlIssueType(String urlIssueType) {
        this.urlIssueType = urlIssueType;
    }

    public String getUrlPriority() {
        return urlPriority;
    }

    public void setUrlPriority(String urlPriority) {
        this.urlPriority = urlPriority;
    }

    public List<Version> getFixVersions() {
        return fixVersions;
    }

    /**
     * Keeps the FixVersion column in step with the list. For example, versions "1.0" and "2.0"
     * give "1.0, 2.0".
     */
    public void setFixVersions(List<Version> versions) {
        fixVersions = versions;
        fixVersionNames = namesOf(versions);
    }

    /**
     * Keeps the AffectedVersion column in step with the list.
     */
    public void setAffectVersions(List<Version> versions) {
        affectVersions = versions;
        affectedVersionNames = namesOf(versions);
    }

    private static String namesOf(List<Version> versions) {
        List<String> names = new ArrayList<>();
        for (Version version : versions) {
            names.add(version.getName());
        }
        return TextUtils.join(", ", names);
    }

    public Watch getWatch() {
        return watch;
    }

    /**
     * A non-null watch set here survives later init() calls.
     */
    public void setWatch(Watch watch) {
        this.watch = watch;
    }

    public Watch getVotes() {
        return votes;
    }

    public void setVotes(Watch votes) {
        this.votes = votes;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public RelatedIssue getParent() {
        return parent;
    }

    public ArrayList<RelatedIssue> getSubTasks() {
        return subTasks;
    }

    /**
     * The issues of this epic, from the search answer ({"issues": [...]}).
     */
    public void setIssuesInEpic(String searchResult) {
        // Clears the list before parsing, so bad or null text leaves it empty rather than stale.
        issuesInEpic = new ArrayList<>();
        try {
            JSONArray issues = new JSONObject(searchResult).optJSONArray("issues");
            for (int i = 0; issues != null && i < issues.length(); i++) {
                JSONObject issue = issues.optJSONObject(i);
                if (issue != null) {
                    issuesInEpic.add(new RelatedIssue(issue));
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public boolean isEpic() {
        // Decided by the type name alone, ignoring case.
        return "Epic".equalsIgnoreCase(issueType);
    }

    public ArrayList<IssueLink> getIssueLinks() {
        return issueLinks;
    }

    public ArrayList<RemoteLink> getRemoteLinks() {
        return remoteLinks;
    }

    /**
     * The remote links, from their JSON array.
     */
    public void setRemoteLinks(String json) {
        // Clears the list before parsing, so bad text leaves it empty. Titles from
        // getConfluenceLinkTitles are matched by index and do not line up with new links until it
        // runs again.
        remoteLinks = new ArrayList<>();
        try {
            JSONArray links = new JSONArray(json);
            for (int i = 0; i < links.length(); i++) {
                JSONObject link = links.optJSONObject(i);
                if (link != null) {
                    remoteLinks.add(new RemoteLink(link));
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    /** The comments as the server renders them (HTML). */
    public ArrayList<Comment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<Comment> comments) {
        // Replaces only the rendered list. rawComments is not changed, so keeping the two lists
        // aligned by index is up to the caller.
        this.comments = comments;
    }

    /** The comments as written (wiki markup), in the same order as {@link #getComments()}. */
    public ArrayList<Comment> getRawComments() {
        return rawComments;
    }

    public boolean hasComments() {
        return comments != null && !comments.isEmpty();
    }

    public ArrayList<Worklog> getWorklogs() {
        return worklogs;
    }

    public ArrayList<Worklog> getRawWorklogs() {
        return rawWorklogs;
    }

    public ArrayList<History> getRawHistory() {
        return rawHistory;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public String getEditMeta() {
        return editMeta;
    }

    public void setEditMeta(String editMeta) {
        this.editMeta = editMeta;
    }

    public String getTransitionMeta() {
        return transitionMeta;
    }

    public void setTransitionMeta(String transitionMeta) {
        this.transitionMeta = transitionMeta;
    }

    /**
     * The transitions of the downloaded transition meta, else those the issue was loaded with
     * (expand=transitions); empty when neither has any.
     */
    public List<JSONObject> getTransitions() {
        List<JSONObject> transitions = new ArrayList<>();
        try {
            // Downloaded transition meta wins even when it has no "transitions", and the result is
            // then empty without consulting json. Bad meta, or an element that is not an object,
            // ends the read, and the transitions read so far are returned.
            JSONArray array = transitionMeta != null ? new JSONObject(transitionMeta).optJSONArray("transitions")
                    : json != null ? json.optJSONArray("transitions") : null;
            for (int i = 0; array != null && i < array.length(); i++) {
                transitions.add(array.getJSONObject(i));
            }
        } catch (JSONException ignored) {
        }
        return transitions;
    }

    public String getFieldOrderResponse() {
        return fieldOrderResponse;
    }

    public void setFieldOrderResponse(String fieldOrderResponse) {
        this.fieldOrderResponse = fieldOrderResponse;
    }

    /** The labels of the issue's fields by field id, as JSON ("names"). */
    public String getCustomFieldLabels() {
        return customFieldLabels;
    }

    public void setCustomFieldLabels(JSONObject names) {
        this.customFieldLabels = names != null ? names.toString() : null;
    }

    public void setCustomFieldLabels(String names) {
        this.customFieldLabels = names;
    }

    /**
     * The id of the request participants field, found by its label.
     */
    public String getRequestParticipantsField() {
        // Gives the first field id whose label equals "Request participants", ignoring case. It
        // gives null when there are no labels, no label matches or the labels are not valid JSON.
        if (customFieldLabels == null) {
            return null;
        }
        try {
            JSONObject names = new JSONObject(customFieldLabels);
            JSONArray ids = names.names();
            for (int i = 0; ids != null && i < ids.length(); i++) {
                String id = ids.getString(i);
                if ("Request participants".equalsIgnoreCase(names.optString(id))) {
                    return id;
                }
            }
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * True when the issue belongs to a service desk project.
     */
    public boolean isServiceDeskIssue() {
        JSONObject project = fields.optJSONObject("project");
        // Requires the project's "projectTypeKey" to be exactly "service_desk"; an issue without a
        // project counts as not service desk.
        return project != null && "service_desk".equals(optString(project, "projectTypeKey"));
    }

    public boolean isSlaFieldsDownloaded() {
        return slaFieldsDownloaded;
    }

    public void setSlaFieldsDownloaded(boolean slaFieldsDownloaded) {
        this.slaFieldsDownloaded = slaFieldsDownloaded;
    }

    public String getSlaTargetResponse() {
        return slaTargetResponse;
    }

    public void setSlaTargetResponse(String slaTargetResponse) {
        this.slaTargetResponse = slaTargetResponse;
    }

    public String getSlaRequestTypesResponse() {
        return slaRequestTypesResponse;
    }

    /**
     * Also takes the issue's request type (the answer's "value") from it.
     */
    public void setSlaRequestTypesResponse(String slaRequestTypesResponse) {
        this.slaRequestTypesResponse = slaRequestTypesResponse;
        // Unparsable text becomes an empty object, so the key becomes null and replaces any
        // earlier one.
        serviceDeskRequestTypeKey = optString(parse(slaRequestTypesResponse), "value");
    }

    public String getSlaRequestTypeChannel() {
        return slaRequestTypeChannel;
    }

    public void setSlaRequestTypeChannel(String slaRequestTypeChannel) {
        this.slaRequestTypeChannel = slaRequestTypeChannel;
    }

    public String getServiceDeskRequestTypeKey() {
        return serviceDeskRequestTypeKey;
    }

    public void setServiceDeskRequestTypeKey(String serviceDeskRequestTypeKey) {
        this.serviceDeskRequestTypeKey = serviceDeskRequestTypeKey;
    }

    // endregion
}
