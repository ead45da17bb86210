// Part of the stand-in server (see StubServer.kt): requests, replies, routing and authentication.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsExchange
import java.net.URLDecoder
import java.util.Base64

/**
 * Routes collects handlers, each with an HTTP method, a path regex and a public flag, and dispatch
 * answers every exchange with one Reply. route decodes the path and drops a trailing slash, keeps
 * the routes whose regex matches, puts the ones with fewer capture groups first, and takes the
 * first whose method fits: 404 if no route matches, 405 if none has that method. A Basic header is
 * checked with data.login, and the JSESSIONID cookie is used only when no Basic header is sent. A
 * protected route without a user gets 401, plus CAPTCHA headers and a new session cookie when
 * data.needsCaptcha says so. An IllegalArgumentException from a handler becomes 400, and any other
 * exception becomes 500.
 */
val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

class Reply(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String = "application/json;charset=UTF-8",
    val headers: Map<String, List<String>> = emptyMap()
) {
    fun withHeader(name: String, value: String) = Reply(status, body, contentType, headers + (name to (headers[name].orEmpty() + value)))
}

fun json(element: JsonElement, status: Int = 200) = Reply(status, gson.toJson(element).toByteArray())

fun text(body: String, contentType: String, status: Int = 200) = Reply(status, body.toByteArray(), "$contentType;charset=UTF-8")

fun noContent() = Reply(204)

/** An error in the shape the REST API gives: {"errorMessages": [...], "errors": {}} */
fun error(status: Int, message: String) = json(JsonObject().apply {
    add("errorMessages", JsonArray().apply { add(message) })
    add("errors", JsonObject())
}, status)

class Call(val exchange: HttpExchange, val groups: List<String>, val user: User?, val session: String?) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, List<String>> = parseForm(exchange.requestURI.rawQuery)
    val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
    val body: String by lazy { bytes.toString(Charsets.UTF_8) }

    fun param(name: String): String? = query[name]?.firstOrNull()
    fun int(name: String, default: Int) = param(name)?.toIntOrNull() ?: default
    fun json(): JsonElement = JsonParser.parseString(body.ifEmpty { "null" })
    fun obj(): JsonObject = json().let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    fun form(): Map<String, List<String>> = parseForm(body)
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    /** The signed-in user; routes that are not public run only with one. */
    val me: User get() = user!!
    /** The site the request came to: http://127.0.0.1:port, or https://<cloud site> through a test's TLS listener. */
    val base = (if (exchange is HttpsExchange) "https://" else "http://") + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1")
    /** Shapes the JSON with links to the host the request came to. */
    val render = Render(base)
}

fun parseForm(raw: String?): Map<String, List<String>> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
        { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
        { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") })

class Routes(private val data: Data) {
    private class Route(val method: String, val pattern: Regex, val public: Boolean, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    /** pattern: a path regex, its groups handed to the handler, e.g. "/rest/api/(?:2|latest)/issue/([^/]+)". */
    fun add(method: String, pattern: String, public: Boolean = false, handler: (Call) -> Reply) {
        routes += Route(method, Regex(pattern), public, handler)
    }

    fun dispatch(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: Exception) {
            error(if (e is IllegalArgumentException) 400 else 500, e.message ?: e.toString())
        }
        reply.headers.forEach { (name, values) -> values.forEach { exchange.responseHeaders.add(name, it) } }
        if (reply.body.isNotEmpty()) exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath.let { URLDecoder.decode(it, "UTF-8") }.trimEnd('/').ifEmpty { "/" }
        // a literal path beats a pattern with more wildcards: /issue/createmeta before /issue/{key}
        val candidates = routes.filter { it.pattern.matches(path) }.sortedBy { it.pattern.toPattern().matcher("").groupCount() }
        if (candidates.isEmpty()) return error(404, "No such resource: $path")
        val route = candidates.firstOrNull { it.method == exchange.requestMethod }
            ?: return error(405, "${exchange.requestMethod} is not allowed on $path")
        val groups = route.pattern.matchEntire(path)!!.groupValues.drop(1)
        val session = sessionOf(exchange)
        val user = authenticate(exchange, session)
        if (!route.public && user == null) {
            return authFailure(exchange)
        }
        return route.handler(Call(exchange, groups, user, session))
    }

    private fun sessionOf(exchange: HttpExchange): String? =
        exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("JSESSIONID=") }?.substringAfter('=')

    /** Basic auth against the users' passwords (or API tokens), else the session cookie. */
    private fun authenticate(exchange: HttpExchange, session: String?): User? {
        val authorization = exchange.requestHeaders.getFirst("Authorization")
        if (authorization != null && authorization.startsWith("Basic ")) {
            val (name, password) = String(Base64.getDecoder().decode(authorization.substring(6).trim())).split(':', limit = 2)
                .let { it[0] to it.getOrElse(1) { "" } }
            return data.login(name, password)
        }
        return session?.let { data.sessions[it] }
    }

    private fun authFailure(exchange: HttpExchange): Reply {
        val authorization = exchange.requestHeaders.getFirst("Authorization")
        val name = authorization?.takeIf { it.startsWith("Basic ") }
            ?.let { String(Base64.getDecoder().decode(it.substring(6).trim())).substringBefore(':') }
        val reply = error(401, "You are not authenticated. Authentication required to perform this operation.")
        return if (name != null && data.needsCaptcha(name)) {
            captchaChallenge(reply).withHeader("Set-Cookie", "JSESSIONID=${data.newSession(null)}; Path=/; HttpOnly")
        } else reply
    }
}

/** The headers that tell the app to show a CAPTCHA before the next login. */
fun captchaChallenge(reply: Reply) = reply
    .withHeader("X-Seraph-LoginReason", "AUTHENTICATION_DENIED")
    .withHeader("X-Authentication-Denied-Reason", "CAPTCHA_CHALLENGE; login-url=/login.jsp")
