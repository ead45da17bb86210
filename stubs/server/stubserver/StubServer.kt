// Stand-in for the issue-tracker server the app talks to (its REST API, the session and gadget login, the user
// properties that keep the home shortcuts, the agile, service desk, Assets, forms and dashboard plug-ins, what a
// cloud site adds (tenant info, sites, notification feed, media store), and the licence plug-in's endpoint, which
// always refuses). A small working replacement: the JDK's HttpServer on 127.0.0.1, data held in memory from a seed
// (Data.kt), JSON through Gson, one handler file per API area. Tests start it in-process (StubServer().start(), then
// point the app's server URL at url); standalone: java ... stubserver.StubServerKt <port>.
package stubserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubServer(port: Int = 0) {
    val data = Data.seed()
    private val routes = Routes(data)
    private val executor: ExecutorService = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        AuthHandler(data).register(routes)
        LicenceHandler().register(routes)
        UserHandler(data).register(routes)
        IssueHandler(data).register(routes)
        ProjectHandler(data).register(routes)
        FilterHandler(data).register(routes)
        DashboardHandler(data).register(routes)
        ActivityHandler(data).register(routes)
        BoardHandler(data).register(routes)
        GadgetHandler(data).register(routes)
        WorklogHandler(data).register(routes)
        LinkHandler(data).register(routes)
        AgileHandler(data).register(routes)
        ServiceDeskHandler(data).register(routes)
        JqlHandler(data).register(routes)
        AttachmentHandler(data).register(routes)
        PropertyHandler(data).register(routes)
        AssetsHandler(data).register(routes)
        DeviceHandler(data).register(routes)
        FormsHandler(data).register(routes)
        CloudHandler(data).register(routes)
        MediaHandler(data).register(routes)
        NfeedHandler(data).register(routes)
        AccountCloudHandler(data).register(routes)
        server.createContext("/") { routes.dispatch(it) }
        server.executor = executor
    }

    /** The base URL to type in as the server's URL, such as http://127.0.0.1:41234 */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    fun start(): StubServer = apply { server.start() }

    /** Serves the same routes and data on another listener too (a test's TLS listener for the cloud hosts). */
    fun serve(listener: HttpServer): StubServer = apply {
        listener.createContext("/") { routes.dispatch(it) }
        listener.executor = executor
        listener.start()
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Stand-in server on ${server.url} (users: ${server.data.users.joinToString { it.name + "/" + it.password }})")
}
