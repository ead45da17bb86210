// Part of the stand-in server (see StubServer.kt): the data of the dashboard gadgets (pie chart, issue statistics,
// two-dimensional statistics), counted over the issues of a filter, project or JQL query; the page of a gadget the
// app shows as a web page (a plain HTML page with its title and preferences).
package stubserver

import java.net.URLEncoder

class GadgetHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("GET", "/plugins/servlet/gadgets/ifr") { call ->
            val gadget = data.dashboards.flatMap { it.gadgets }.firstOrNull { it.id == call.param("mid") }
                ?: return@add error(404, "No gadget ${call.param("mid")}")
            val prefs = gadget.prefs.entries.joinToString("") { "<li>${it.key}: ${it.value}</li>" }
            text("<html><body><h1>${gadget.title}</h1><ul>$prefs</ul></body></html>", "text/html")
        }
        routes.add("GET", "/rest/gadget/1\\.0/statistics") { call ->
            val (title, issues) = source(call, call.param("filterId"), call.param("jql")) ?: return@add error(400, "No filter or project")
            val stat = call.param("statType") ?: "assignees"
            json(obj(
                "filterTitle" to title,
                "filterUrl" to "/issues/?filter=${call.param("filterId")}",
                "statType" to stat,
                "issueCount" to issues.size,
                "results" to group(issues, stat).map { (key, list) ->
                    obj("key" to key, "value" to list.size, "url" to "/issues/?jql=" + encode(jql(stat, key)), "rawJql" to jql(stat, key))
                },
            ))
        }
        routes.add("GET", "/rest/gadget/1\\.0/stats/generate") { call ->
            val (title, all) = source(call, call.param("projectOrFilterId"), null) ?: return@add error(400, "No filter or project")
            val issues = if (call.param("includeResolvedIssues") == "false") all.filter { it.resolution == null } else all
            val stat = call.param("statType") ?: "assignees"
            var groups = group(issues, stat)
            groups = if (call.param("sortBy") == "total") groups.sortedBy { it.second.size } else groups.sortedBy { it.first }
            if (call.param("sortDirection").equals("desc", true)) groups = groups.reversed()
            json(obj(
                "filterOrProjectName" to title,
                "filterOrProjectLink" to "/issues/?filter=${call.param("projectOrFilterId")}",
                "statTypeDescription" to stat,
                "totalIssueCount" to issues.size,
                "rows" to groups.map { (key, list) ->
                    obj("html" to key, "count" to list.size, "percentage" to if (issues.isEmpty()) 0 else list.size * 100 / issues.size,
                        "url" to "/issues/?jql=" + encode(jql(stat, key)))
                },
            ))
        }
        routes.add("GET", "/rest/gadget/1\\.0/twodimensionalfilterstats/generate") { call ->
            val (title, issues) = source(call, call.param("filterId"), null) ?: return@add error(400, "No filter or project")
            val x = call.param("xstattype") ?: "statuses"
            val y = call.param("ystattype") ?: "assignees"
            val columns = group(issues, x).map { it.first }
            var rows = group(issues, y)
            if (call.param("sortBy") == "total") rows = rows.sortedBy { it.second.size }
            if (call.param("sortDirection").equals("desc", true)) rows = rows.reversed()
            val shown = rows.take(call.param("numberToShow")?.toIntOrNull() ?: rows.size)
            fun cell(text: Any) = obj("markup" to text.toString(), "classes" to emptyList<String>())
            json(obj(
                "filter" to obj("filterTitle" to title),
                "xHeading" to x,
                "yHeading" to y,
                "totalRows" to rows.size,
                "firstRow" to obj("cells" to columns.map { cell(it) } + cell("T:")),
                "rows" to shown.map { (key, list) ->
                    obj("cells" to listOf(cell(key)) + columns.map { c -> cell(list.count { c in values(it, x) }) } + cell(list.size))
                },
            ))
        }
    }

    /** "filter-<id>", "project-<id>" or a JQL query: its title and issues. */
    private fun source(call: Call, id: String?, jql: String?): Pair<String, List<Issue>>? {
        val search = Jql(data, call.me, data.viewsOf(call.me))
        return when {
            id != null && (id.startsWith("filter-") || id.all { it.isDigit() }) -> data.filters.firstOrNull { it.id == id.removePrefix("filter-") }
                ?.let { it.name to search.search(it.jql) }
            id != null && id.startsWith("project-") -> data.project(id.removePrefix("project-"))
                ?.let { p -> p.name to data.issues.filter { it.project == p } }
            jql != null -> "Search" to search.search(jql)
            else -> null
        }
    }

    /** The issues by the values of the statistic, in first-seen order; "None" for issues without one. */
    private fun group(issues: List<Issue>, stat: String): List<Pair<String, List<Issue>>> {
        val groups = LinkedHashMap<String, MutableList<Issue>>()
        issues.forEach { issue -> values(issue, stat).ifEmpty { listOf(NONE) }.forEach { groups.getOrPut(it) { mutableListOf() } += issue } }
        return groups.map { it.key to it.value }
    }

    private fun values(issue: Issue, stat: String): List<String> = when (stat) {
        "assignees" -> listOfNotNull(issue.assignee?.displayName)
        "reporter" -> listOf(issue.reporter.displayName)
        "statuses" -> listOf(issue.status.name)
        "priorities" -> listOf(issue.priority.name)
        "issuetype" -> listOf(issue.type.name)
        "project" -> listOf(issue.project.name)
        "components" -> issue.components.map { it.name }
        "fixfor", "allFixfor" -> issue.fixVersions.map { it.name }
        "labels" -> issue.labels
        "resolution" -> listOfNotNull(issue.resolution)
        else -> throw IllegalArgumentException("Unknown statistic type '$stat'")
    }

    private fun jql(stat: String, value: String): String {
        val field = mapOf("assignees" to "assignee", "statuses" to "status", "priorities" to "priority", "fixfor" to "fixVersion",
            "allFixfor" to "fixVersion", "components" to "component").getOrDefault(stat, stat)
        return if (value == NONE) "$field is EMPTY" else "$field = \"$value\""
    }

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

    private companion object {
        const val NONE = "None"
    }
}
