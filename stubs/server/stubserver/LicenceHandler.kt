// Part of the stand-in server (see StubServer.kt): the licence plug-in's endpoint, on the user's server and on the relay
// host that the app asks for cloud accounts (api.fenbenia.com, on a test's TLS listener). The stand-in for a licence
// server always refuses: no key, no passing answer.
package stubserver

class LicenceHandler {
    fun register(routes: Routes) {
        routes.add("GET", "/rest/jiraconnect/1\\.0/device/info\\.json", public = true) {
            error(403, "No licence for this device")
        }
    }
}
