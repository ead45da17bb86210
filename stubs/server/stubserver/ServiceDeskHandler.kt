// Part of the stand-in server (see StubServer.kt): service desks and their queues, with the count of the issues each
// queue's JQL selects; the Assets workspace (one, holding the schemas of AssetsHandler).
package stubserver

class ServiceDeskHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("GET", "/rest/servicedesk/1/servicedesk-data") { call ->
            json(array(data.serviceDesks.map { desk(it) }))
        }
        routes.add("GET", "/rest/servicedeskapi/servicedesk") {
            val values = data.serviceDesks.map { desk(it).apply { addProperty("projectKey", it.project.key); addProperty("projectName", it.project.name) } }
            json(obj("size" to values.size, "start" to 0, "limit" to 50, "isLastPage" to true, "values" to values))
        }
        routes.add("GET", "/rest/servicedesk/1/servicedesk/([^/]+)/queues") { call ->
            val desk = data.serviceDesks.firstOrNull { it.project.key.equals(call.groups[0], true) } ?: return@add missing()
            json(obj("values" to queues(call, desk)))
        }
        routes.add("GET", "/rest/servicedeskapi/servicedesk/([^/]+)/queue") { call ->
            val desk = data.serviceDesks.firstOrNull { it.id.toString() == call.groups[0] } ?: return@add missing()
            val values = queues(call, desk)
            json(obj("size" to values.size, "start" to 0, "limit" to 50, "isLastPage" to true, "values" to values))
        }
        routes.add("GET", "/rest/servicedeskapi/assets/workspace") {
            json(obj("size" to 1, "start" to 0, "limit" to 50, "isLastPage" to true, "values" to listOf(obj("workspaceId" to AssetsHandler.WORKSPACE))))
        }
    }

    private fun missing() = error(404, "The service desk does not exist")

    private fun desk(desk: ServiceDesk) = obj("id" to desk.id, "key" to desk.project.key, "name" to desk.project.name,
        "description" to "", "projectId" to desk.project.id.toInt())

    private fun queues(call: Call, desk: ServiceDesk) = desk.queues.map { queue ->
        val count = Jql(data, call.me, data.viewsOf(call.me)).search(queue.jql).size
        obj("id" to queue.id, "name" to queue.name, "jql" to queue.jql, "completeJql" to queue.jql,
            "issueCount" to count, "count" to count, "fields" to listOf("issuetype", "issuekey", "summary", "status"),
            "columns" to listOf("issuetype", "issuekey", "summary", "status"))
    }
}
