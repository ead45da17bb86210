// Part of the stand-in server (see StubServer.kt): the list of agile boards.
package stubserver

class BoardHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("GET", "/rest/greenhopper/1\\.0/rapidviews?/list") { call -> views(call) }
        routes.add("GET", "/rest/greenhopper/1\\.0/rapidview") { call -> views(call) }
        // startAt and maxResults are ignored and all boards come in one page, whereas Jira pages
        // them.
        routes.add("GET", "/rest/agile/1\\.0/board") { call ->
            json(obj("maxResults" to 50, "startAt" to 0, "total" to data.boards.size, "isLast" to true,
                "values" to data.boards.map { obj("id" to it.id, "name" to it.name, "type" to it.type) }))
        }
    }

    private fun views(call: Call) = json(obj("views" to data.boards.map { board ->
        obj("id" to board.id, "name" to board.name, "canEdit" to (board.filter.owner == call.me), "sprintSupportEnabled" to (board.type == "scrum"),
            "filter" to obj("id" to board.filter.id.toLong(), "name" to board.filter.name, "query" to board.filter.jql))
    }))
}
