/*
 * Collects the permission key names as string constants and builds, once per instance, a map from
 * current names to the older names they replaced. The constructor is injectable and fills the map
 * through initDeprecatedPermissions before any getter can run. getDeprecatedPermissions then
 * exposes that map, so callers can match either the current name or an older one.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class Permissions {
    public static final String VIEW_VOTERS_AND_WATCHERS = "VIEW_VOTERS_AND_WATCHERS";
    public static final String ASSIGNABLE_USER = "ASSIGNABLE_USER";
    public static final String VIEW_DEV_TOOLS = "VIEW_DEV_TOOLS";
    public static final String CREATE_SHARED_OBJECTS = "CREATE_SHARED_OBJECTS";
    public static final String MANAGE_SPRINTS_PERMISSION = "MANAGE_SPRINTS_PERMISSION";
    public static final String BULK_CHANGE = "BULK_CHANGE";
    public static final String MANAGE_WATCHERS = "MANAGE_WATCHERS";
    public static final String EDIT_OWN_COMMENTS = "EDIT_OWN_COMMENTS";
    public static final String MANAGE_GROUP_FILTER_SUBSCRIPTIONS = "MANAGE_GROUP_FILTER_SUBSCRIPTIONS";
    public static final String EDIT_OWN_WORKLOGS = "EDIT_OWN_WORKLOGS";
    public static final String DELETE_OWN_WORKLOGS = "DELETE_OWN_WORKLOGS";
    public static final String ADMINISTER_PROJECTS = "ADMINISTER_PROJECTS";
    public static final String VIEW_READONLY_WORKFLOW = "VIEW_READONLY_WORKFLOW";
    public static final String DELETE_OWN_ATTACHMENTS = "DELETE_OWN_ATTACHMENTS";
    public static final String SET_ISSUE_SECURITY = "SET_ISSUE_SECURITY";
    public static final String WORK_ON_ISSUES = "WORK_ON_ISSUES";
    public static final String USER_PICKER = "USER_PICKER";
    public static final String MODIFY_REPORTER = "MODIFY_REPORTER";
    public static final String EDIT_ALL_WORKLOGS = "EDIT_ALL_WORKLOGS";
    public static final String ADD_COMMENTS = "ADD_COMMENTS";
    public static final String DELETE_ALL_ATTACHMENTS = "DELETE_ALL_ATTACHMENTS";
    public static final String CLOSE_ISSUES = "CLOSE_ISSUES";
    public static final String LINK_ISSUES = "LINK_ISSUES";
    public static final String MOVE_ISSUES = "MOVE_ISSUES";
    public static final String EDIT_ISSUES = "EDIT_ISSUES";
    public static final String DELETE_ALL_COMMENTS = "DELETE_ALL_COMMENTS";
    public static final String SCHEDULE_ISSUES = "SCHEDULE_ISSUES";
    public static final String RESOLVE_ISSUES = "RESOLVE_ISSUES";
    public static final String DELETE_ALL_WORKLOGS = "DELETE_ALL_WORKLOGS";
    public static final String EDIT_ALL_COMMENTS = "EDIT_ALL_COMMENTS";
    public static final String BROWSE_PROJECTS = "BROWSE_PROJECTS";
    public static final String ADMINISTER = "ADMINISTER";
    public static final String CREATE_ISSUES = "CREATE_ISSUES";
    public static final String ASSIGN_ISSUES = "ASSIGN_ISSUES";
    public static final String DELETE_ISSUES = "DELETE_ISSUES";
    public static final String CREATE_ATTACHMENTS = "CREATE_ATTACHMENTS";
    public static final String DELETE_OWN_COMMENTS = "DELETE_OWN_COMMENTS";
    public static final String SYSTEM_ADMIN = "SYSTEM_ADMIN";
    public static final String SERVICEDESK_AGENT = "SERVICEDESK_AGENT";
    public static final String TRANSITION_ISSUES = "TRANSITION_ISSUES";

    /**
     * Keyed by the current permission name. Each value is a growable list of older names.
     * Constants with no entry, such as ADMINISTER, have no older names.
     */
    private Map<String, List<String>> deprecatedPermisionRelations;

    @Inject
    public Permissions() {
        deprecatedPermisionRelations = new HashMap<>();

        initDeprecatedPermissions();
    }

    /**
     * Returns the live internal map rather than a copy, so changes a caller makes are seen by
     * every later caller of this instance.
     */
    public Map<String, List<String>> getDeprecatedPermissions() {
        return deprecatedPermisionRelations;
    }

    /**
     * Arrays.asList gives a fixed-size view, so it is copied into an ArrayList to keep the stored
     * list growable. Calling put again with the same newVersion replaces the earlier list. For
     * example, (BROWSE_PROJECTS, "BROWSE") stores "BROWSE_PROJECTS" mapped to ["BROWSE"].
     */
    private void putDeprecatedPermission(String newVersion, String... args) {

        ArrayList<String> deprecated = new ArrayList<String>(Arrays.asList(args));
        deprecatedPermisionRelations.put(newVersion, deprecated);
    }

    /**
     * Each call here maps a current name to exactly one older name.
     */
    private void initDeprecatedPermissions() {
        putDeprecatedPermission(VIEW_DEV_TOOLS, "VIEW_VERSION_CONTROL");
        putDeprecatedPermission(MANAGE_WATCHERS, "MANAGE_WATCHER_LIST");
        putDeprecatedPermission(EDIT_OWN_WORKLOGS, "WORKLOG_EDIT_OWN");
        putDeprecatedPermission(DELETE_OWN_WORKLOGS, "WORKLOG_DELETE_OWN");
        putDeprecatedPermission(DELETE_OWN_ATTACHMENTS, "ATTACHMENT_DELETE_OWN");
        putDeprecatedPermission(WORK_ON_ISSUES, "WORK_ISSUE");
        putDeprecatedPermission(EDIT_ALL_WORKLOGS, "WORKLOG_EDIT_ALL");
        putDeprecatedPermission(ADD_COMMENTS, "COMMENT_ISSUE");
        putDeprecatedPermission(DELETE_ALL_ATTACHMENTS, "ATTACHMENT_DELETE_ALL");
        putDeprecatedPermission(CLOSE_ISSUES, "CLOSE_ISSUE");
        putDeprecatedPermission(LINK_ISSUES, "LINK_ISSUE");
        putDeprecatedPermission(MOVE_ISSUES, "MOVE_ISSUE");
        putDeprecatedPermission(EDIT_ISSUES, "EDIT_ISSUE");
        putDeprecatedPermission(DELETE_ALL_COMMENTS, "COMMENT_DELETE_ALL");
        putDeprecatedPermission(SCHEDULE_ISSUES, "SCHEDULE_ISSUE");
        putDeprecatedPermission(RESOLVE_ISSUES, "RESOLVE_ISSUE");
        putDeprecatedPermission(DELETE_ALL_WORKLOGS, "WORKLOG_DELETE_ALL");
        putDeprecatedPermission(EDIT_ALL_COMMENTS, "COMMENT_EDIT_ALL");
        putDeprecatedPermission(BROWSE_PROJECTS, "BROWSE");
        putDeprecatedPermission(CREATE_ISSUES, "CREATE_ISSUE");
        putDeprecatedPermission(ASSIGN_ISSUES, "ASSIGN_ISSUE");
        putDeprecatedPermission(DELETE_ISSUES, "DELETE_ISSUE");
        putDeprecatedPermission(CREATE_ATTACHMENTS, "CREATE_ATTACHMENT");
        putDeprecatedPermission(DELETE_OWN_COMMENTS, "COMMENT_DELETE_OWN");
        putDeprecatedPermission(TRANSITION_ISSUES, "TRANSITION_ISSUE");
    }

    /**
     * Retained only in source, so it is absent at runtime and cannot be read by reflection; it has
     * no members and only marks permission-name strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JiraPermission {
    }
}
