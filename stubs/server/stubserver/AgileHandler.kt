// Part of the stand-in server (see StubServer.kt): agile boards (the greenhopper API the app calls): board
// configuration with its quick filters, the work board (with its swimlane strategy) and the backlog (both narrowed by the
// quick filters that a call names), transitions, flags, ranking, sprints (create, edit, start,
// complete, delete, move issues), releasing a version from a board column, and a sprint's burndown (issue count: the
// sprint's issues at its start, then each one reaching a done status).
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale

class AgileHandler(private val data: Data) {
    private val gh = "/rest/greenhopper/1\\.0"

    fun register(routes: Routes) {
        routes.add("GET", "$gh/xboard/config\\.json") { call ->
            val board = board(call.param("rapidViewId")) ?: return@add noBoard()
            // The estimation and tracking statistics, days in column, kanban backlog and parallel
            // sprints are fixed here. A real board reports them as it is configured, so a board
            // that estimates in story points or time still shows Issue Count and None in this
            // stub.
            json(obj(
                "currentViewConfig" to obj(
                    "id" to board.id, "name" to board.name, "canEdit" to (board.filter.owner == call.me),
                    "sprintSupportEnabled" to (board.type == "scrum"), "showDaysInColumn" to false, "kanPlanEnabled" to false,
                    "estimationStatistic" to obj("id" to "issueCount_", "fieldId" to "", "isEnabled" to false, "name" to "Issue Count", "renderer" to "count"),
                    "trackingStatistic" to obj("id" to "none_", "fieldId" to "", "isEnabled" to false, "name" to "None", "renderer" to "none"),
                    "quickFilters" to board.quickFilters.map { (id, f) -> obj("id" to id, "name" to f.first, "query" to f.second) },
                    "columns" to columns(board),
                ),
                "globalConfig" to obj("parallelSprints" to false, "timeTrackingConfig" to obj("hoursPerDay" to 8, "daysPerWeek" to 5,
                    "symbols" to obj("week" to "w", "day" to "d", "hour" to "h", "minute" to "m"))),
            ))
        }
        routes.add("GET", "$gh/xboard/work/allData\\.json") { call ->
            val board = board(call.param("rapidViewId")) ?: return@add noBoard()
            val active = data.sprints.filter { it.board == board && it.state == "ACTIVE" }
            val issues = issues(call, board).filter { board.type != "scrum" || it.sprint in active }
            json(common(call, board, issues).apply {
                add("columnsData", obj("columns" to columns(board)))
                add("issuesData", obj("issues" to issues.map { issue(call, it) }, "missingParents" to emptyList<Any>(), "canRelease" to true))
                add("swimlanesData", obj("swimlaneStrategy" to board.swimlaneStrategy))
                add("sprintsData", obj("sprints" to active.map { sprint(it) }))
            })
        }
        routes.add("GET", "$gh/xboard/plan/backlog/data\\.json") { call ->
            val board = board(call.param("rapidViewId")) ?: return@add noBoard()
            val open = data.sprints.filter { it.board == board && it.state != "CLOSED" }
            val issues = issues(call, board).filter { it.status.category != "done" || it.sprint in open }
            json(common(call, board, issues).apply {
                add("issues", array(issues.map { issue(call, it) }))
                add("sprints", array(open.map { sprint(it) }))
                add("epicData", obj("epics" to emptyList<Any>()))
            })
        }
        routes.add("GET", "$gh/xboard/plan/backlog/versions") { call ->
            val board = board(call.param("rapidViewId")) ?: return@add noBoard()
            json(obj("projects" to projects(call, board).map { call.render.projectRef(it) }))
        }
        routes.add("GET", "$gh/xboard/issue/transitions\\.json") { call ->
            val issue = data.issue(call.param("issueId")) ?: return@add error(404, "Issue Does Not Exist")
            // Each transition that leads to a status other than the current one is offered,
            // whatever the workflow. The real endpoint lists only the transitions that the issue's
            // workflow allows from its status.
            json(obj("transitions" to data.transitions.filter { it.to != issue.status }.map {
                obj("id" to it.id.toInt(), "name" to it.name, "targetStatus" to it.to.id.toInt(), "hasTransitionView" to false, "hasScreen" to false)
            }))
        }
        routes.add("GET", "$gh/rapid/charts/scopechangeburndownchart\\.json") { call ->
            val board = board(call.param("rapidViewId")) ?: return@add noBoard()
            val sprint = sprint(call.param("sprintId").orEmpty())?.takeIf { it.board == board } ?: return@add noSprint()
            val format = SimpleDateFormat("d/MMM/yy h:mm a", Locale.US)
            val start = sprint.startDate?.let { runCatching { format.parse(it).time }.getOrNull() } ?: return@add error(400, "The sprint has not started")
            val end = sprint.endDate?.let { runCatching { format.parse(it).time }.getOrNull() } ?: start + 14 * DAY
            val issues = data.issues.filter { it.sprint == sprint }
            val changes = sortedMapOf<Long, MutableList<JsonObject>>()
            issues.forEach { changes.getOrPut(start - 1) { mutableListOf() } += obj("key" to it.key, "added" to true, "statC" to obj("newValue" to 1)) }
            val done = data.statuses.filter { it.category == "done" }.map { it.name }.toSet()
            data.events.filter { e -> e.issue in issues && e.field == "status" && e.time.time in (start + 1) until end }.forEach { e ->
                changes.getOrPut(e.time.time) { mutableListOf() } += obj("key" to e.issue.key, "column" to obj("done" to (e.to in done), "notDone" to (e.to !in done)))
            }
            // Working days are fixed to Monday through Friday in UTC here, each with a rate of 1,
            // and weekends get 0. A real board takes its working days, non-working days and time
            // zone from its configuration.
            val rates = generateSequence(start - start % DAY) { it + DAY }.takeWhile { it < end }.map { day ->
                val weekday = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { timeInMillis = day }.get(java.util.Calendar.DAY_OF_WEEK)
                obj("start" to maxOf(day, start), "end" to minOf(day + DAY, end), "rate" to if (weekday == java.util.Calendar.SATURDAY || weekday == java.util.Calendar.SUNDAY) 0 else 1)
            }.toList()
            // The chart's statistic is always Issue Count here, to match the fixed estimation
            // statistic of the board configuration. A real chart follows the board's estimation
            // statistic.
            json(obj(
                "startTime" to start, "endTime" to end, "completeTime" to if (sprint.state == "CLOSED") end else null, "now" to System.currentTimeMillis(),
                "statisticField" to obj("typeId" to "issueCount_", "name" to "Issue Count", "isValid" to true, "isEnabled" to true, "renderer" to "count"),
                "changes" to JsonObject().apply { changes.forEach { (time, list) -> add(time.toString(), array(list)) } },
                "workRateData" to obj("timezone" to "UTC", "rates" to rates),
            ))
        }
        routes.add("GET", "$gh/sprint/picker") { call ->
            val query = call.param("query").orEmpty()
            val sprints = data.sprints.filter { it.state != "CLOSED" && it.name.contains(query, true) }.take(call.int("maxResults", 50))
            json(obj("suggestions" to sprints.map {
                obj("id" to it.id, "name" to it.name, "stateKey" to it.state, "boardName" to it.board.name, "date" to it.startDate)
            }, "allMatches" to emptyList<Any>()))
        }
        routes.add("GET", "$gh/epics") { call ->
            val query = call.param("searchQuery").orEmpty()
            val epics = data.issues.filter { it.type.name == "Epic" && (it.key.contains(query, true) || it.summary.contains(query, true)) }
            json(obj("epicLists" to listOf(obj("listDescriptor" to "All epics", "epicNames" to epics.map {
                obj("key" to it.key, "name" to it.summary, "isDone" to (it.status.category == "done"))
            })), "total" to epics.size))
        }
        routes.add("POST", "$gh/xboard/issue/flag/flag\\.json") { call ->
            val body = call.obj()
            val flag = body.get("flag")?.asBoolean ?: return@add error(400, "flag is required")
            val issues = body.getAsJsonArray("issueKeys")?.map { data.issue(it.asString) ?: return@add error(404, "Issue ${it.asString} does not exist") }.orEmpty()
            issues.forEach { it.flagged = flag; it.touch() }
            json(obj("issueKeys" to issues.map { it.key }, "flag" to flag))
        }
        routes.add("PUT", "$gh/rank") { call ->
            val body = call.obj()
            val issues = keys(body, "issueKeys") ?: return@add error(404, "Issue does not exist")
            rank(issues, body.get("rankAfterKey")?.asString, body.get("rankBeforeKey")?.asString)?.let { return@add it }
            json(obj("issueKeys" to issues.map { it.key }))
        }
        for (path in listOf("$gh/xboard/transitionAndRank", "$gh/xboard/plan/kanban/transitionAndRank")) {
            routes.add("PUT", path) { call ->
                val body = call.obj()
                val issues = keys(body, "issueKeys") ?: return@add error(404, "Issue does not exist")
                body.get("selectedTransitionId")?.asString?.let { id ->
                    val transition = data.transitions.firstOrNull { it.id == id } ?: return@add error(400, "Transition $id is not valid")
                    // Any known transition is applied from any status, and the resolution is set
                    // to Done or cleared by the target's status category alone. A real server
                    // checks the transition against the issue's workflow and sets the resolution
                    // through that workflow.
                    issues.forEach { issue ->
                        if (issue.status != transition.to) {
                            data.log(call.me, issue, "changed the status to ${transition.to.name} on").apply {
                                field = "status"; from = issue.status.name; to = transition.to.name
                            }
                            issue.status = transition.to
                            issue.resolution = if (transition.to.category == "done") "Done" else null
                            issue.touch()
                        }
                    }
                }
                rank(issues, body.get("rankAfterIssueIdOrKey")?.asString, body.get("rankBeforeIssueIdOrKey")?.asString)?.let { return@add it }
                json(obj("issueKeys" to issues.map { it.key }))
            }
        }
        routes.add("POST", "$gh/sprint/([^/]+)") { call ->
            val board = board(call.groups[0]) ?: return@add noBoard()
            val body = call.obj()
            val sprint = Sprint((data.sprints.maxOfOrNull { it.id } ?: 0) + 1,
                body.get("name")?.takeIf { !it.isJsonNull }?.asString?.ifBlank { null } ?: "${board.name} Sprint ${data.sprints.count { it.board == board } + 1}", board)
            update(sprint, body)?.let { return@add it }
            data.sprints += sprint
            json(sprint(sprint))
        }
        routes.add("PUT", "$gh/sprint/rank") { call ->
            val body = call.obj()
            val issues = keys(body, "idOrKeys") ?: return@add error(404, "Issue does not exist")
            val sprint = if (body.get("addToBacklog")?.asBoolean == true) null
                else data.sprints.firstOrNull { it.id.toString() == body.get("sprintId")?.asString } ?: return@add error(404, "Sprint does not exist")
            if (sprint?.state == "CLOSED") return@add error(400, "Issues cannot be moved to a closed sprint")
            issues.forEach { it.sprint = sprint; it.touch() }
            rank(issues, body.get("idOrKeyAfter")?.asString, body.get("idOrKeyBefore")?.asString)?.let { return@add it }
            json(obj("issueKeys" to issues.map { it.key }))
        }
        routes.add("PUT", "$gh/sprint/([^/]+)") { call ->
            val sprint = sprint(call.groups[0]) ?: return@add noSprint()
            update(sprint, call.obj())?.let { return@add it }
            json(sprint(sprint))
        }
        routes.add("PUT", "$gh/sprint/([^/]+)/start") { call ->
            val sprint = sprint(call.groups[0]) ?: return@add noSprint()
            if (sprint.state != "FUTURE") return@add error(400, "Only a future sprint can be started")
            if (data.sprints.any { it.board == sprint.board && it.state == "ACTIVE" }) return@add error(400, "A sprint is already active on this board")
            update(sprint, call.obj())?.let { return@add it }
            if (sprint.startDate == null || sprint.endDate == null) return@add error(400, "A sprint needs start and end dates to start")
            sprint.state = "ACTIVE"
            json(sprint(sprint))
        }
        routes.add("PUT", "$gh/sprint/([^/]+)/complete") { call ->
            val sprint = sprint(call.groups[0]) ?: return@add noSprint()
            if (sprint.state != "ACTIVE") return@add error(400, "Only an active sprint can be completed")
            sprint.state = "CLOSED"
            data.issues.filter { it.sprint == sprint && it.status.category != "done" }.forEach { it.sprint = null }
            json(sprint(sprint))
        }
        routes.add("DELETE", "$gh/sprint/([^/]+)") { call ->
            val sprint = sprint(call.groups[0]) ?: return@add noSprint()
            if (sprint.state == "ACTIVE") return@add error(400, "An active sprint cannot be deleted")
            data.sprints -= sprint
            data.issues.filter { it.sprint == sprint }.forEach { it.sprint = null }
            noContent()
        }
        routes.add("POST", "$gh/release") { call ->
            val body = call.obj()
            val board = board(body.get("rapidViewId")?.asString) ?: return@add noBoard()
            val column = board.columns.entries.elementAtOrNull((body.get("columnId")?.asInt ?: 0) - 1) ?: return@add error(400, "No such column")
            val name = body.get("versionName")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "You must specify a valid version name")
            val issues = issues(call, board).filter { it.status.id in column.value }
            val project = issues.firstOrNull()?.project ?: projects(call, board).firstOrNull() ?: return@add error(400, "The board has no project")
            if (project.versions.any { it.name.equals(name, true) }) return@add error(400, "A version with this name already exists in this project.")
            val version = Version(data.nextId(), name, released = true, description = body.get("description")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
            version.releaseDate = body.get("releaseDate")?.asString?.let { text ->
                runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(SimpleDateFormat("d/MMM/yy", Locale.US).parse(text)) }.getOrNull()
            }
            project.versions += version
            issues.filter { it.project == project }.forEach { it.fixVersions += version; it.touch() }
            json(call.render.version(project, version))
        }
    }

    private fun board(id: String?) = data.boards.firstOrNull { it.id.toString() == id }

    private fun sprint(id: String) = data.sprints.firstOrNull { it.id.toString() == id }

    private fun noBoard() = error(404, "The requested board cannot be viewed because it either does not exist or you do not have permission to view it.")

    private fun noSprint() = error(404, "The sprint does not exist")

    /** The issues of the board's filter, narrowed by the quick filters that the call names. */
    private fun issues(call: Call, board: Board): List<Issue> {
        val quick = call.query["activeQuickFilters"].orEmpty().mapNotNull { board.quickFilters[it.toIntOrNull()]?.second }
            .map { Jql(data, call.me, data.viewsOf(call.me)).search(it).toSet() }
        return Jql(data, call.me, data.viewsOf(call.me)).search(board.filter.jql).filter { quick.all { q -> it in q } }.sortedBy { it.rank }
    }

    private fun projects(call: Call, board: Board) = issues(call, board).map { it.project }.distinct()
        .ifEmpty { data.projects.filter { p -> board.filter.jql.contains(p.key) } }

    private fun keys(body: JsonObject, name: String): List<Issue>? =
        body.getAsJsonArray(name)?.map { data.issue(it.asString) ?: return null }

    private fun columns(board: Board) = board.columns.entries.mapIndexed { index, (name, statuses) ->
        obj("id" to index + 1, "name" to name, "statusIds" to statuses)
    }

    /** Moves the issues after (or before) the neighbour, keeping them in their order. */
    private fun rank(issues: List<Issue>, after: String?, before: String?): Reply? {
        val neighbour = (after ?: before)?.let { data.issue(it) ?: return error(404, "Issue $it does not exist") } ?: return null
        val ordered = data.issues.sortedBy { it.rank }.filter { it !in issues }.toMutableList()
        val at = ordered.indexOf(neighbour) + if (after != null) 1 else 0
        ordered.addAll(at, issues)
        // Each move here renumbers every issue's rank in steps of 100, not just the ranks of the
        // moved issues. The resulting order is the same as on a real server, which changes only
        // the rank values of the issues it moves.
        ordered.forEachIndexed { index, issue -> issue.rank = (index + 1) * 100L }
        return null
    }

    private fun update(sprint: Sprint, body: JsonObject): Reply? {
        body.get("name")?.takeIf { !it.isJsonNull }?.asString?.ifBlank { null }?.let { sprint.name = it }
        body.get("goal")?.takeIf { !it.isJsonNull }?.let { sprint.goal = it.asString }
        for (name in listOf("startDate", "endDate")) {
            val value = body.get(name)?.takeIf { !it.isJsonNull }?.asString ?: continue
            runCatching { SimpleDateFormat("d/MMM/yy h:mm a", Locale.US).parse(value) }.getOrNull()
                ?: return error(400, "Invalid $name '$value'")
            if (name == "startDate") sprint.startDate = value else sprint.endDate = value
        }
        return null
    }

    private fun sprint(sprint: Sprint) = obj(
        "id" to sprint.id, "name" to sprint.name, "state" to sprint.state, "goal" to sprint.goal,
        "startDate" to (sprint.startDate ?: "None"), "endDate" to (sprint.endDate ?: "None"),
        "issuesIds" to data.issues.filter { it.sprint == sprint }.sortedBy { it.rank }.map { it.id.toInt() },
    )

    /** What both board views carry: rank field, projects, versions and the statuses, priorities and types by id. */
    private fun common(call: Call, board: Board, issues: List<Issue>) = obj(
        "rankCustomFieldId" to RANK_FIELD,
        "orderData" to obj("rankable" to true, "rankCustomFieldId" to RANK_FIELD),
        "projects" to projects(call, board).map { call.render.projectRef(it) },
        "versionData" to obj("versionsPerProject" to JsonObject().apply {
            projects(call, board).forEach { p -> add(p.id, array(p.versions.filter { !it.released }.map { call.render.version(p, it) })) }
        }),
        "entityData" to obj(
            "statuses" to JsonObject().apply { data.statuses.forEach { add(it.id, obj("status" to call.render.status(it))) } },
            "priorities" to JsonObject().apply {
                data.priorities.forEach { add(it.id, obj("priorityName" to it.name, "priorityUrl" to call.render.priority(it).get("iconUrl"))) }
            },
            "types" to JsonObject().apply {
                issues.map { it.type }.distinct().forEach { add(it.id, obj("typeName" to it.name, "typeUrl" to call.render.issueType(it).get("iconUrl"))) }
            },
        ),
    )

    private fun issue(call: Call, issue: Issue) = obj(
        "id" to issue.id.toInt(), "key" to issue.key, "summary" to issue.summary, "hidden" to false,
        "typeId" to issue.type.id, "typeName" to issue.type.name, "typeUrl" to call.render.issueType(issue.type).get("iconUrl"),
        "done" to (issue.status.category == "done"), "flagged" to issue.flagged,
        "statusId" to issue.status.id, "statusName" to issue.status.name, "status" to call.render.status(issue.status),
        "priorityId" to issue.priority.id, "priorityName" to issue.priority.name, "priorityUrl" to call.render.priority(issue.priority).get("iconUrl"),
        "assignee" to issue.assignee?.name, "assigneeName" to issue.assignee?.displayName, "assigneeAccountId" to issue.assignee?.accountId,
        "avatarUrl" to issue.assignee?.let { call.render.avatars("ownerId", it.name).get("48x48") },
        "projectId" to issue.project.id, "fixVersions" to issue.fixVersions.map { it.id.toInt() },
        "parentId" to issue.parent?.id?.toInt(), "parentKey" to issue.parent?.key,
        "estimateStatisticRequired" to false,
    ).apply { if (issue.parent == null) { remove("parentId"); remove("parentKey") } }

    companion object {
        const val DAY = 24 * 3600 * 1000L
        const val RANK_FIELD = 10019
    }
}
