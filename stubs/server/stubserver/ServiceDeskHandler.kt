// Part of the stand-in server (see StubServer.kt): service desks and their queues, with the count of the issues each
// queue's JQL selects; a request's SLAs (time to first response and to resolution, counted from the request's
// dates), its request type, participants and approvals; the Assets workspace (one, holding the schemas of
// AssetsHandler).
package stubserver

import java.util.Date

class ServiceDeskHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("GET", "/rest/servicedesk/1/servicedesk-data") { call ->
            json(array(data.serviceDesks.map { desk(it) }))
        }
        routes.add("GET", "/rest/servicedeskapi/servicedesk") {
            val values = data.serviceDesks.map { desk(it).apply { addProperty("projectKey", it.project.key); addProperty("projectName", it.project.name) } }
            // The start and limit query parameters are ignored: every desk comes back in one page
            // marked isLastPage, whereas the real service desk API pages this list by start and
            // limit.
            json(obj("size" to values.size, "start" to 0, "limit" to 50, "isLastPage" to true, "values" to values))
        }
        routes.add("GET", "/rest/servicedesk/1/servicedesk/([^/]+)/queues") { call ->
            val desk = data.serviceDesks.firstOrNull { it.project.key.equals(call.groups[0], true) } ?: return@add missing()
            json(obj("values" to queues(call, desk)))
        }
        routes.add("GET", "/rest/servicedeskapi/servicedesk/([^/]+)/queue") { call ->
            val desk = data.serviceDesks.firstOrNull { it.id.toString() == call.groups[0] } ?: return@add missing()
            val values = queues(call, desk)
            // Likewise all queues come in one page, whatever start and limit the request asks for.
            json(obj("size" to values.size, "start" to 0, "limit" to 50, "isLastPage" to true, "values" to values))
        }
        routes.add("GET", "/rest/servicedesk/1/servicedesk/sla/issue/([^/]+)") { call ->
            val issue = request(call.groups[0]) ?: return@add noRequest()
            val firstResponse = issue.comments.firstOrNull { it.author != issue.reporter }?.created
            // The resolution clock stops at the issue's last update, not at a recorded resolution
            // date, so any later edit of a resolved issue moves that stop.
            val resolved = if (issue.resolution != null) issue.updated else null
            json(obj("values" to listOf(
                sla("Time to first response", issue.created, firstResponse, 4),
                sla("Time to resolution", issue.created, resolved, 8),
            )))
        }
        routes.add("GET", "/rest/servicedesk/1/servicedesk/request/(?:edit/)?([^/]+)/request-types") { call ->
            val issue = request(call.groups[0]) ?: return@add noRequest()
            val desk = data.serviceDesks.first { it.project == issue.project }
            json(obj("value" to desk.requestTypes.firstOrNull { it.id == issue.requestType }?.name,
                "validRequestTypes" to desk.requestTypes.map { obj("id" to it.id, "name" to it.name, "icon" to it.icon, "selected" to (it.id == issue.requestType),
                    "portalKey" to issue.project.key.lowercase(), "key" to it.name.lowercase().replace(' ', '-')) },
                "invalidRequestTypes" to emptyList<Any>()))
        }
        routes.add("POST", "/rest/servicedesk/1/servicedesk/request/([^/]+)/request-types") { call ->
            val issue = request(call.groups[0]) ?: return@add noRequest()
            val id = call.obj().get("rtId")?.asString
            val type = data.serviceDesks.first { it.project == issue.project }.requestTypes.firstOrNull { it.id == id }
                ?: return@add error(400, "The request type $id is not valid for this service desk")
            data.log(call.me, issue, "changed the request type to ${type.name} on").apply { field = "Request Type"; from = issue.requestType; to = type.id }
            issue.requestType = type.id
            issue.touch()
            json(obj("id" to type.id, "name" to type.name, "icon" to type.icon))
        }
        routes.add("POST", "/rest/servicedesk/approvals/1/approval/([^/]+)/(approve|reject)") { call ->
            val (issue, approval) = data.issues.firstNotNullOfOrNull { i -> i.approvals.firstOrNull { it.id == call.groups[0] }?.let { i to it } }
                ?: return@add error(404, "The approval does not exist")
            if (approval.finalDecision != "pending") return@add error(409, "The approval has already been decided")
            if (approval.decisions[call.me] != "pending") return@add error(403, "You are not an approver of this request")
            approval.decisions[call.me] = if (call.groups[1] == "approve") "approved" else "declined"
            data.log(call.me, issue, "${approval.decisions[call.me]} ${approval.name} on")
            issue.touch()
            json(call.render.approval(approval, call.me))
        }
        routes.add("GET", "/rest/servicedeskapi/request/([^/]+)/participant") { call ->
            val issue = request(call.groups[0]) ?: return@add noRequest()
            participants(call, issue)
        }
        for (method in listOf("POST", "DELETE")) {
            routes.add(method, "/rest/servicedeskapi/request/([^/]+)/participant") { call ->
                val issue = request(call.groups[0]) ?: return@add noRequest()
                val body = call.obj()
                val names = (body.getAsJsonArray("usernames") ?: body.getAsJsonArray("accountIds"))?.map { it.asString }.orEmpty()
                val users = names.map { data.user(it) ?: return@add error(400, "The user '$it' does not exist") }
                if (method == "POST") issue.participants += users else issue.participants -= users.toSet()
                issue.touch()
                participants(call, issue)
            }
        }
        routes.add("GET", "/rest/servicedesk/1/servicedesk/sd-user-search/participants") { call ->
            val query = call.param("query").orEmpty().trim('.', '_')
            json(array(data.users.filter { it.name.contains(query, true) || it.displayName.contains(query, true) || it.email.contains(query, true) }
                .take(call.int("maxResults", 50)).map {
                    obj("id" to it.key, "name" to it.name, "key" to it.key, "accountId" to it.accountId, "displayName" to it.displayName,
                        "emailAddress" to it.email, "avatar" to call.render.avatars("ownerId", it.name).get("24x24"))
                }))
        }
        routes.add("GET", "/rest/servicedeskapi/assets/workspace") {
            json(obj("size" to 1, "start" to 0, "limit" to 50, "isLastPage" to true, "values" to listOf(obj("workspaceId" to AssetsHandler.WORKSPACE))))
        }
    }

    private fun missing() = error(404, "The service desk does not exist")

    /** A request: an issue of a service desk's project. */
    private fun request(keyOrId: String) = data.issue(keyOrId)?.takeIf { i -> data.serviceDesks.any { it.project == i.project } }

    private fun noRequest() = error(404, "The request does not exist")

    /**
     * All participants come in one page; start and limit are not read, unlike the real endpoint,
     * which pages them.
     */
    private fun participants(call: Call, issue: Issue) = issue.participants.toList().let { users ->
        json(obj("size" to users.size, "start" to 0, "limit" to 50, "isLastPage" to true, "values" to users.map { call.render.user(it) }))
    }

    /** An SLA of goal hours that runs from start until stop (or now): running, or met / breached when stopped. */
    private fun sla(name: String, start: Date, stop: Date?, hours: Int): com.google.gson.JsonObject {
        val goal = hours * 3600_000L
        val remaining = goal - ((stop ?: Date()).time - start.time)
        fun span(millis: Long) = obj("millis" to millis, "friendly" to
            (if (millis < 0) "-" else "") + (Math.abs(millis) / 60_000).let { "${it / 60}h ${it % 60}m" })
        // Time runs round the clock here: paused is always false and withinCalendarHours always
        // true, whereas real SLAs can pause and count only the working hours of their calendar.
        val cycle = obj("breached" to (remaining < 0), "paused" to false, "withinCalendarHours" to true,
            "goalDuration" to span(goal), "elapsedTime" to span(goal - remaining), "remainingTime" to span(remaining))
        return obj("name" to name, "calendarName" to "24/7 Calendar",
            "ongoingCycle" to if (stop == null) cycle else null,
            "completedCycles" to if (stop == null) emptyList() else listOf(cycle),
            "breached" to (remaining < 0), "remainingTime" to span(remaining).get("friendly"))
    }

    private fun desk(desk: ServiceDesk) = obj("id" to desk.id, "key" to desk.project.key, "name" to desk.project.name,
        "description" to "", "projectId" to desk.project.id.toInt())

    private fun queues(call: Call, desk: ServiceDesk) = desk.queues.map { queue ->
        val count = Jql(data, call.me, data.viewsOf(call.me)).search(queue.jql).size
        obj("id" to queue.id, "name" to queue.name, "jql" to queue.jql, "completeJql" to queue.jql,
            "issueCount" to count, "count" to count, "fields" to listOf("issuetype", "issuekey", "summary", "status"),
            "columns" to listOf("issuetype", "issuekey", "summary", "status"))
    }
}
