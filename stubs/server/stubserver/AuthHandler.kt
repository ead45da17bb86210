// Part of the stand-in server (see StubServer.kt): server info, sessions (cookie login and logout), the web login
// form, and the CAPTCHA that the login asks for after repeated failures.
package stubserver

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.random.Random

class AuthHandler(private val data: Data) {
    fun register(routes: Routes) {
        // baseUrl is built from the request's Host header over plain http, whereas Jira reports
        // its configured base URL.
        routes.add("GET", "/rest/api/(?:2|latest)/serverInfo", public = true) { call ->
            json(obj(
                "baseUrl" to "http://" + call.header("Host"),
                "version" to VERSION,
                "versionNumbers" to VERSION.split('.').map { it.toInt() },
                "deploymentType" to "Server",
                "buildNumber" to BUILD,
                "serverTitle" to "Stand-in server",
            ))
        }
        routes.add("POST", "/rest/auth/1/session", public = true) { call ->
            val body = call.obj()
            val name = body.get("username")?.asString.orEmpty()
            val user = data.login(name, body.get("password")?.asString.orEmpty())
            if (user == null) {
                val reply = error(401, "Login failed")
                if (data.needsCaptcha(name)) captchaChallenge(reply).withHeader("Set-Cookie", cookie(data.newSession(null))) else reply
            } else {
                val session = data.newSession(user)
                // loginCount is fixed at 1 and failedLoginCount at 0, unlike Jira, which reports
                // the user's real counts.
                json(obj(
                    "session" to obj("name" to "JSESSIONID", "value" to session),
                    "loginInfo" to obj("failedLoginCount" to 0, "loginCount" to 1),
                )).withHeader("Set-Cookie", cookie(session))
            }
        }
        routes.add("GET", "/rest/auth/1/session") { call ->
            val reply = json(obj(
                "self" to "http://${call.header("Host")}/rest/api/latest/user?username=${call.me.name}",
                "name" to call.me.name,
                "loginInfo" to obj("failedLoginCount" to call.me.failedLogins, "loginCount" to 1),
            ))
            if (call.session != null && data.sessions[call.session] == call.me) reply
            else reply.withHeader("Set-Cookie", cookie(data.newSession(call.me)))
        }
        routes.add("DELETE", "/rest/auth/1/session") { call ->
            call.session?.let { data.sessions.remove(it) }
            noContent()
        }
        // The web login form that an SSO page ends on: a session, and the XSRF token cookie marked logged in ("|lin").
        routes.add("POST", "/login\\.jsp", public = true) { call ->
            val form = call.form()
            val user = data.login(form["os_username"]?.firstOrNull().orEmpty(), form["os_password"]?.firstOrNull().orEmpty())
                ?: return@add text("<html><body>Sorry, your username and password are incorrect.</body></html>", "text/html", 401)
            val session = data.newSession(user)
            text("<html><body>${user.displayName}</body></html>", "text/html")
                .withHeader("Set-Cookie", cookie(session))
                .withHeader("Set-Cookie", "atlassian.xsrf.token=${session.take(16)}|lin; Path=/")
        }
        routes.add("GET", "/captcha", public = true) { call ->
            val session = call.session ?: return@add error(400, "No session")
            val answer = (1..5).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[Random.nextInt(32)] }.joinToString("")
            data.captchas[session] = answer
            Reply(200, image(answer), "image/png")
        }
        routes.add("POST", "/rest/gadget/1.0/login", public = true) { call ->
            val form = call.form()
            val name = form["os_username"]?.firstOrNull().orEmpty()
            val session = call.session
            val captchaOk = session != null && data.captchas.remove(session)?.equals(form["os_captcha"]?.firstOrNull(), true) == true
            if (captchaOk) data.user(name)?.failedLogins = 0
            val user = if (captchaOk || !data.needsCaptcha(name)) data.login(name, form["os_password"]?.firstOrNull().orEmpty()) else null
            val newSession = session ?: data.newSession(null)
            if (user != null) data.sessions[newSession] = user
            json(obj(
                "loginSucceeded" to (user != null),
                "captchaFailure" to (data.needsCaptcha(name) && !captchaOk),
                "loginError" to (user == null),
            )).withHeader("Set-Cookie", cookie(newSession))
        }
    }

    private fun cookie(session: String) = "JSESSIONID=$session; Path=/; HttpOnly"

    private fun image(text: String): ByteArray {
        val image = BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 160, 50)
        g.color = Color.BLACK
        g.font = Font(Font.MONOSPACED, Font.BOLD, 30)
        g.drawString(text, 12, 36)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        const val VERSION = "9.12.0"
        const val BUILD = 9120000
    }
}
