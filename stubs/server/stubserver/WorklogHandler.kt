// Part of the stand-in server (see StubServer.kt): an issue's worklogs (list, add, edit, delete) and its remaining
// estimate (adjustEstimate=auto|new|leave|manual, as the REST API takes it).
package stubserver

import com.google.gson.JsonObject
import java.util.Date

class WorklogHandler(private val data: Data) {
    private val api = "/rest/api/(?:2|latest)"

    fun register(routes: Routes) {
        // Jira pages worklogs by the startAt and maxResults query parameters, but this stub
        // ignores them and always returns every worklog from index 0.
        routes.add("GET", "$api/issue/([^/]+)/worklog") { call ->
            val issue = data.issue(call.groups[0]) ?: return@add missing()
            json(obj("startAt" to 0, "maxResults" to issue.worklogs.size, "total" to issue.worklogs.size,
                "worklogs" to issue.worklogs.map { call.render.worklog(issue, it) }))
        }
        routes.add("POST", "$api/issue/([^/]+)/worklog") { call ->
            val issue = data.issue(call.groups[0]) ?: return@add missing()
            val body = call.obj()
            val seconds = spent(body) ?: return@add error(400, "Invalid time duration entered.")
            val worklog = Worklog(data.nextId(), call.me, seconds, body.get("comment")?.asString.orEmpty(),
                Data.parse(body.get("started")?.asString) ?: Date())
            issue.worklogs += worklog
            adjust(call, issue, -seconds)
            data.log(call.me, issue, "logged '${call.render.duration(seconds)}' on", worklog.comment)
            issue.touch()
            json(call.render.worklog(issue, worklog), 201)
        }
        routes.add("GET", "$api/issue/([^/]+)/worklog/([^/]+)") { call ->
            val issue = data.issue(call.groups[0]) ?: return@add missing()
            val worklog = issue.worklogs.firstOrNull { it.id == call.groups[1] } ?: return@add error(404, "Cannot find worklog with id: '${call.groups[1]}'")
            json(call.render.worklog(issue, worklog))
        }
        routes.add("PUT", "$api/issue/([^/]+)/worklog/([^/]+)") { call ->
            val issue = data.issue(call.groups[0]) ?: return@add missing()
            val worklog = issue.worklogs.firstOrNull { it.id == call.groups[1] } ?: return@add error(404, "Cannot find worklog with id: '${call.groups[1]}'")
            val body = call.obj()
            if (body.has("timeSpent") || body.has("timeSpentSeconds")) {
                val seconds = spent(body) ?: return@add error(400, "Invalid time duration entered.")
                adjust(call, issue, worklog.timeSpentSeconds - seconds)
                worklog.timeSpentSeconds = seconds
            }
            body.get("comment")?.takeIf { !it.isJsonNull }?.let { worklog.comment = it.asString }
            Data.parse(body.get("started")?.asString)?.let { worklog.started = it }
            worklog.updated = Date()
            issue.touch()
            json(call.render.worklog(issue, worklog))
        }
        routes.add("DELETE", "$api/issue/([^/]+)/worklog/([^/]+)") { call ->
            val issue = data.issue(call.groups[0]) ?: return@add missing()
            val worklog = issue.worklogs.firstOrNull { it.id == call.groups[1] } ?: return@add error(404, "Cannot find worklog with id: '${call.groups[1]}'")
            issue.worklogs -= worklog
            adjust(call, issue, worklog.timeSpentSeconds)
            issue.touch()
            noContent()
        }
    }

    private fun missing() = error(404, "Issue Does Not Exist")

    private fun spent(body: JsonObject): Long? =
        body.get("timeSpentSeconds")?.asLong ?: Data.seconds(body.get("timeSpent")?.asString)

    /** Moves the remaining estimate by delta seconds (auto), or as adjustEstimate says. */
    private fun adjust(call: Call, issue: Issue, delta: Long) {
        when (call.param("adjustEstimate") ?: "auto") {
            "auto" -> issue.remainingEstimate?.let { issue.remainingEstimate = maxOf(0, it + delta) }
            "new" -> Data.seconds(call.param("newEstimate"))?.let { issue.remainingEstimate = it }
            "manual" -> Data.seconds(call.param("reduceBy") ?: call.param("increaseBy"))?.let {
                // Jira reads reduceBy only when adding a worklog and increaseBy only when deleting
                // one. This stub takes either one on any call, and reduceBy wins when both are
                // given.
                val sign = if (call.param("reduceBy") != null) -1 else 1
                issue.remainingEstimate = maxOf(0, (issue.remainingEstimate ?: 0) + sign * it)
            }
        }
    }
}
