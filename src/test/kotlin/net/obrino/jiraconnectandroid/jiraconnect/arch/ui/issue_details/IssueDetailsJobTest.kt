/*
 * Tests the issue detail screen's content, comments, approvals, SLAs and web view headers. Its
 * companion holds the helpers the other issue-screen tests share. signIn must run first. open
 * builds IssueDetailActivity with the issueKey extra, and settle polls the row count until it
 * stops changing. shown lays the list out in a tall window and collects every visible text.
 * follow, back and menu drive navigation by hand: follow builds the activity whose intent a screen
 * recorded, back returns a finished child's result and settles again, and menu builds the options
 * menu and selects one item.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.CommentView
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils.MyWebViewClient
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditCommentActivity
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import stubserver.Comment
import stubserver.StubServer
import java.util.Date
import java.time.Duration

/** Jobs D1, D6, D17 (a request's approval, the service-desk comment visibility, its SLAs from a queue): the issue screen the app opens (the key as the navigation sends it), its sections and comments. */
@RunWith(RobolectricTestRunner::class)
class IssueDetailsJobTest {

    /**
     * One server per test instance. It is stopped after each test.
     */
    private val server = StubServer().start()

    @Before
    fun signIn() = signIn(server)

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheIssueWithItsSections() {
        val screen = open("DEMO-1")
        val texts = shown(screen)
        // On failure, the message lists every collected text.
        assertTrue(texts.toString(), texts.any { it.contains("Login fails with an expired session") })
        assertTrue(texts.toString(), texts.any { it.contains("Seen again this morning.") })
    }


    @Test
    fun addsACommentFromTheCommentBar() {
        val screen = open("DEMO-1")
        val bar = screen.findViewById<CommentView>(R.id.comment)
        // The comment bar holds exactly one EditText. The submit control is the non-editable
        // TextView whose text equals action_submit.
        views(bar).filterIsInstance<EditText>().single().setText("Fixed by the new token refresh.")
        views(bar).single { it is TextView && it !is EditText && it.text == screen.getString(R.string.action_submit) }.performClick()
        SignedIn.waitFor("the comment stored") { server.data.issue("DEMO-1")!!.comments.any { it.body == "Fixed by the new token refresh." } }
        // The stored comment appears only after the rows reload, so the screen is settled again
        // before the texts are read.
        settle(screen)
        assertTrue(shown(screen).any { it.trim() == "Fixed by the new token refresh." })
    }

    @Test
    fun asksTheVisibilityOfAServiceDeskComment() {
        // The first seeded issue in a service_desk project. Its comments are asked a visibility
        // question.
        val key = server.data.issues.first { it.project.projectTypeKey == "service_desk" }.key
        val screen = open(key)
        val bar = screen.findViewById<CommentView>(R.id.comment)
        views(bar).filterIsInstance<EditText>().single().setText("Checking the VPN logs.")
        views(bar).single { it is TextView && it !is EditText && it.text == screen.getString(R.string.action_submit) }.performClick()
        var dialog: AlertDialog? = null
        // Polls until a dialog exists, because it appears only after the submit is handled.
        SignedIn.waitFor("the visibility question") { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog != null }
        // Item 0 chooses internal. The stored comment's sd.public.comment property must then
        // contain "internal":true.
        dialog!!.listView.performItemClick(null, 0, 0)
        SignedIn.waitFor("the internal comment stored") {
            server.data.issue(key)!!.comments.any { it.body == "Checking the VPN logs." && it.properties["sd.public.comment"].toString().contains("\"internal\":true") }
        }
    }

