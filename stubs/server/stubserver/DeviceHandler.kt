// Part of the stand-in server (see StubServer.kt): the plug-in's push-device endpoints: register a device, read and
// update which events it is notified of. Sending pushes is not rebuilt; the settings are stored and read back.
package stubserver

import com.google.gson.JsonObject

class DeviceHandler(private val data: Data) {
    fun register(routes: Routes) {
        val base = "/rest/jiraconnect/1\\.0/device"
        routes.add("POST", "$base/([^/]+)") { call -> store(call, call.groups[0]) }
        routes.add("PUT", "$base/([^/]+)") { call -> store(call, call.groups[0]) }
        routes.add("GET", "$base/([^/]+)/([^/]+?)(?:\\.json)?") { call ->
            val user = data.user(call.groups[1]) ?: return@add error(404, "The user does not exist")
            val settings = data.devices[call.groups[0] to user.name] ?: return@add error(404, "The device is not registered")
            json(settings)
        }
    }

    /** Registers the device for the signed-in user (named in the body by user name or account id), or updates its settings; the body's fields replace stored ones. */
    private fun store(call: Call, deviceId: String): Reply {
        val body = call.obj()
        val user = listOf("userName", "accountId", "username").firstNotNullOfOrNull { body.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }
            ?: call.me.name
        if (data.user(user) != call.me) return error(403, "A device can be registered only for the signed-in user")
        val key = deviceId to call.me.name
        val settings = data.devices.getOrPut(key) { JsonObject() }
        synchronized(settings) { body.entrySet().forEach { (name, value) -> settings.add(name, value) } }
        settings.addProperty("deviceId", deviceId)
        return json(settings)
    }
}
