// Part of the stand-in server (see StubServer.kt): saved filters (search, favourites, get, create, update, delete).
package stubserver

class FilterHandler(private val data: Data) {
    private val api = "/rest/api/(?:2|latest)"

    fun register(routes: Routes) {
        routes.add("GET", "$api/filter/search") { call ->
            val name = call.param("filterName").orEmpty()
            val found = data.filters.filter { it.name.contains(name, true) }
            val start = call.int("startAt", 0)
            val max = call.int("maxResults", 50)
            val page = found.drop(start).take(max)
            json(obj("maxResults" to max, "startAt" to start, "total" to found.size, "isLast" to (start + page.size >= found.size),
                "values" to page.map { call.render.filter(it, call.me) }))
        }
        routes.add("GET", "/rest/jiraconnect/1\\.0/filter/search\\.json") { call ->
            json(array(data.filters.map { call.render.filter(it, call.me) }))
        }
        routes.add("GET", "/rest/gadget/1\\.0/pickers/filters") { call ->
            json(obj("filters" to data.filters.filter { call.me in it.favouredBy || it.owner == call.me }.map {
                obj("id" to it.id, "name" to it.name, "description" to it.description)
            }))
        }
        routes.add("GET", "$api/filter/favourite") { call ->
            json(array(data.filters.filter { call.me in it.favouredBy }.map { call.render.filter(it, call.me) }))
        }
        routes.add("GET", "$api/filter/my") { call ->
            json(array(data.filters.filter { it.owner == call.me }.map { call.render.filter(it, call.me) }))
        }
        routes.add("GET", "$api/filter/([^/]+)") { call ->
            json(call.render.filter(find(call) ?: return@add missing(call), call.me))
        }
        routes.add("POST", "$api/filter") { call ->
            val body = call.obj()
            val name = body.get("name")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "You must specify a name to save this filter as.")
            if (data.filters.any { it.owner == call.me && it.name.equals(name, true) }) return@add error(400, "Filter with same name already exists.")
            val jql = body.get("jql")?.asString.orEmpty()
            check(jql, call)?.let { return@add it }
            val filter = Filter(data.nextId(), name, jql, call.me, body.get("description")?.asString.orEmpty())
            if (body.get("favourite")?.asBoolean != false) filter.favouredBy += call.me
            synchronized(data) { data.filters += filter }
            json(call.render.filter(filter, call.me))
        }
        routes.add("PUT", "$api/filter/([^/]+)") { call ->
            val filter = find(call) ?: return@add missing(call)
            if (filter.owner != call.me) return@add error(400, "You do not have permission to edit this filter.")
            val body = call.obj()
            body.get("jql")?.asString?.let { jql -> check(jql, call)?.let { return@add it }; filter.jql = jql }
            body.get("name")?.asString?.takeIf { it.isNotBlank() }?.let { filter.name = it }
            body.get("description")?.takeIf { !it.isJsonNull }?.let { filter.description = it.asString }
            body.get("favourite")?.let { if (it.asBoolean) filter.favouredBy += call.me else filter.favouredBy -= call.me }
            json(call.render.filter(filter, call.me))
        }
        routes.add("DELETE", "$api/filter/([^/]+)") { call ->
            val filter = find(call) ?: return@add missing(call)
            if (filter.owner != call.me) return@add error(400, "You do not have permission to delete this filter.")
            synchronized(data) { data.filters -= filter }
            noContent()
        }
        for (path in listOf("$api/filter/([^/]+)/favourite", "/rest/api/1\\.0/filters/([^/]+)/favourite")) {
            routes.add("PUT", path) { call ->
                val filter = find(call) ?: return@add missing(call)
                filter.favouredBy += call.me
                json(call.render.filter(filter, call.me))
            }
            routes.add("DELETE", path) { call ->
                val filter = find(call) ?: return@add missing(call)
                filter.favouredBy -= call.me
                if (path.contains("1\\.0")) noContent() else json(call.render.filter(filter, call.me))
            }
        }
    }

    private fun find(call: Call) = data.filters.firstOrNull { it.id == call.groups[0] }

    private fun missing(call: Call) = error(400, "The selected filter is not available to you, perhaps it has been deleted or had its permissions changed.")

    /** An error reply when the JQL does not parse or names an unknown field. */
    private fun check(jql: String, call: Call): Reply? = try {
        Jql(data, call.me, data.viewsOf(call.me)).search(jql)
        null
    } catch (e: IllegalArgumentException) {
        error(400, e.message ?: "Invalid JQL")
    }
}
