// Part of the stand-in server (see StubServer.kt): what the JQL editor asks for: the fields, functions and reserved
// words it may use, value suggestions for a field (from the held data), and labels.
package stubserver

class JqlHandler(private val data: Data) {
    private val api = "/rest/api/(?:2|latest)"

    fun register(routes: Routes) {
        routes.add("GET", "$api/jql/autocompletedata") {
            json(obj(
                "visibleFieldNames" to FIELDS.map { (value, name, auto) ->
                    obj("value" to value, "displayName" to name, "auto" to auto.toString(), "orderable" to "true", "searchable" to "true",
                        "operators" to if (value in TEXT) listOf("~", "!~", "is", "is not") else listOf("=", "!=", "in", "not in", "is", "is not"),
                        "types" to listOf("java.lang.String"))
                },
                "visibleFunctionNames" to listOf("currentUser()", "issueHistory()", "watchedIssues()", "votedIssues()", "openSprints()",
                    "closedSprints()", "membersOf()", "now()", "startOfDay()", "endOfDay()").map {
                    obj("value" to it, "displayName" to it, "isList" to (it.contains("Issues") || it.contains("Sprints") || it == "membersOf()").toString(),
                        "types" to listOf("java.lang.String"))
                },
                "jqlReservedWords" to listOf("and", "or", "not", "empty", "null", "order", "by", "asc", "desc", "in", "is"),
            ))
        }
        routes.add("GET", "$api/jql/autocompletedata/suggestions") { call ->
            val typed = call.param("fieldValue").orEmpty()
            val values: List<Pair<String, String>> = when (call.param("fieldName")?.lowercase()) {
                "project" -> data.projects.map { it.key to "${it.name} (${it.key})" }
                "issuetype", "type" -> data.projects.flatMap { it.issueTypes }.distinctBy { it.id }.map { it.name to it.name }
                "status" -> data.statuses.map { it.name to it.name }
                "priority" -> data.priorities.map { it.name to it.name }
                "resolution" -> listOf("Done" to "Done", "Won't Do" to "Won't Do", "Unresolved" to "Unresolved")
                "assignee", "reporter", "creator", "watcher", "voter" -> data.users.map { it.name to "${it.displayName} - ${it.email}" }
                "labels" -> data.issues.flatMap { it.labels }.distinct().map { it to it }
                "component" -> data.projects.flatMap { it.components }.map { it.name to it.name }
                "fixversion" -> data.projects.flatMap { it.versions }.map { it.name to it.name }
                "sprint" -> data.sprints.map { it.id.toString() to "${it.name} (${it.board.name})" }
                else -> emptyList()
            }
            json(obj("results" to values.filter { (value, shown) -> value.contains(typed, true) || shown.contains(typed, true) }
                .map { (value, shown) -> obj("value" to value, "displayName" to shown) }))
        }
        routes.add("GET", "$api/label") { call ->
            val labels = data.issues.flatMap { it.labels }.distinct().sorted()
            val start = call.int("startAt", 0)
            val page = labels.drop(start).take(call.int("maxResults", 1000))
            json(obj("maxResults" to call.int("maxResults", 1000), "startAt" to start, "total" to labels.size,
                "isLast" to (start + page.size >= labels.size), "values" to page))
        }
    }

    private companion object {
        val TEXT = setOf("summary", "description", "comment", "text")
        val FIELDS = listOf(
            Triple("project", "project", true), Triple("issuetype", "issuetype", true), Triple("status", "status", true),
            Triple("priority", "priority", true), Triple("resolution", "resolution", true), Triple("assignee", "assignee", true),
            Triple("reporter", "reporter", true), Triple("creator", "creator", true), Triple("watcher", "watcher", true),
            Triple("voter", "voter", true), Triple("labels", "labels", true), Triple("component", "component", true),
            Triple("fixVersion", "fixVersion", true), Triple("sprint", "Sprint", true), Triple("key", "key", false),
            Triple("parent", "parent", false), Triple("created", "created", false), Triple("updated", "updated", false),
            Triple("resolved", "resolved", false), Triple("statusCategory", "statusCategory", true), Triple("filter", "filter", false),
            Triple("summary", "summary", false), Triple("description", "description", false), Triple("comment", "comment", false),
            Triple("text", "text", false),
        )
    }
}
