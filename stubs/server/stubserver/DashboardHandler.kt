// Part of the stand-in server (see StubServer.kt): dashboards (list, create, details with their gadgets) and the
// directory of gadgets.
package stubserver

class DashboardHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("GET", "/rest/api/(?:2|latest)/dashboard") { call ->
            val favourites = call.param("filter") == "favourite"
            val all = data.dashboards.filter { !favourites || call.me in it.favouredBy }
            val start = call.int("startAt", 0)
            val max = call.int("maxResults", 20)
            json(obj("startAt" to start, "maxResults" to max, "total" to all.size,
                "dashboards" to all.drop(start).take(max).map {
                    call.render.dashboard(it, call.me).apply { addProperty("systemDashboard", it.id == SYSTEM) }
                }))
        }
        routes.add("GET", "/rest/api/(?:2|latest)/dashboard/([^/]+)") { call ->
            val dashboard = data.dashboards.firstOrNull { it.id == call.groups[0] } ?: return@add error(404, "The dashboard with id '${call.groups[0]}' does not exist.")
            json(call.render.dashboard(dashboard, call.me))
        }
        routes.add("POST", "/rest/api/(?:2|latest)/dashboard") { call ->
            val name = call.obj().get("name")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "The dashboard name must not be empty.")
            val dashboard = Dashboard(data.nextId(), name, call.me)
            dashboard.favouredBy += call.me
            synchronized(data) { data.dashboards += dashboard }
            json(call.render.dashboard(dashboard, call.me))
        }
        // The directory is always the fixed list of six gadgets in GADGETS, not the gadgets
        // installed on the site as in Jira.
        routes.add("GET", "/rest/config/1\\.0/directoryitems") {
            json(array(GADGETS.map { (title, uri) -> obj("titleLabel" to title, "specUri" to uri) }))
        }
        routes.add("GET", "/rest/dashboards/1\\.0/([^/.]+)\\.json") { call ->
            val dashboard = data.dashboards.firstOrNull { it.id == call.groups[0] } ?: return@add error(404, "Dashboard not found")
            val host = "http://${call.header("Host")}"
            // layout is always AA here, whereas Jira stores a layout for each dashboard.
            json(obj(
                "id" to dashboard.id,
                "title" to dashboard.name,
                "systemDashboard" to (dashboard.id == SYSTEM),
                "owner" to dashboard.owner.name,
                "layout" to "AA",
                "writable" to (dashboard.owner == call.me),
                "gadgets" to dashboard.gadgets.sortedWith(compareBy({ it.column }, { it.row })).map { gadget ->
                    obj(
                        "id" to gadget.id,
                        "title" to gadget.title,
                        "color" to gadget.color,
                        "column" to gadget.column,
                        "height" to 300,
                        "isMaximizable" to true,
                        "gadgetSpecUrl" to "$host/${gadget.uri}",
                        "gadgetUrl" to "$host/plugins/servlet/gadgets/ifr?url=$host/${gadget.uri}",
                        "inlineHtml" to null,
                        "amdModule" to MODULES[gadget.uri],
                        "userPrefs" to obj("fields" to gadget.prefs.map { (name, value) -> obj("name" to name, "value" to value) }),
                    )
                },
            ))
        }
    }

    companion object {
        const val SYSTEM = "10000"
        val GADGETS = listOf(
            "Pie Chart" to "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:pie-chart-gadget/gadgets/piechart-gadget.xml",
            "Issue Statistics" to "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:stats-gadget/gadgets/stats-gadget.xml",
            "Two Dimensional Filter Statistics" to "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:two-dimensional-stats-gadget/gadgets/two-dimensional-stats-gadget.xml",
            "Filter Results" to "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:filter-results-gadget/gadgets/filter-results-gadget.xml",
            "Activity Stream" to "rest/gadgets/1.0/g/com.atlassian.streams.streams-jira-plugin:activitystream-gadget/gadgets/activitystream-gadget.xml",
            "Road Map" to "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:road-map-gadget/gadgets/road-map-gadget.xml",
        )

        /** The native dashboard items' modules by spec (the activity stream is known by its spec); others show as web pages. */
        val MODULES = GADGETS.take(4).map { it.second }.zip(listOf("piechart", "stats", "two-dimensional-stats", "filter-results"))
            .associate { (uri, module) -> uri to "jira-dashboard-items/$module" }
    }
}
