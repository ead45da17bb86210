// Part of the stand-in server (see StubServer.kt): issue link types, issue links (create, get, delete), remote links
// (to pages of the site's wiki) and the wiki's page titles.
package stubserver

class LinkHandler(private val data: Data) {
    private val api = "/rest/api/(?:2|latest)"

    fun register(routes: Routes) {
        routes.add("GET", "$api/issueLinkType") { call ->
            json(obj("issueLinkTypes" to data.linkTypes.map { call.render.linkType(it) }))
        }
        routes.add("POST", "$api/issueLink") { call ->
            val body = call.obj()
            val typeRef = body.getAsJsonObject("type")
            val type = data.linkTypes.firstOrNull {
                it.name.equals(typeRef?.get("name")?.asString, true) || it.id == typeRef?.get("id")?.asString
            } ?: return@add error(404, "No issue link type with name '${typeRef?.get("name")}' found.")
            fun issue(name: String) = body.getAsJsonObject(name)?.let { data.issue(it.get("key")?.asString ?: it.get("id")?.asString) }
            val inward = issue("inwardIssue") ?: return@add error(404, "Issue Does Not Exist")
            val outward = issue("outwardIssue") ?: return@add error(404, "Issue Does Not Exist")
            data.links += IssueLink(data.nextId(), type, inward, outward)
            body.getAsJsonObject("comment")?.get("body")?.asString?.let {
                inward.comments += Comment(data.nextId(), call.me, it, java.util.Date())
            }
            inward.touch(); outward.touch()
            Reply(201)
        }
        routes.add("GET", "$api/issueLink/([^/]+)") { call ->
            val link = data.links.firstOrNull { it.id == call.groups[0] } ?: return@add error(404, "No issue link with id '${call.groups[0]}' exists.")
            json(obj("id" to link.id, "type" to call.render.linkType(link.type),
                "inwardIssue" to call.render.issueRef(link.inward), "outwardIssue" to call.render.issueRef(link.outward)))
        }
        routes.add("DELETE", "$api/issueLink/([^/]+)") { call ->
            if (!data.links.removeIf { it.id == call.groups[0] }) return@add error(404, "No issue link with id '${call.groups[0]}' exists.")
            noContent()
        }
        routes.add("GET", "$api/issue/([^/]+)/remotelink") { call ->
            if (data.issue(call.groups[0]) == null) return@add error(404, "Issue Does Not Exist")
            val issue = data.issue(call.groups[0])!!
            val host = "http://${call.header("Host")}"
            json(array(issue.remoteLinks.map {
                obj("id" to it.id.toLong(), "self" to "$host/rest/api/2/issue/${issue.key}/remotelink/${it.id}", "globalId" to "appId=wiki&pageId=${it.path.substringAfter("pageId=")}",
                    "application" to obj("type" to "com.atlassian.confluence", "name" to "Wiki"), "relationship" to "Wiki Page",
                    "object" to obj("url" to host + it.path, "title" to it.title, "icon" to obj("url16x16" to "$host/images/icons/wiki.png")))
            }))
        }
        for (path in listOf("/rest/api/content/([^/]+)", "/wiki/rest/api/content/([^/]+)")) {
            routes.add("GET", path) { call ->
                val page = data.wikiPages.firstOrNull { it.id == call.groups[0] } ?: return@add error(404, "No content found with id: ${call.groups[0]}")
                json(obj("id" to page.id, "type" to "page", "status" to "current", "title" to page.title, "space" to obj("key" to page.space),
                    "_links" to obj("webui" to "/pages/viewpage.action?pageId=${page.id}")))
            }
        }
    }
}
