// Part of the stand-in server (see StubServer.kt): the plug-in's push-device endpoints: register a device, read and
// update which events it is notified of, on the user's server and on the notification host of cloud sites
// (api.notify-service.example, on a test's TLS listener). Sending pushes is not rebuilt; the settings are stored and read back.
package stubserver

import com.google.gson.JsonObject

class DeviceHandler(private val data: Data) {
    fun register(routes: Routes) {
        val base = "/rest/jiraconnect/1\\.0/device"
        routes.add("POST", "$base/([^/]+)") { call -> store(call, call.groups[0]) }
        routes.add("PUT", "$base/([^/]+)", public = true) { call -> store(call, call.groups[0]) }
        routes.add("GET", "$base/([^/]+)/([^/]+?)(?:\\.json)?") { call ->
            val user = data.user(call.groups[1]) ?: return@add error(404, "The user does not exist")
            val settings = data.devices[call.groups[0] to user.name] ?: return@add error(404, "The device is not registered")
            json(settings)
        }
        // cloud: device, account id, the site without its protocol
        routes.add("GET", "$base/([^/]+)/([^/]+)/([^/]+)", public = true) { call ->
            data.devices[call.groups[0] to call.groups[1]]?.takeIf { call.base == NOTIFY }?.let { json(it) } ?: error(404, "The device is not registered")
        }
    }

    /** Registers the device for the signed-in user (named in the body by user name or account id), or updates its settings; the body's fields replace stored ones. */
    private fun store(call: Call, deviceId: String): Reply {
        val body = call.obj()
        val named = listOf("userName", "accountId", "username").firstNotNullOfOrNull { body.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }
        // the cloud sites' notification host gets no account credentials (the app sends only X-JIRA-COOKIE): it keeps
        // the device under the account id that the app names
        val cloud = call.base == NOTIFY
        val me = (if (cloud) data.user(named) else call.user) ?: return error(401, "You are not authenticated.")
        if (data.user(named ?: me.name) != me) return error(403, "A device can be registered only for the signed-in user")
        val key = deviceId to if (cloud) me.accountId else me.name
        val settings = data.devices.getOrPut(key) { JsonObject() }
        synchronized(settings) { body.entrySet().forEach { (name, value) -> settings.add(name, value) } }
        settings.addProperty("deviceId", deviceId)
        return json(settings)
    }

    companion object {
        const val NOTIFY = "https://api.notify-service.example"
    }
}
