// Part of the stand-in server (see StubServer.kt): the signed-in user, user search and pickers, and user properties
// (where the app keeps its home shortcuts).
package stubserver

import com.google.gson.JsonArray

class UserHandler(private val data: Data) {
    fun register(routes: Routes) {
        val api = "/rest/api/(?:2|latest)"
        routes.add("GET", "$api/myself") { call ->
            json(call.render.user(call.me, groups = call.param("expand")?.contains("groups") == true))
        }
        routes.add("GET", "$api/user") { call ->
            val user = data.user(call.param("username") ?: call.param("key") ?: call.param("accountId"))
                ?: return@add error(404, "The user does not exist")
            json(call.render.user(user, groups = call.param("expand")?.contains("groups") == true))
        }
        routes.add("GET", "$api/user/search") { call ->
            json(page(call, search(call.param("username") ?: call.param("query")).map { call.render.user(it) }))
        }
        routes.add("GET", "$api/user/assignable/search") { call ->
            val project = data.issue(call.param("issueKey"))?.project ?: data.project(call.param("project"))
            if (call.param("issueKey") != null && project == null) return@add error(404, "Issue does not exist")
            json(page(call, search(call.param("username") ?: call.param("query")).map { call.render.user(it) }))
        }
        routes.add("GET", "$api/user/assignable/multiProjectSearch") { call ->
            json(page(call, data.users.map { call.render.user(it) }))
        }
        routes.add("GET", "$api/groups/picker") { call ->
            val query = call.param("query").orEmpty()
            val groups = data.users.flatMap { it.groups }.distinct().sorted().filter { it.contains(query, true) }
                .take(call.int("maxResults", 20))
            json(obj("header" to "Showing ${groups.size} of ${groups.size} matching groups", "total" to groups.size,
                "groups" to groups.map { obj("name" to it, "html" to it, "labels" to emptyList<Any>()) }))
        }
        routes.add("GET", "/rest/api/1\\.0/users/picker") { call ->
            val users = search(call.param("query"))
            json(obj("users" to users.map {
                obj("name" to it.name, "key" to it.key, "accountId" to it.accountId, "displayName" to it.displayName,
                    "emailAddress" to it.email, "html" to "${it.displayName} - ${it.email} (${it.name})",
                    "avatarUrl" to call.render.avatars("ownerId", it.name).get("48x48"))
            }, "total" to users.size, "header" to "Showing ${users.size} of ${users.size} matching users"))
        }
        routes.add("GET", "$api/user/picker") { call ->
            val users = search(call.param("query"))
            json(obj(
                "users" to users.map {
                    call.render.user(it).asJsonObject.apply {
                        addProperty("html", it.displayName + " - " + it.email)
                        addProperty("avatarUrl", call.render.avatars("ownerId", it.name).get("48x48").asString)
                    }
                },
                "total" to users.size,
                "header" to "Showing ${users.size} of ${users.size} matching users",
            ))
        }
        routes.add("GET", "$api/mypreferences") { call ->
            val key = call.param("key") ?: return@add error(400, "key is required")
            val value = call.me.preferences[key] ?: return@add error(404, "Preference '$key' does not exist")
            Reply(200, value.toByteArray(), "application/json;charset=UTF-8")
        }
        routes.add("PUT", "$api/mypreferences") { call ->
            val key = call.param("key") ?: return@add error(400, "key is required")
            call.me.preferences[key] = call.body
            noContent()
        }
        routes.add("DELETE", "$api/mypreferences") { call ->
            val key = call.param("key") ?: return@add error(400, "key is required")
            if (call.me.preferences.remove(key) == null) error(404, "Preference '$key' does not exist") else noContent()
        }
        routes.add("GET", "$api/user/properties/([^/]+)") { call ->
            val user = owner(call) ?: return@add error(404, "The user does not exist")
            val value = user.properties[call.groups[0]] ?: return@add error(404, "The property '${call.groups[0]}' does not exist")
            json(obj("key" to call.groups[0], "value" to value))
        }
        routes.add("PUT", "$api/user/properties/([^/]+)") { call ->
            val user = owner(call) ?: return@add error(404, "The user does not exist")
            if (user != call.me && "jira-administrators" !in call.me.groups) return@add error(403, "Not allowed")
            val created = user.properties.put(call.groups[0], call.json()) == null
            Reply(if (created) 201 else 200)
        }
        routes.add("DELETE", "$api/user/properties/([^/]+)") { call ->
            val user = owner(call) ?: return@add error(404, "The user does not exist")
            if (user != call.me && "jira-administrators" !in call.me.groups) return@add error(403, "Not allowed")
            if (user.properties.remove(call.groups[0]) == null) error(404, "The property does not exist") else noContent()
        }
    }

    /** The user named by username/userKey/accountId, or the caller. */
    private fun owner(call: Call): User? {
        val name = call.param("username") ?: call.param("userKey") ?: call.param("accountId")
        return if (name == null) call.me else data.user(name)
    }

    /** Users whose name, display name or e-mail contains the text (all users for "" or "."). */
    private fun search(text: String?): List<User> {
        val needle = text.orEmpty().trim().takeUnless { it == "." || it == "%" }.orEmpty()
        return data.users.filter {
            it.name.contains(needle, true) || it.displayName.contains(needle, true) || it.email.contains(needle, true)
        }
    }

    private fun page(call: Call, items: List<com.google.gson.JsonElement>): JsonArray {
        val start = call.int("startAt", 0)
        return array(items.drop(start).take(call.int("maxResults", 50)))
    }
}
