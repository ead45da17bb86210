// Part of the stand-in server (see StubServer.kt): the REST API's JSON shapes of the held data.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (name, value) -> add(name, element(value)) }
}

fun array(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(element(it)) } }

fun element(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> com.google.gson.JsonPrimitive(value)
    is Number -> com.google.gson.JsonPrimitive(value)
    is Boolean -> com.google.gson.JsonPrimitive(value)
    is Iterable<*> -> array(value)
    else -> com.google.gson.JsonPrimitive(value.toString())
}

class Render(private val base: String) {
    fun avatars(kind: String, id: String) = (if (kind == "pid") "projectavatar" else "useravatar").let { path -> obj(
        "48x48" to "$base/secure/$path?size=large&$kind=$id",
        "32x32" to "$base/secure/$path?size=medium&$kind=$id",
        "24x24" to "$base/secure/$path?size=small&$kind=$id",
        "16x16" to "$base/secure/$path?size=xsmall&$kind=$id",
    ) }

    /** A server (not cloud) site's user: known by name and key; only a cloud site gives an accountId. */
    fun user(user: User?, groups: Boolean = false): JsonElement = if (user == null) JsonNull.INSTANCE else obj(
        "self" to "$base/rest/api/2/user?username=${user.name}",
        "key" to user.key,
        "name" to user.name,
        "emailAddress" to user.email,
        "displayName" to user.displayName,
        "active" to true,
        "timeZone" to "UTC",
        "avatarUrls" to avatars("ownerId", user.name + "&avatarId=" + user.avatarId),
    ).apply {
        // Jira Cloud gives an accountId and, for privacy, no name or key, but this stub gives name
        // and key on a cloud site too.
        if (base.startsWith("https://")) addProperty("accountId", user.accountId) // a cloud site's users
        if (groups) add("groups", obj("size" to user.groups.size, "items" to user.groups.map { obj("name" to it) }))
    }

    fun status(status: Status) = obj(
        "self" to "$base/rest/api/2/status/${status.id}",
        "id" to status.id,
        "name" to status.name,
        "iconUrl" to "$base/images/icons/statuses/generic.png",
        "statusCategory" to obj(
            "id" to when (status.category) { "new" -> 2; "done" -> 3; else -> 4 },
            "key" to status.category,
            "colorName" to when (status.category) { "new" -> "blue-gray"; "done" -> "green"; else -> "yellow" },
            "name" to when (status.category) { "new" -> "To Do"; "done" -> "Done"; else -> "In Progress" },
        ),
    )

    /**
     * The description repeats the type's name and the icon path is built from it, where Jira gives
     * the type's own description and icon.
     */
    fun issueType(type: IssueType) = obj(
        "self" to "$base/rest/api/2/issuetype/${type.id}",
        "id" to type.id,
        "name" to type.name,
        "description" to type.name,
        "subtask" to type.subtask,
        "iconUrl" to "$base/images/icons/issuetypes/${type.name.lowercase().replace(' ', '-')}.png",
    )

    fun priority(priority: Priority) = obj(
        "self" to "$base/rest/api/2/priority/${priority.id}",
        "id" to priority.id,
        "name" to priority.name,
        "iconUrl" to "$base/images/icons/priorities/${priority.name.lowercase()}.svg",
    )

    /**
     * archived is always false here, even for a version whose archived flag is set, and the start
     * and release dates are left out; Jira reports all of these.
     */
    fun version(project: Project, version: Version) = obj(
        "self" to "$base/rest/api/2/version/${version.id}",
        "id" to version.id,
        "name" to version.name,
        "description" to version.description,
        "archived" to false,
        "released" to version.released,
        "projectId" to project.id.toInt(),
    )

    fun component(component: Component) = obj(
        "self" to "$base/rest/api/2/component/${component.id}",
        "id" to component.id,
        "name" to component.name,
        "description" to component.description,
    )

    fun projectRef(project: Project) = obj(
        "self" to "$base/rest/api/2/project/${project.id}",
        "id" to project.id,
        "key" to project.key,
        "name" to project.name,
        "projectTypeKey" to project.projectTypeKey,
        "avatarUrls" to avatars("pid", project.id),
    )

    fun project(project: Project) = projectRef(project).apply {
        add("lead", user(project.lead))
        add("issueTypes", array(project.issueTypes.map { issueType(it) }))
        add("versions", array(project.versions.map { version(project, it) }))
        add("components", array(project.components.map { component(it) }))
        // The description is always empty, where Jira gives the project's own.
        addProperty("description", "")
    }

    fun comment(issue: Issue, comment: Comment) = obj(
        "self" to "$base/rest/api/2/issue/${issue.id}/comment/${comment.id}",
        "id" to comment.id,
        "author" to user(comment.author),
        "updateAuthor" to user(comment.author),
        "body" to comment.body,
        "created" to Data.format(comment.created),
        "updated" to Data.format(comment.updated),
    )

