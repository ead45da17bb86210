// Part of the stand-in server (see StubServer.kt): issue search (JQL), issues (get, create, edit, delete, assign),
// transitions, comments, watchers, votes, the issue picker, and the field, type, priority, resolution and status
// lists.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date

/**
 * register adds to Routes the REST handlers for search, issues, assignees, transitions, comments,
 * watchers, votes, the field and status lists, and two plug-in endpoints. Most issue routes look
 * up the first path group with data.issue and answer 404 when it is not found. Handlers change the
 * shared Data objects in place and lock data only when they remove issues; most changes call
 * issue.touch, and data.log entries that set a field feed the changelog expansion. create makes
 * the issue first and then passes its other fields to edit, and drops the issue again if edit
 * returns an error. edit turns "fields" into set operations and "update" into set, add or remove
 * operations, applies them in order and stops at the first error, so the earlier ones stay
 * applied. search runs Jql and pages the result with startAt and maxResults, full adds each
 * expansion whose name appears anywhere in the expand string, and reading one issue records the
 * time of the view, which the picker uses to order its history.
 */
class IssueHandler(private val data: Data) {
    private val api = "/rest/api/(?:2|latest)"

    fun register(routes: Routes) {
        routes.add("GET", "$api/search") { call ->
            search(call, call.param("jql").orEmpty(), call.int("startAt", 0), call.int("maxResults", 50),
                fields(call.query["fields"]))
        }
        routes.add("POST", "$api/search") { call ->
            val body = call.obj()
            search(call, body.get("jql")?.asString.orEmpty(), body.get("startAt")?.asInt ?: 0,
                body.get("maxResults")?.asInt ?: 50, body.getAsJsonArray("fields")?.map { it.asString }?.let { fields(it) })
        }
        routes.add("GET", "$api/issue/picker") { call ->
            val query = call.param("query").orEmpty()
            val history = data.viewsOf(call.me).entries.sortedByDescending { it.value }.map { it.key }
            val matching = (history + data.issues).distinct().filter {
                query.isBlank() || it.key.contains(query, true) || it.summary.contains(query, true)
            }
            json(obj("sections" to listOf(obj(
                "label" to if (query.isBlank()) "History Search" else "Current Search",
                "id" to if (query.isBlank()) "hs" else "cs",
                "issues" to matching.take(20).map {
                    obj("id" to it.id.toInt(), "key" to it.key, "keyHtml" to it.key, "summary" to it.summary,
                        "summaryText" to it.summary, "img" to "/images/icons/issuetypes/${it.type.name.lowercase()}.png")
                },
            ))))
        }
        routes.add("POST", "$api/issue") { call -> create(call) }
        routes.add("GET", "$api/issue/([^/]+)") { call ->
            val issue = find(call) ?: return@add missing()
            data.viewsOf(call.me)[issue] = System.currentTimeMillis()
            json(full(call, issue, fields(call.query["fields"]), call.param("expand").orEmpty()))
        }
        routes.add("PUT", "$api/issue/([^/]+)") { call ->
            val issue = find(call) ?: return@add missing()
            edit(issue, call.obj())?.let { return@add it }
            data.log(call.me, issue, "updated")
            noContent()
        }
        routes.add("DELETE", "$api/issue/([^/]+)") { call ->
            val issue = find(call) ?: return@add missing()
            if (data.issues.any { it.parent == issue } && call.param("deleteSubtasks") != "true") {
                return@add error(400, "The issue '${issue.key}' has subtasks.  You must specify the 'deleteSubtasks' parameter to delete this issue and all its subtasks.")
            }
            synchronized(data) {
                data.issues.removeAll { it == issue || it.parent == issue }
                data.links.removeIf { it.inward !in data.issues || it.outward !in data.issues }
            }
            noContent()
        }
        routes.add("GET", "$api/issue/([^/]+)/editmeta") { call ->
            json(editmeta(call, find(call) ?: return@add missing()))
        }
        routes.add("GET", "$api/mypermissions") { call ->
            val admin = "jira-administrators" in call.me.groups
            val keys = call.param("permissions")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
                ?: listOf("BROWSE_PROJECTS", "CREATE_ISSUES", "EDIT_ISSUES", "ASSIGN_ISSUES", "TRANSITION_ISSUES", "ADD_COMMENTS", "DELETE_ISSUES")
            json(obj("permissions" to com.google.gson.JsonObject().apply {
                keys.forEach { key ->
                    add(key, obj("id" to key, "key" to key, "name" to key.lowercase().replace('_', ' '), "description" to "Ability to ${key.lowercase().replace('_', ' ')}.", "type" to "PROJECT",
                        "havePermission" to (admin || key !in ADMIN_ONLY)))
                }
            }))
        }
        routes.add("PUT", "$api/issue/([^/]+)/assignee") { call ->
            val issue = find(call) ?: return@add missing()
            val body = call.obj()
            val name = listOf("name", "accountId", "key").firstNotNullOfOrNull { body.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }
            issue.assignee = if (name == null || name == "-1") null else data.user(name) ?: return@add error(400, "User '$name' does not exist.")
            issue.touch()
            noContent()
        }
        routes.add("GET", "$api/issue/([^/]+)/transitions") { call ->
            val issue = find(call) ?: return@add missing()
            json(obj("expand" to "transitions", "transitions" to data.transitions.filter {
                it.to != issue.status && (call.param("transitionId") == null || it.id == call.param("transitionId"))
            }.map {
                transition(call, it)
            }))
        }
        routes.add("POST", "$api/issue/([^/]+)/transitions") { call ->
            val issue = find(call) ?: return@add missing()
            val body = call.obj()
            val id = body.getAsJsonObject("transition")?.get("id")?.asString
            val transition = data.transitions.firstOrNull { it.id == id && it.to != issue.status }
                ?: return@add error(400, "It seems that you have tried to perform a workflow operation (${id}) that is not valid for the current state of this issue (${issue.key}).")
            // the fields of the transition's screen: a required one needs a value, and the values given are checked, then stored
            val values = transition.screen.keys.associateWith { field ->
                body.getAsJsonObject("fields")?.get(field)?.takeIf { it.isJsonPrimitive && it.asString.isNotBlank() }?.asString
            }
            values.entries.firstOrNull { it.value == null && transition.screen[it.key] == true }?.let { return@add error(400, "${screenName(it.key)} is required.") }
            val due = values["duedate"]?.let { runCatching { java.time.LocalDate.parse(it).toString() }.getOrNull() ?: return@add error(400, "Error parsing date string: $it") }
            val numbers = values.filterKeys { it.startsWith("customfield_") }.mapNotNull { (field, value) ->
                value?.let { field.removePrefix("customfield_") to (it.toDoubleOrNull() ?: return@add error(400, "${screenName(field)}: operation value must be a number")) }
            }
            data.log(call.me, issue, "changed the status to ${transition.to.name} on").apply {
                field = "status"; from = issue.status.name; to = transition.to.name
            }
            issue.status = transition.to
            issue.resolution = if (transition.to.category == "done") {
                ref(body.getAsJsonObject("fields")?.get("resolution"), "name", "id")?.let { r ->
                    RESOLUTIONS.firstOrNull { it.get("id").asString == r || it.get("name").asString == r }?.get("name")?.asString
                        ?: return@add error(400, "The resolution '$r' is not valid")
                } ?: "Done"
            } else null
            due?.let { issue.dueDate = it }
            issue.numbers += numbers
            body.getAsJsonObject("update")?.getAsJsonArray("comment")?.forEach { op ->
                op.asJsonObject.getAsJsonObject("add")?.get("body")?.asString?.let {
                    issue.comments += Comment(data.nextId(), call.me, it, Date())
                }
            }
            issue.touch()
            noContent()
        }
        // the plug-in's screens: the order of an operation's fields for a project and issue type, in one tab
        routes.add("GET", "/rest/jiraconnect/1\\.0/screen/(view|create|edit|transition)/([^/]+)/([^/.]+)\\.json") { call ->
            val project = data.project(call.groups[1]) ?: return@add error(404, "No project could be found with the given key or id.")
            project.issueTypes.firstOrNull { it.id == call.groups[2] } ?: return@add error(404, "The issue type is not used by the project")
            val editable = setOf("summary", "issuetype", "priority", "assignee", "description", "labels", "components", "fixVersions", "timetracking", Render.PARTICIPANTS)
            val ids = FIELDS.map { it.first }.filter { id ->
                (call.groups[0] == "view" || id in editable || (call.groups[0] == "create" && id == "project")) &&
                    (!id.startsWith("customfield_") || project.projectTypeKey == "service_desk")
            }
            json(obj("operation" to call.groups[0], "project" to project.key, "issueType" to call.groups[2], "tabs" to listOf(
                obj("id" to 1, "name" to "Default", "fields" to ids.map { id -> obj("id" to id, "name" to FIELDS.first { it.first == id }.second) }))))
        }
        // the workflow validator plug-in: the fields a transition makes required (a resolution, to close an issue)
        routes.add("GET", "/rest/jmwe/1/validators/required-fields") { call ->
            val issue = data.issue(call.param("issueId")) ?: return@add missing()
            val transition = data.transitions.firstOrNull { it.id == call.param("transitionId") && it.to != issue.status }
                ?: return@add error(404, "The transition does not exist for this issue")
            json(array(if (transition.to.category == "done") listOf("resolution") else emptyList()))
        }
        routes.add("GET", "$api/issue/([^/]+)/comment") { call ->
            val issue = find(call) ?: return@add missing()
            val start = call.int("startAt", 0)
            val page = issue.comments.drop(start).take(call.int("maxResults", 50))
            json(obj("startAt" to start, "maxResults" to page.size, "total" to issue.comments.size,
                "comments" to page.map { call.render.comment(issue, it) }))
        }
        routes.add("POST", "$api/issue/([^/]+)/comment") { call ->
            val issue = find(call) ?: return@add missing()
            val body = call.obj().get("body")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "Comment body can not be empty!")
            val comment = Comment(data.nextId(), call.me, body, Date())
            call.obj().getAsJsonArray("properties")?.forEach { property ->
                property.asJsonObject.get("key")?.asString?.let { comment.properties[it] = property.asJsonObject.get("value") }
            }
            issue.comments += comment
            data.log(call.me, issue, "commented on", body).commentId = comment.id
            issue.touch()
            json(call.render.comment(issue, comment), 201)
        }
        routes.add("GET", "$api/issue/([^/]+)/comment/([^/]+)") { call ->
            val issue = find(call) ?: return@add missing()
            val comment = issue.comments.firstOrNull { it.id == call.groups[1] } ?: return@add error(404, "Can not find a comment for the id: ${call.groups[1]}.")
            json(call.render.comment(issue, comment))
        }
        routes.add("PUT", "$api/issue/([^/]+)/comment/([^/]+)") { call ->
            val issue = find(call) ?: return@add missing()
            val comment = issue.comments.firstOrNull { it.id == call.groups[1] } ?: return@add error(404, "Can not find a comment for the id: ${call.groups[1]}.")
            comment.body = call.obj().get("body")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "Comment body can not be empty!")
            comment.updated = Date()
            issue.touch()
            json(call.render.comment(issue, comment))
        }
        routes.add("DELETE", "$api/issue/([^/]+)/comment/([^/]+)") { call ->
            val issue = find(call) ?: return@add missing()
            if (!issue.comments.removeIf { it.id == call.groups[1] }) return@add error(404, "Can not find a comment for the id: ${call.groups[1]}.")
            issue.touch()
            noContent()
        }
        routes.add("GET", "$api/issue/([^/]+)/watchers") { call ->
            val issue = find(call) ?: return@add missing()
            json(obj("self" to "", "isWatching" to (call.me in issue.watchers), "watchCount" to issue.watchers.size,
                "watchers" to issue.watchers.map { call.render.user(it) }))
        }
        routes.add("POST", "$api/issue/([^/]+)/watchers") { call ->
            val issue = find(call) ?: return@add missing()
            val name = call.body.trim().trim('"').ifEmpty { call.me.name }
            issue.watchers += data.user(name) ?: return@add error(404, "The user \"$name\" does not exist")
            noContent()
        }
        routes.add("DELETE", "$api/issue/([^/]+)/watchers") { call ->
            val issue = find(call) ?: return@add missing()
            val name = call.param("username") ?: call.param("accountId") ?: call.me.name
            issue.watchers -= data.user(name) ?: return@add error(404, "The user \"$name\" does not exist")
            noContent()
        }
        routes.add("GET", "$api/issue/([^/]+)/votes") { call ->
            val issue = find(call) ?: return@add missing()
            json(obj("votes" to issue.voters.size, "hasVoted" to (call.me in issue.voters),
                "voters" to issue.voters.map { call.render.user(it) }))
        }
        routes.add("POST", "$api/issue/([^/]+)/votes") { call ->
            val issue = find(call) ?: return@add missing()
            if (issue.reporter == call.me) return@add error(404, "You cannot vote for an issue you have reported.")
            issue.voters += call.me
            noContent()
        }
        routes.add("DELETE", "$api/issue/([^/]+)/votes") { call ->
            val issue = find(call) ?: return@add missing()
            issue.voters -= call.me
            noContent()
        }
        routes.add("GET", "$api/field") { json(array(FIELDS.map { (id, name) -> field(id, name) })) }
        routes.add("GET", "$api/issuetype") { call ->
            json(array(data.projects.flatMap { it.issueTypes }.distinctBy { it.id }.map { call.render.issueType(it) }))
        }
        routes.add("GET", "$api/priority") { call -> json(array(data.priorities.map { call.render.priority(it) })) }
        routes.add("GET", "$api/status") { call -> json(array(data.statuses.map { call.render.status(it) })) }
        routes.add("GET", "$api/resolution") { json(array(RESOLUTIONS)) }
    }

    private fun find(call: Call) = data.issue(call.groups[0])

    private fun missing() = error(404, "Issue Does Not Exist")

    private fun fields(values: List<String>?): Set<String>? =
        values?.flatMap { it.split(',') }?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()?.takeIf { it.isNotEmpty() }

    private fun search(call: Call, jql: String, startAt: Int, maxResults: Int, fields: Set<String>?): Reply {
        val found = try {
            Jql(data, call.me, data.viewsOf(call.me)).search(jql)
        } catch (e: IllegalArgumentException) {
            return error(400, e.message ?: "Invalid JQL")
        }
        val expand = call.param("expand").orEmpty()
        return json(obj(
            "expand" to "schema,names",
            "startAt" to startAt,
            "maxResults" to maxResults,
            "total" to found.size,
            "issues" to found.drop(startAt).take(maxResults).map { full(call, it, fields, expand) },
        ).apply { if ("names" in expand) add("names", names()); if ("schema" in expand) add("schema", schemas()) })
    }

    /** The fields' schemas: in an issue, and at the top of a search result. */
    private fun schemas() = JsonObject().apply {
        FIELDS.forEach { (id, _) -> add(id, schema(id)) }
        data.insightFields.keys.forEach { add("customfield_$it", insightSchema(it)) }
        data.textFields.keys.forEach { add("customfield_$it", obj("type" to "string",
            "custom" to "com.atlassian.jira.plugin.system.customfieldtypes:textfield", "customId" to it.toInt())) }
        data.nfeedFields.forEach { add("customfield_${it.id}", NfeedHandler.schema(it)) }
        data.customFields.forEach { add("customfield_${it.id}", customSchema(it)) }
    }

    private fun customSchema(field: CustomField) = obj("type" to when (field.type) { "grouppicker" -> "group"; "select", "radiobuttons" -> "option"; "multiselect" -> "array"; else -> "any" },
        "custom" to (if (field.type == "gh-epic-link") "com.pyxis.greenhopper.jira:" else "com.atlassian.jira.plugin.system.customfieldtypes:") + field.type,
        "customId" to field.id.toInt()).apply { if (field.type == "multiselect") addProperty("items", "option") }

    private fun option(field: CustomField, value: String) = obj("value" to value, "id" to field.optionId(value), "disabled" to false)

    /** The issue with the expansions asked for: names, schema, transitions, editmeta, renderedFields. */
    private fun full(call: Call, issue: Issue, fields: Set<String>?, expand: String): JsonObject =
        call.render.issue(data, issue, fields, call.me).apply {
            if ("names" in expand) add("names", names())
            if ("schema" in expand) add("schema", schemas())
            if ("transitions" in expand) add("transitions", array(data.transitions.filter { it.to != issue.status }.map { transition(call, it) }))
            if ("editmeta" in expand) add("editmeta", editmeta(call, issue))
            if ("changelog" in expand) {
                val histories = data.events.filter { it.issue == issue && it.field != null }.map {
                    obj("id" to it.id, "author" to call.render.user(it.user), "created" to Data.format(it.time),
                        "items" to listOf(obj("field" to it.field, "fieldtype" to "jira", "fromString" to it.from, "toString" to it.to)))
                }
                add("changelog", obj("startAt" to 0, "maxResults" to histories.size, "total" to histories.size, "histories" to histories))
            }
            if ("renderedFields" in expand) {
                // every custom field of the issue has its entry, null where nothing is rendered
                val custom = getAsJsonObject("fields").keySet().filter { it.startsWith("customfield_") }
                add("renderedFields", obj(
                    "description" to issue.description?.let { "<p>" + escape(it).replace("\n\n", "</p><p>").replace("\n", "<br/>") + "</p>" },
                    "comment" to obj("comments" to issue.comments.map { obj("id" to it.id, "body" to "<p>${escape(it.body)}</p>") }),
                ).apply {
                    custom.forEach { add(it, null) }
                    data.textFields.keys.filter { "customfield_$it" in custom }.forEach { id -> addProperty("customfield_$id", issue.texts[id]?.let { escape(it) }) }
                })
            }
        }

    private fun editmeta(call: Call, issue: Issue) = obj("fields" to JsonObject().apply {
        (listOf("summary", "issuetype", "description", "priority", "assignee", "labels", "components", "fixVersions", "timetracking") +
            listOf(if (issue.project.projectTypeKey == "service_desk") Render.PARTICIPANTS else Render.SPRINT)).forEach { id ->
            add(id, obj("required" to (id == "summary" || id == "issuetype"), "name" to FIELDS.first { it.first == id }.second,
                "schema" to schema(id), "operations" to if (id in listOf("labels", "components", "fixVersions")) listOf("add", "set", "remove") else listOf("set")).apply {
                if (id == "priority") add("allowedValues", array(data.priorities.map { obj("id" to it.id, "name" to it.name) }))
                if (id == "issuetype") add("allowedValues", array(issue.project.issueTypes.filter { it.subtask == issue.type.subtask }.map { call.render.issueType(it) }))
                if (id == "components") add("allowedValues", array(issue.project.components.map { call.render.component(it) }))
                if (id == "fixVersions") add("allowedValues", array(issue.project.versions.map { call.render.version(issue.project, it) }))
            })
        }
        data.insightFields.keys.forEach { add("customfield_$it", obj("required" to false, "name" to names().get("customfield_$it").asString, "schema" to insightSchema(it), "operations" to listOf("set"))) }
        data.nfeedFields.forEach { add("customfield_${it.id}", obj("required" to false, "name" to it.name, "schema" to NfeedHandler.schema(it), "operations" to listOf("set"))) }
        data.customFields.filter { it.project == issue.project }.forEach { field -> add("customfield_${field.id}", obj("required" to false, "name" to field.name,
            "schema" to customSchema(field), "operations" to if (field.type == "multiselect") listOf("add", "set", "remove") else listOf("set")).apply {
            if (field.options.isNotEmpty()) add("allowedValues", array(field.options.map { option(field, it) }))
        }) }
    })

    private fun insightSchema(id: String) = obj("type" to "array", "items" to "com.riadalabs.jira.plugins.insight:rlabs-customfield-default-object",
        "custom" to "com.riadalabs.jira.plugins.insight:rlabs-customfield-default-object", "customId" to id.toInt())

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun transition(call: Call, transition: Transition) = obj(
        "id" to transition.id,
        "name" to transition.name,
        "to" to call.render.status(transition.to),
        "hasScreen" to (transition.to.category == "done" || transition.screen.isNotEmpty()),
        "isGlobal" to true,
        "isInitial" to false,
        "isConditional" to false,
        "fields" to JsonObject().apply {
            if (transition.to.category == "done") add("resolution", obj("required" to false, "schema" to schema("resolution"),
                "name" to "Resolution", "key" to "resolution", "operations" to listOf("set"), "allowedValues" to RESOLUTIONS))
            transition.screen.forEach { (id, required) ->
                add(id, obj("required" to required, "name" to screenName(id), "key" to id, "operations" to listOf("set"), "schema" to if (id == "duedate") schema(id) else
                    obj("type" to "number", "custom" to "com.atlassian.jira.plugin.system.customfieldtypes:float", "customId" to id.removePrefix("customfield_").toInt())))
            }
        },
    )

    /** The name of a field on a transition's screen: the due date or a number field. */
    private fun screenName(id: String) = if (id == "duedate") "Due date" else data.numberFields.getValue(id.removePrefix("customfield_"))

    private fun create(call: Call): Reply {
        val fields = call.obj().getAsJsonObject("fields") ?: return error(400, "No fields")
        val project = data.project(ref(fields.get("project"), "key", "id")) ?: return error(400, "project is required")
        val type = project.issueTypes.firstOrNull { it.id == ref(fields.get("issuetype"), "id", "name") || it.name == ref(fields.get("issuetype"), "name", "id") }
            ?: return error(400, "valid issue type is required")
        val summary = fields.get("summary")?.asString?.takeIf { it.isNotBlank() } ?: return error(400, "You must specify a summary of the issue.")
        val parent = if (type.subtask) data.issue(ref(fields.get("parent"), "key", "id")) ?: return error(400, "parent is required for a sub-task") else null
        val issue = data.createIssue(project, type, summary, data.user(ref(fields.get("reporter"), "name", "accountId")) ?: call.me)
        issue.parent = parent
        fields.remove("project"); fields.remove("issuetype"); fields.remove("summary"); fields.remove("parent"); fields.remove("reporter")
        edit(issue, obj("fields" to fields))?.let { synchronized(data) { data.issues -= issue }; return it }
        return json(obj("id" to issue.id, "key" to issue.key, "self" to "http://${call.header("Host")}/rest/api/2/issue/${issue.id}"), 201)
    }

    /** Applies "fields" (set) and "update" (set/add/remove) of an edit; null when done, else the error. */
    private fun edit(issue: Issue, body: JsonObject): Reply? {
        val ops = mutableListOf<Pair<String, Pair<String, JsonElement>>>()
        body.getAsJsonObject("fields")?.entrySet()?.forEach { (id, value) -> ops += id to ("set" to value) }
        body.getAsJsonObject("update")?.entrySet()?.forEach { (id, list) ->
            list.asJsonArray.forEach { op -> op.asJsonObject.entrySet().forEach { (verb, value) -> ops += id to (verb to value) } }
        }
        for ((id, op) in ops) {
            val (verb, value) = op
            when (id) {
                "summary" -> issue.summary = value.asString.takeIf { it.isNotBlank() } ?: return error(400, "You must specify a summary of the issue.")
                "description" -> issue.description = if (value.isJsonNull) null else value.asString
                "issuetype" -> issue.type = issue.project.issueTypes.firstOrNull { it.subtask == issue.type.subtask && (it.id == ref(value, "id", "name") || it.name == ref(value, "name", "id")) }
                    ?: return error(400, "The issue type selected is invalid.")
                "priority" -> issue.priority = data.priorities.firstOrNull { it.id == ref(value, "id", "name") || it.name == ref(value, "name", "id") }
                    ?: return error(400, "The priority selected is invalid.")
                "assignee" -> issue.assignee = ref(value, "name", "accountId", "id")?.let { data.user(it) ?: return error(400, "User '$it' does not exist.") } // "id": a cloud site's account id
                "labels" -> edit(issue.labels, verb, value) { it.asString }
                "components" -> edit(issue.components, verb, value) { v ->
                    issue.project.components.firstOrNull { it.id == ref(v, "id", "name") || it.name == ref(v, "name", "id") } ?: return error(400, "Component not valid")
                }
                "fixVersions" -> edit(issue.fixVersions, verb, value) { v ->
                    issue.project.versions.firstOrNull { it.id == ref(v, "id", "name") || it.name == ref(v, "name", "id") } ?: return error(400, "Version not valid")
                }
                "timetracking" -> if (value.isJsonObject) Data.seconds(ref(value, "remainingEstimate", "originalEstimate"))?.let { issue.remainingEstimate = it }
                in data.insightFields.keys.map { "customfield_$it" } -> edit(issue.assets.getOrPut(id.removePrefix("customfield_")) { mutableListOf() }, verb, value) { v ->
                    val key = ref(v, "key", "objectKey") ?: ref(v, "id", "id")
                    data.assets.firstOrNull { it.key == key || it.id.toString() == key } ?: return error(400, "The object '$key' does not exist")
                }
                in data.nfeedFields.map { "customfield_${it.id}" } -> edit(issue.nfeed.getOrPut(id.removePrefix("customfield_")) { mutableListOf() }, verb, value) { v ->
                    data.projects.firstOrNull { it.id == ref(v, "id", "value") }?.id ?: return error(400, "The option '${ref(v, "id", "value")}' is not valid")
                }
                in data.customFields.filter { it.project == issue.project }.map { "customfield_${it.id}" } -> {
                    val field = data.customFields.first { "customfield_${it.id}" == id }
                    val values = issue.custom.getOrPut(field.id) { mutableListOf() }
                    val single = verb == "set" && !value.isJsonArray && !value.isJsonNull
                    if (single) values.clear()
                    edit(values, if (single) "add" else verb, value) { v ->
                        val given = ref(v, "value", "name", "id", "key")
                        when (field.type) {
                            "grouppicker" -> given?.takeIf { g -> data.users.any { g in it.groups } } ?: return error(400, "Group '$given' does not exist.")
                            "gh-epic-link" -> data.issues.firstOrNull { it.key == given && it.type.name == "Epic" }?.key ?: return error(400, "Epic '$given' does not exist.")
                            else -> field.options.firstOrNull { it == given || field.optionId(it) == given } ?: return error(400, "Option value '$given' is not valid")
                        }
                    }
                }
                Render.SPRINT -> issue.sprint = ref(value, "id", "id")?.let { id -> data.sprints.firstOrNull { it.id.toString() == id } ?: return error(400, "Sprint with id $id does not exist.") }
                Render.PARTICIPANTS -> edit(issue.participants, verb, value) { v ->
                    ref(v, "name", "accountId")?.let { data.user(it) } ?: return error(400, "User '${ref(v, "name", "accountId")}' does not exist.")
                }
                "comment" -> if (verb == "add") ref(value, "body", "body")?.let { issue.comments += Comment(data.nextId(), issue.reporter, it, Date()) }
                else -> return error(400, "Field '$id' cannot be set. It is not on the appropriate screen, or unknown.")
            }
        }
        issue.touch()
        return null
    }

    private inline fun <T> edit(list: MutableCollection<T>, verb: String, value: JsonElement, item: (JsonElement) -> T) {
        when (verb) {
            "set" -> { list.clear(); if (value.isJsonArray) value.asJsonArray.forEach { list += item(it) } }
            "add" -> item(value).let { if (it !in list) list += it }
            "remove" -> list.remove(item(value))
        }
    }

    /** A reference given as a plain value or as an object with one of the names. */
    private fun ref(value: JsonElement?, vararg names: String): String? = when {
        value == null || value.isJsonNull -> null
        value.isJsonObject -> names.firstNotNullOfOrNull { value.asJsonObject.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }
        else -> value.asString
    }

    private fun names() = JsonObject().apply {
        FIELDS.forEach { (id, name) -> addProperty(id, name) }
        data.insightFields.keys.forEach { addProperty("customfield_$it", if (it == "10701") "Hardware" else "Laptop") }
        data.textFields.forEach { (id, name) -> addProperty("customfield_$id", name) }
        data.nfeedFields.forEach { addProperty("customfield_${it.id}", it.name) }
        data.customFields.forEach { addProperty("customfield_${it.id}", it.name) }
    }

    private fun schema(id: String) = when (id) {
        "labels" -> obj("type" to "array", "items" to "string", "system" to id)
        "components" -> obj("type" to "array", "items" to "component", "system" to id)
        "fixVersions" -> obj("type" to "array", "items" to "version", "system" to id)
        "comment" -> obj("type" to "comments-page", "system" to id)
        "subtasks", "issuelinks", "attachment" -> obj("type" to "array", "items" to id, "system" to id)
        "assignee", "reporter", "creator" -> obj("type" to "user", "system" to id)
        "created", "updated", "resolutiondate" -> obj("type" to "datetime", "system" to id)
        "duedate" -> obj("type" to "date", "system" to id)
        "summary", "description" -> obj("type" to "string", "system" to id)
        Render.APPROVALS -> obj("type" to "sd-approvals", "custom" to "com.atlassian.servicedesk.approvals-plugin:sd-approvals", "customId" to 10500)
        Render.PARTICIPANTS -> obj("type" to "array", "items" to "user", "custom" to "com.atlassian.servicedesk:sd-request-participants", "customId" to 10600)
        Render.SPRINT -> obj("type" to "array", "items" to "string", "custom" to "com.pyxis.greenhopper.jira:gh-sprint", "customId" to 10100)
        else -> obj("type" to id, "system" to id)
    }

    private fun field(id: String, name: String) = obj(
        "id" to id, "key" to id, "name" to name, "custom" to id.startsWith("customfield_"), "orderable" to true, "navigable" to true,
        "searchable" to true, "clauseNames" to listOf(if (id == "issuetype") "type" else id), "schema" to schema(id),
    )

    companion object {
        val RESOLUTIONS = listOf(obj("id" to "10000", "name" to "Done", "description" to "Work has been completed."),
            obj("id" to "10001", "name" to "Won't Do", "description" to "This issue won't be actioned."))
        val ADMIN_ONLY = setOf("ADMINISTER", "SYSTEM_ADMIN", "ADMINISTER_PROJECTS", "PROJECT_ADMIN")
        val FIELDS = listOf(
            "summary" to "Summary", "description" to "Description", "issuetype" to "Issue Type", "project" to "Project",
            "status" to "Status", "priority" to "Priority", "resolution" to "Resolution", "resolutiondate" to "Resolved",
            "assignee" to "Assignee", "reporter" to "Reporter", "creator" to "Creator", "created" to "Created",
            "updated" to "Updated", "labels" to "Labels", "components" to "Component/s", "fixVersions" to "Fix Version/s",
            "versions" to "Affects Version/s", "parent" to "Parent", "subtasks" to "Sub-Tasks", "issuelinks" to "Linked Issues",
            "attachment" to "Attachment", "watches" to "Watchers", "votes" to "Votes", "comment" to "Comment",
            "worklog" to "Log Work", "timetracking" to "Time tracking",
            Render.APPROVALS to "Approvals", Render.PARTICIPANTS to "Request participants", Render.SPRINT to "Sprint",
        )
    }
}
