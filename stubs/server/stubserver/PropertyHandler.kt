// Part of the stand-in server (see StubServer.kt): entity properties of issues and comments (the service desk's
// request.channel.type and sd.public.comment, among others): list keys, get, set, delete.
package stubserver

import com.google.gson.JsonElement
import java.util.concurrent.ConcurrentHashMap

class PropertyHandler(private val data: Data) {
    fun register(routes: Routes) {
        val api = "/rest/api/(?:2|latest)"
        properties(routes, "$api/issue/([^/]+)/properties") { id -> data.issue(id)?.properties }
        properties(routes, "$api/comment/([^/]+)/properties") { id ->
            data.issues.firstNotNullOfOrNull { issue -> issue.comments.firstOrNull { it.id == id } }?.properties
        }
    }

    private fun properties(routes: Routes, base: String, find: (String) -> ConcurrentHashMap<String, JsonElement>?) {
        routes.add("GET", base) { call ->
            val properties = find(call.groups[0]) ?: return@add error(404, "The entity does not exist")
            // Each key's self is an empty string, where Jira gives the property's REST URL.
            json(obj("keys" to properties.keys.sorted().map { obj("key" to it, "self" to "") }))
        }
        routes.add("GET", "$base/([^/]+)") { call ->
            val properties = find(call.groups[0]) ?: return@add error(404, "The entity does not exist")
            val value = properties[call.groups[1]] ?: return@add error(404, "The property with key '${call.groups[1]}' does not exist.")
            json(obj("key" to call.groups[1], "value" to value))
        }
        routes.add("PUT", "$base/([^/]+)") { call ->
            val properties = find(call.groups[0]) ?: return@add error(404, "The entity does not exist")
            Reply(if (properties.put(call.groups[1], call.json()) == null) 201 else 200)
        }
        routes.add("DELETE", "$base/([^/]+)") { call ->
            val properties = find(call.groups[0]) ?: return@add error(404, "The entity does not exist")
            if (properties.remove(call.groups[1]) == null) error(404, "The property with key '${call.groups[1]}' does not exist.") else noContent()
        }
    }
}