    fun issueRef(issue: Issue) = obj(
        "id" to issue.id,
        "key" to issue.key,
        "self" to "$base/rest/api/2/issue/${issue.id}",
        "fields" to obj(
            "summary" to issue.summary,
            "status" to status(issue.status),
            "priority" to priority(issue.priority),
            "issuetype" to issueType(issue.type),
        ),
    )

    /** The issue with all its fields, or only those named (as the fields parameter gives them). */
    fun issue(data: Data, issue: Issue, only: Set<String>? = null, viewer: User? = null): JsonObject {
        // The resolution id is fixed, resolutiondate is the issue's last update, creator repeats
        // the reporter and versions (the affects versions) is always empty, while Jira keeps each
        // of these apart.
        val fields = obj(
            "summary" to issue.summary,
            "description" to issue.description,
            "issuetype" to issueType(issue.type),
            "project" to projectRef(issue.project),
            "status" to status(issue.status),
            "priority" to priority(issue.priority),
            "resolution" to issue.resolution?.let { obj("id" to "10000", "name" to it) },
            "resolutiondate" to if (issue.resolution != null) Data.format(issue.updated) else null,
            "assignee" to user(issue.assignee),
            "reporter" to user(issue.reporter),
            "creator" to user(issue.reporter),
            "created" to Data.format(issue.created),
            "updated" to Data.format(issue.updated),
            "labels" to issue.labels,
            "components" to issue.components.map { component(it) },
            "fixVersions" to issue.fixVersions.map { version(issue.project, it) },
            "versions" to JsonArray(),
            "parent" to issue.parent?.let { issueRef(it) },
            "subtasks" to data.issues.filter { it.parent == issue }.map { issueRef(it) },
            "issuelinks" to data.links.filter { it.inward == issue || it.outward == issue }.map { link(it, issue) },
            "attachment" to issue.attachments.map { attachment(it) },
            "watches" to obj("self" to "$base/rest/api/2/issue/${issue.key}/watchers", "watchCount" to issue.watchers.size,
                "isWatching" to (viewer in issue.watchers)),
            "votes" to obj("self" to "$base/rest/api/2/issue/${issue.key}/votes", "votes" to issue.voters.size,
                "hasVoted" to (viewer in issue.voters)),
            "comment" to obj("comments" to issue.comments.map { comment(issue, it) }, "maxResults" to issue.comments.size,
                "total" to issue.comments.size, "startAt" to 0),
            "worklog" to obj("worklogs" to issue.worklogs.map { worklog(issue, it) }, "maxResults" to issue.worklogs.size,
                "total" to issue.worklogs.size, "startAt" to 0),
            "timespent" to issue.worklogs.sumOf { it.timeSpentSeconds }.takeIf { issue.worklogs.isNotEmpty() },
            "timeestimate" to issue.remainingEstimate,
            "timetracking" to JsonObject().apply {
                issue.remainingEstimate?.let { addProperty("remainingEstimate", duration(it)); addProperty("remainingEstimateSeconds", it) }
                if (issue.worklogs.isNotEmpty()) issue.worklogs.sumOf { it.timeSpentSeconds }.let {
                    addProperty("timeSpent", duration(it)); addProperty("timeSpentSeconds", it)
                }
            },
        )
        data.insightFields.keys.forEach { id ->
            fields.add("customfield_$id", array(issue.assets[id].orEmpty().map { "${data.label(it)} (${it.key})" })) // as the Insight plug-in writes its objects
        }
        data.textFields.keys.forEach { id -> fields.addProperty("customfield_$id", issue.texts[id]) }
        data.nfeedFields.forEach { fields.add("customfield_${it.id}", issue.nfeed[it.id]?.takeIf { ids -> ids.isNotEmpty() }?.let { ids -> array(ids) }) }
        data.customFields.filter { it.project == issue.project }.forEach { field ->
            val values = issue.custom[field.id].orEmpty()
            fields.add("customfield_${field.id}", when (field.type) {
                "grouppicker" -> values.firstOrNull()?.let { obj("name" to it, "self" to "$base/rest/api/2/group?groupname=$it") }
                "select", "radiobuttons" -> values.firstOrNull()?.let { obj("self" to "$base/rest/api/2/customFieldOption/${field.optionId(it)}", "value" to it, "id" to field.optionId(it)) }
                "multiselect" -> values.takeIf { it.isNotEmpty() }?.let { array(it.map { v -> obj("self" to "$base/rest/api/2/customFieldOption/${field.optionId(v)}", "value" to v, "id" to field.optionId(v)) }) }
                else -> values.firstOrNull()?.let { com.google.gson.JsonPrimitive(it) }
            })
        }
        if (issue.project.projectTypeKey != "service_desk") fields.add(SPRINT, issue.sprint?.let {
            array(listOf("com.atlassian.greenhopper.service.sprint.Sprint@${it.id}[id=${it.id},rapidViewId=${it.board.id},state=${it.state},name=${it.name},goal=${it.goal},sequence=${it.id}]"))
        })
        if (issue.project.projectTypeKey == "service_desk") {
            fields.add(APPROVALS, if (issue.approvals.isEmpty()) null else array(issue.approvals.map { approval(it, viewer) }))
            fields.add(PARTICIPANTS, array(issue.participants.map { user(it) }))
        }
        if (only != null && "*all" !in only && "*navigable" !in only) {
            fields.keySet().toList().filter { it !in only }.forEach { fields.remove(it) }
        }
        return obj(
            "expand" to "renderedFields,names,schema,transitions,editmeta,changelog",
            "id" to issue.id,
            "self" to "$base/rest/api/2/issue/${issue.id}",
            "key" to issue.key,
            "fields" to fields,
        )
    }