    @Test
    fun editsThenDeletesOwnComment() {
        val comments = server.data.issue("DEMO-1")!!.comments
        // Adds a comment by admin, so its row opens the editor. DEMO-1 already has one comment, so
        // the deletion below leaves one.
        comments += Comment(server.data.nextId(), server.data.user("admin")!!, "Checking the session code.", Date())
        val screen = open("DEMO-1")
        val editor = follow(screen) { clickRow(screen, "Checking the session code.") } as EditCommentActivity
        // The empty body goes to the server first. The app toasts the server's rejection, and the
        // wait ends on that message's suffix.
        editor.findViewById<EditText>(R.id.editComment).setText("")
        shadowOf(editor).clickMenuItem(R.id.done_action)
        SignedIn.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast().orEmpty().endsWith("Comment body can not be empty!") }
        editor.findViewById<EditText>(R.id.editComment).setText("Seen again, twice.")
        shadowOf(editor).clickMenuItem(R.id.done_action)
        // The edited comment is the last one in the list, so its body is compared there.
        SignedIn.waitFor("the comment edited") { comments.last().body == "Seen again, twice." }
        // back settles the rows, so the edited text can be found as a row before it is clicked
        // again.
        back(screen, editor)
        val again = follow(screen) { clickRow(screen, "Seen again, twice.") } as EditCommentActivity
        again.findViewById<Button>(R.id.comment_delete).performClick()
        // Only the pre-existing comment remains.
        SignedIn.waitFor("the comment deleted") { comments.size == 1 }
    }

    @Test
    fun approvesAServiceDeskRequest() {
        // The first seeded issue that has approvals. The screen shows exactly the text "1 approval
        // pending".
        val key = server.data.issues.first { it.approvals.isNotEmpty() }.key
        val screen = open(key)
        assertTrue(shown(screen).contains("1 approval pending"))
        screen.findViewById<View>(R.id.approve).performClick()
        // Idles one second of main-looper time, so the click's posted work runs before the server
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        SignedIn.waitFor("the approval stored") { server.data.issue(key)!!.approvals.single().finalDecision == "approved" }
    }

    @Test
    fun declinesAServiceDeskRequest() {
        val key = server.data.issues.first { it.approvals.isNotEmpty() }.key
        val screen = open(key)
        screen.findViewById<View>(R.id.decline).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The screen must drop the pending text first. Only then is the stored decision read.
        SignedIn.waitFor("the declined approval shown") { !shown(screen).contains("1 approval pending") }
        assertEquals("declined", server.data.issue(key)!!.approvals.single().finalDecision)
    }

    @Test
    fun showsTheSlasOfARequestFromItsQueueAndChangesItsType() {
        // Reaches the request the way a user would: Help Desk's project details, its Queues tab,
        // the All open queue, and from the queue's search results the request.
        val details = net.obrino.jiraconnectandroid.project.Views.projectDetails("Help Desk")
        net.obrino.jiraconnectandroid.project.Views.tab(details, "Queues")
        net.obrino.jiraconnectandroid.project.Views.clickText(details, "All open")
        val queue = net.obrino.jiraconnectandroid.project.Views.next(details, net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity::class.java)
        val screen = follow(queue) { net.obrino.jiraconnectandroid.project.Views.clickText(queue, "Cannot reach the VPN") } as IssueDetailActivity
        settle(screen)
        // The SLA row's text starts with the SLA's name. The request type row shows Get IT help.
        assertTrue(shown(screen).toString(), shown(screen).any { it.startsWith("Time to first response") })
        assertTrue(shown(screen).toString(), shown(screen).contains("Get IT help"))
        val types = follow(screen) { clickRow(screen, screen.getString(R.string.request_type)) }
        IssueFieldsJobTest.pick(types, "Request new hardware")
        back(screen, types)
        // The stub stores the picked type's id, not its name.
        SignedIn.waitFor("the request type changed") { server.data.issues.first { it.summary == "Cannot reach the VPN" }.requestType == "2" }
        SignedIn.waitFor("the new request type shown") { shown(screen).contains("Request new hardware") }
    }

    /** The web view of rendered issue HTML (a comment, a description) loads an image from the account's server with its headers, and one from another server without them. */
    @Test
    fun issueHtmlSendsTheAccountsHeadersOnlyToItsServer() {
        // Collects the Authorization header of each request that reaches the second server, or
        // null when there is none.
        val authorizations = mutableListOf<String?>()
        // Port 0 lets the system pick a free loopback port, read back through other.address.port.
        val other = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Answers 200 with a length of -1, meaning no body.
        other.createContext("/") { authorizations += it.requestHeaders.getFirst("Authorization"); it.sendResponseHeaders(200, -1); it.close() }
        other.start()
        val client = MyWebViewClient(MyApplication.getCurrentAccount())
        // Calls the client's interceptor directly with a minimal GET request that carries no
        // headers of its own.
        fun load(url: String) = client.shouldInterceptRequest(WebView(SignedIn.app), object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        try {
            // The intercepted response's body must hold the signed-in user's email. That means the
            // account's own server answered the request.
            assertTrue(load(server.url + "/rest/api/2/myself").data.reader().readText().contains("admin@example.com"))
            load("http://127.0.0.1:${other.address.port}/logo.png")
            // Exactly one request reached the other server, and it had no Authorization header.
            assertEquals(1, authorizations.size)
            assertNull(authorizations.single())
        } finally {
            // Stops the extra server even when an assertion fails.
            other.stop(0)
        }
    }

    companion object {
        /** Signs in, with the device online. */
        fun signIn(server: StubServer) {
            // Gives the active network the internet capability, so the app sees the device as
            // online.
            val connectivity = SignedIn.app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            SignedIn.account(server)
        }

        fun open(key: String): IssueDetailActivity {
            // The key travels as the issueKey extra, the way the app's navigation sends it.
            val intent = Intent(ApplicationProvider.getApplicationContext(), IssueDetailActivity::class.java).putExtra("issueKey", key)
            // setup runs create, start and resume, and settle waits for the loaded rows.
            val screen = Robolectric.buildActivity(IssueDetailActivity::class.java, intent).setup().get()
            settle(screen)
            return screen
        }

        /** Waits for the full issue's rows: some rows, and no change for half a second. */
        fun settle(screen: IssueDetailActivity) {
            // Counts are read from the adapter. A missing adapter counts as zero rows.
            val list = screen.findViewById<RecyclerView>(R.id.list)
            val counts = mutableListOf<Int>()
            var stable = 0
            try {
                SignedIn.waitFor("the issue's rows") {
                    val count = list.adapter?.itemCount ?: 0
                    // stable counts consecutive polls with the same count above 5. For example,
                    // counts 0, 3, 8, 8 give stable 0, 0, 0, 1. It passes at 16, which is 17 equal
                    // polls about 30 ms apart, or roughly half a second.
                    if (count == counts.lastOrNull() && count > 5) stable++ else stable = 0
                    counts += count
                    Thread.sleep(30)
                    stable > 15
                }
            } catch (e: IllegalStateException) {
                // Turns the wait's IllegalStateException into an AssertionError. The message lists
                // the distinct counts seen and the latest toast.
                throw AssertionError("row counts " + counts.distinct() + " toast " + ShadowToast.getTextOfLatestToast(), e)
            }
        }

        /** Every text the list shows, laid out in full (a tall window). */
        fun shown(screen: IssueDetailActivity): List<String> {
            val list = screen.findViewById<RecyclerView>(R.id.list)
            fun layOut() {
                // A window 40000 pixels tall lets the RecyclerView bind every row at once, not
                // only the rows on the first screen.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 40000)
            }
            layOut()
            // Ten rounds of sleeping and idling let the bound rows' posted work and background
            // results land. The second layout then picks up rows that changed size or count.
            repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            layOut()
            return mutableListOf<String>().also { collect(list, it) }
        }


        /** Runs the action and starts the activity it opened, with the intent the app sent. */
        fun follow(from: android.app.Activity, action: () -> Unit): android.app.Activity {
            action()
            var intent: Intent? = null
            // nextStartedActivity consumes the recorded intent, so each follow takes the next
            // screen only once.
            SignedIn.waitFor("the next screen") { intent = shadowOf(from).nextStartedActivity; intent != null }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<android.app.Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Hands the finished child's result back to the screen that started it, and waits for the screen's rows. */
        fun back(screen: IssueDetailActivity, child: android.app.Activity) {
            // A child that never finishes makes the wait fail, and no result is delivered.
            SignedIn.waitFor("the child screen done") { child.isFinishing }
            // Delivers the child's result code and data as if the system returned them. The screen
            // then reloads, which settle waits for.
            shadowOf(screen).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            settle(screen)
        }

        /** Picks an item of the screen's options menu. */
        fun menu(screen: IssueDetailActivity, id: Int) {
            // A standalone menu is created and prepared the way the screen would do it. The
            // enabled check therefore sees the screen's own state for that item.
            val menu = androidx.appcompat.view.menu.MenuBuilder(screen)
            screen.onCreateOptionsMenu(menu)
            screen.onPrepareOptionsMenu(menu)
            val item = menu.findItem(id)
            assertTrue(item.isEnabled)
            screen.onOptionsItemSelected(item)
        }

        /** The list row that shows the text. */
        fun row(screen: IssueDetailActivity, text: String): View {
            val list = screen.findViewById<RecyclerView>(R.id.list)
            // shown lays out every row, so childCount covers the whole list and not only the first
            // screen of rows.
            shown(screen)
            // The first row whose subtree has a TextView with exactly the text, after trimming. It
            // throws when there is no such row.
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { row -> views(row).any { it is TextView && it.text.toString().trim() == text } }
        }

        fun clickRow(screen: IssueDetailActivity, text: String) = row(screen, text).performClick()

        /**
         * Lists the view and all its descendants in pre-order, parents before their children.
         */
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        private fun collect(view: View, into: MutableList<String>) {
            // A view that is not visible is skipped along with its whole subtree, so texts in
            // hidden sections are left out.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
        }
    }
}
