// Part of the stand-in server (see StubServer.kt): what the cloud's identity provider and its home answer (the hosts
// id.atlassian.com and home.atlassian.com, on a test's TLS listener): the web login that sets the cloud session cookie
// (for every atlassian.com host), the signed-in account, the cloud sites it can use (Data.sites, all on this stand-in)
// and its API tokens: list, create (up to TOKEN_LIMIT, then 409), revoke. A token is a password for basic auth on the
// sites (Data.login).
package stubserver

import java.util.UUID

class AccountCloudHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("POST", "/login", public = true) { call ->
            val form = call.form()
            val user = data.login(form["username"]?.firstOrNull().orEmpty(), form["password"]?.firstOrNull().orEmpty())
                ?: return@add text("<html><body>Incorrect email address and / or password.</body></html>", "text/html", 401)
            Reply(303).withHeader("Location", "https://home.atlassian.com/o/${data.cloudId}/")
                .withHeader("Set-Cookie", "$COOKIE=${data.newSession(user)}; Domain=.atlassian.com; Path=/; Secure; HttpOnly")
        }
        routes.add("GET", "/gateway/api/me", public = true) { call ->
            val me = signedIn(call) ?: return@add error(401, "Unauthorized")
            json(obj("account_id" to me.accountId, "name" to me.displayName, "email" to me.email,
                "picture" to "https://${data.sites.first()}.atlassian.net/secure/useravatar?ownerId=${me.name}", "nickname" to me.name, "locale" to "en-US"))
        }
        routes.add("GET", "/gateway/api/app-switcher/api/available-products", public = true) { call ->
            signedIn(call) ?: return@add error(401, "Unauthorized")
            json(obj("sites" to data.sites.map {
                obj("cloudId" to UUID.nameUUIDFromBytes(it.toByteArray()).toString(), "displayName" to it, "url" to "https://$it.atlassian.net",
                    "avatar" to null, "availableProducts" to listOf(obj("productType" to "JIRA_SOFTWARE")))
            }))
        }
        val tokens = "/gateway/api/users/([^/]+)/manage/api-tokens"
        routes.add("GET", tokens, public = true) { call ->
            val user = owner(call) ?: return@add error(403, "Forbidden")
            json(array(user.apiTokens.map { obj("id" to it.id, "label" to it.label, "createdAt" to format(it.created), "lastAccess" to null) }))
        }
        routes.add("POST", tokens, public = true) { call ->
            val user = owner(call) ?: return@add error(403, "Forbidden")
            val label = call.obj().get("label")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "label is required")
            if (user.apiTokens.size >= TOKEN_LIMIT) return@add error(409, "You have reached the limit of $TOKEN_LIMIT API tokens")
            val token = ApiToken(data.nextId(), label, UUID.randomUUID().toString().replace("-", ""))
            user.apiTokens += token
            json(obj("id" to token.id, "label" to token.label, "createdAt" to format(token.created), "token" to token.secret), 201)
        }
        routes.add("DELETE", "$tokens/([^/]+)", public = true) { call ->
            val user = owner(call) ?: return@add error(403, "Forbidden")
            if (user.apiTokens.removeIf { it.id == call.groups[1] }) noContent() else error(404, "No such token")
        }
    }

    /** The user of the cloud session cookie. */
    private fun signedIn(call: Call): User? =
        call.header("Cookie").orEmpty().split(';').map { it.trim() }.firstOrNull { it.startsWith("$COOKIE=") }
            ?.let { data.sessions[it.substringAfter('=')] }

    /** The signed-in user when the path names that user's account. */
    private fun owner(call: Call): User? = signedIn(call)?.takeIf { it.accountId == call.groups[0] }

    /** A date as the identity host writes it: UTC, with a literal Z (2024-01-31T10:00:00.000Z). */
    private fun format(date: java.util.Date): String =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(date)

    companion object {
        const val COOKIE = "cloud.session.token"
        const val TOKEN_LIMIT = 10
    }
}
