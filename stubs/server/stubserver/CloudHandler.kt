// Part of the stand-in server (see StubServer.kt): what only a cloud site answers: its cloud id (the edge's
// tenant_info), the sites the user can switch to, the notification feed (built from the activity on the issues the
// user is assignee, reporter or watcher of, unread until the user opens the issue) and the media credentials of
// attachments (a session token for the media store of MediaHandler).
package stubserver

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CloudHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("GET", "/_edge/tenant_info", public = true) { json(obj("cloudId" to data.cloudId)) }
        // Each site's cloudId is a name-based UUID of its site name, whereas real cloud ids are
        // not derived from site names.
        routes.add("GET", "/gateway/api/xpsearch-aggregator/configuration/v1") { call ->
            json(obj("siteMetadata" to data.sites.map { obj("siteName" to it, "siteUrl" to "https://$it.atlassian.net",
                "cloudId" to java.util.UUID.nameUUIDFromBytes(it.toByteArray()).toString()) }))
        }
        routes.add("GET", "/gateway/api/notification-log/api/2/notifications") { call -> notifications(call) }
        routes.add("GET", "/rest/api/(?:2|latest)/attachment/read/issue/([^/]+)/credentials") { call ->
            val issue = data.issue(call.groups[0]) ?: return@add error(404, "Issue Does Not Exist")
            json(obj("endpointUrl" to "${call.base}/media", "clientId" to data.cloudId,
                "tokensWithFiles" to listOf(obj("token" to data.newSession(call.me), "files" to issue.attachments.map {
                    obj("attachmentId" to it.id.toLong(), "attachmentMediaApiId" to it.mediaId, "issueId" to issue.id.toLong())
                }))))
        }
        routes.add("GET", "/rest/api/(?:2|latest)/attachment/upload/project/([^/]+)/credentials") { call ->
            val project = data.project(call.groups[0]) ?: return@add error(404, "No project could be found with the given key or id.")
            json(obj("endpointUrl" to "${call.base}/media", "clientId" to data.cloudId,
                "targetCollection" to "upload-project-${project.id}", "token" to data.newSession(call.me), "tokenDurationInMins" to 60))
        }
    }

    private fun notifications(call: Call): Reply {
        val me = call.me
        val seen = data.viewsOf(me)
        val base = call.base
        val events = data.events.filter { e ->
            e.user != me && (e.issue.assignee == me || e.issue.reporter == me || me in e.issue.watchers)
        }.sortedByDescending { it.time }.take(call.int("limit", 50))
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return json(obj("data" to events.map { e ->
            val issue = e.issue
            obj(
                "id" to e.id,
                "title" to "${e.user.displayName} ${e.verb} ${issue.key}",
                "template" to "{actor} ${e.verb} {issue}",
                "readState" to if ((seen[issue] ?: 0L) >= e.time.time) "read" else "unread",
                "timestamp" to time.format(e.time),
                "images" to listOf(obj("type" to "user", "value" to e.user.accountId)),
                "metadata" to obj(
                    "actor" to obj("name" to e.user.displayName, "accountId" to e.user.accountId),
                    "issue" to obj("name" to "${issue.key}: ${issue.summary}", "issueKey" to issue.key, "issueId" to issue.id,
                        "status" to obj("name" to issue.status.name, "categoryKey" to when (issue.status.category) {
                            "indeterminate" -> "inprogress"; else -> issue.status.category
                        })),
                    "notificationIcon" to obj("url" to "$base/images/icons/issuetypes/${issue.type.name.lowercase()}.png"),
                    "content" to e.commentId?.let { obj("url" to "$base/browse/${issue.key}?focusedCommentId=$it") },
                ),
            )
        }))
    }
}