    fun approval(approval: Approval, viewer: User?) = obj(
        "id" to approval.id,
        "name" to approval.name,
        "finalDecision" to approval.finalDecision,
        "canAnswerApproval" to (approval.finalDecision == "pending" && approval.decisions[viewer] == "pending"),
        "approvers" to approval.decisions.map { (user, decision) -> obj("approver" to user(user), "approverDecision" to decision) },
    )

    fun attachment(attachment: Attachment) = obj(
        "self" to "$base/rest/api/2/attachment/${attachment.id}",
        "id" to attachment.id,
        "filename" to attachment.filename,
        "author" to user(attachment.author),
        "created" to Data.format(attachment.created),
        "size" to attachment.content.size,
        "mimeType" to attachment.mimeType,
        "content" to "$base/secure/attachment/${attachment.id}/${java.net.URLEncoder.encode(attachment.filename, "UTF-8").replace("+", "%20")}",
    ).apply {
        if (attachment.mimeType.startsWith("image/")) addProperty("thumbnail", "$base/secure/thumbnail/${attachment.id}/${attachment.filename}")
    }

    fun linkType(type: LinkType) = obj("id" to type.id, "name" to type.name, "inward" to type.inward, "outward" to type.outward,
        "self" to "$base/rest/api/2/issueLinkType/${type.id}")

    /** The link as seen from the issue: the other issue is inward or outward of it. */
    fun link(link: IssueLink, from: Issue) = obj("id" to link.id, "self" to "$base/rest/api/2/issueLink/${link.id}",
        "type" to linkType(link.type)).apply {
        if (link.inward == from) add("outwardIssue", issueRef(link.outward)) else add("inwardIssue", issueRef(link.inward))
    }

    fun worklog(issue: Issue, worklog: Worklog) = obj(
        "self" to "$base/rest/api/2/issue/${issue.id}/worklog/${worklog.id}",
        "id" to worklog.id,
        "issueId" to issue.id,
        "author" to user(worklog.author),
        "updateAuthor" to user(worklog.author),
        "comment" to worklog.comment,
        "started" to Data.format(worklog.started),
        "created" to Data.format(worklog.started),
        "updated" to Data.format(worklog.updated),
        "timeSpent" to duration(worklog.timeSpentSeconds),
        "timeSpentSeconds" to worklog.timeSpentSeconds,
    )

    /** 9000 -> "2h 30m", with days of 8 hours and weeks of 5 days. */
    fun duration(seconds: Long): String {
        var rest = seconds / 60
        val parts = mutableListOf<String>()
        for ((unit, minutes) in listOf("w" to 5 * 8 * 60L, "d" to 8 * 60L, "h" to 60L, "m" to 1L)) {
            if (rest >= minutes) { parts += "${rest / minutes}$unit"; rest %= minutes }
        }
        return parts.joinToString(" ").ifEmpty { "0m" }
    }

    /**
     * sharePermissions is always empty here, while Jira lists the filter's shares.
     */
    fun filter(filter: Filter, viewer: User?) = obj(
        "self" to "$base/rest/api/2/filter/${filter.id}",
        "id" to filter.id,
        "name" to filter.name,
        "description" to filter.description,
        "owner" to user(filter.owner),
        "jql" to filter.jql,
        "viewUrl" to "$base/issues/?filter=${filter.id}",
        "searchUrl" to "$base/rest/api/2/search?jql=${java.net.URLEncoder.encode(filter.jql, "UTF-8")}",
        "favourite" to (viewer in filter.favouredBy),
        "favouritedCount" to filter.favouredBy.size,
        "sharePermissions" to JsonArray(),
    )

    /**
     * sharePermissions is always empty here, while Jira lists the dashboard's shares.
     */
    fun dashboard(dashboard: Dashboard, viewer: User?) = obj(
        "id" to dashboard.id,
        "name" to dashboard.name,
        "self" to "$base/rest/api/2/dashboard/${dashboard.id}",
        "view" to "$base/secure/Dashboard.jspa?selectPageId=${dashboard.id}",
        "owner" to user(dashboard.owner),
        "isFavourite" to (viewer in dashboard.favouredBy),
        "favourite" to (viewer in dashboard.favouredBy),
        "sharePermissions" to JsonArray(),
    )

    companion object {
        /** The service desk's custom fields on a request. */
        const val APPROVALS = "customfield_10500"
        const val PARTICIPANTS = "customfield_10600"
        /** The agile sprint field of a software project's issues (the sprint as the old agile API writes it). */
        const val SPRINT = "customfield_10100"
    }
}
