// Part of the stand-in server (see StubServer.kt): the signed-in user, user search and pickers, user properties
// (where the app keeps its home shortcuts), and avatars: upload a temporary image, crop it into an avatar, pick it,
// and the avatar images themselves (the picked one, else a placeholder of the user's or project's initial), and the
// icons the JSON links to (plain placeholders).
package stubserver

import com.google.gson.JsonArray
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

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
            // The project found here only decides the 404. Every user matching the text is
            // returned, unlike the real server, which lists only users who may be assigned in that
            // project.
            json(page(call, search(call.param("username") ?: call.param("query")).map { call.render.user(it) }))
        }
        // The username and projectKeys parameters are ignored and every user is returned, where
        // the real endpoint filters by both.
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
                obj("name" to it.name, "key" to it.key, "displayName" to it.displayName,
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
        routes.add("POST", "$api/user/avatar/temporary") { call ->
            val user = owner(call) ?: return@add error(404, "The user does not exist")
            if (user != call.me) return@add error(403, "You cannot change another user's avatar")
            if (call.header("X-Atlassian-Token")?.replace("-", "")?.equals("nocheck", true) != true) return@add error(403, "XSRF check failed")
            val image = runCatching { ImageIO.read(ByteArrayInputStream(call.bytes)) }.getOrNull()
                ?: return@add error(400, "The file is not an image")
            user.temporaryAvatar = call.bytes
            json(obj("cropperWidth" to minOf(image.width, image.height), "cropperOffsetX" to 0, "cropperOffsetY" to 0,
                "url" to "http://${call.header("Host")}/secure/temporaryavatar?username=${user.name}", "needsCropping" to (image.width != image.height)), 201)
        }
        routes.add("GET", "/secure/temporaryavatar") { call ->
            Reply(200, call.me.temporaryAvatar ?: return@add error(404, "No temporary avatar"), "image/png")
        }
        routes.add("POST", "$api/user/avatar") { call ->
            val user = owner(call) ?: return@add error(404, "The user does not exist")
            if (user != call.me) return@add error(403, "You cannot change another user's avatar")
            val image = user.temporaryAvatar?.let { ImageIO.read(ByteArrayInputStream(it)) } ?: return@add error(400, "Upload a temporary avatar first")
            val body = call.obj()
            fun number(name: String) = body.get(name)?.asString?.toIntOrNull() ?: 0
            val x = number("cropperOffsetX").coerceIn(0, image.width - 1)
            val y = number("cropperOffsetY").coerceIn(0, image.height - 1)
            val width = number("cropperWidth").takeIf { it > 0 }?.coerceAtMost(minOf(image.width - x, image.height - y))
                ?: return@add error(400, "cropperWidth must be a positive number")
            val id = data.nextId()
            user.avatar = png(image.getSubimage(x, y, width, width))
            user.temporaryAvatar = null
            user.pendingAvatarId = id.toInt()
            json(obj("id" to id, "owner" to user.name, "isSystemAvatar" to false, "isSelected" to false), 201)
        }
        routes.add("PUT", "$api/user/avatar") { call ->
            val user = owner(call) ?: return@add error(404, "The user does not exist")
            if (user != call.me) return@add error(403, "You cannot change another user's avatar")
            val id = call.obj().get("id")?.asString?.toIntOrNull() ?: return@add error(400, "id is required")
            if (id != 0 && id != user.pendingAvatarId && id != user.avatarId) return@add error(404, "The avatar $id does not exist")
            user.avatarId = id
            noContent()
        }
        routes.add("GET", "/secure/(user|project)avatar", public = true) { call ->
            val project = if (call.groups[0] == "project") data.project(call.param("pid")) ?: return@add error(404, "The project does not exist") else null
            val user = if (project != null) null else data.user(call.param("ownerId") ?: call.param("username")) ?: return@add error(404, "The user does not exist")
            val size = when (call.param("size")) { "xsmall" -> 16; "small" -> 24; "medium" -> 32; else -> 48 }
            val picked = user?.avatar?.takeIf { user.avatarId != 0 }?.let { ImageIO.read(ByteArrayInputStream(it)) }
            val scaled = picked?.let { BufferedImage(size, size, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { drawImage(it, 0, 0, size, size, null); dispose() } } }
            Reply(200, png(scaled ?: placeholder(size, if (user != null) 0x0052CC else 0x00875A, (user?.displayName ?: project!!.name).take(1))), "image/png")
        }
        // the issue type, priority, status and project icons the JSON links to: a square of a colour of its own name
        routes.add("GET", "/images/icons/(.+)", public = true) { call ->
            Reply(200, png(placeholder(16, call.groups[0].hashCode() and 0xFFFFFF, "")), "image/png")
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

    /** A plain image: a square of the colour with the letter on it. */
    private fun placeholder(size: Int, rgb: Int, letter: String): BufferedImage {
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(rgb); g.fillRect(0, 0, size, size)
        g.color = Color.WHITE; g.font = Font(Font.SANS_SERIF, Font.BOLD, size * 2 / 3)
        g.drawString(letter, size / 5, size * 3 / 4)
        g.dispose()
        return image
    }

    private fun png(image: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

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
