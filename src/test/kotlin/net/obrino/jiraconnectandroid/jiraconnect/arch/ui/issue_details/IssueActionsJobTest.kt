/*
 * Drives the issue screen's actions end to end under Robolectric against a stub server. Each test
 * opens an issue through the shared helpers of IssueDetailsJobTest, then acts on a menu item, a
 * people row or an attachment tile, and polls the stub server's in-memory data until the change
 * arrives. Robolectric only records the intents a screen starts. Child screens are therefore built
 * with follow, and their results are handed back with back or receiveResult. The companion's
 * watchJohnDoe and addJohnDoe are reused by the cloud variant of these tests, which passes in its
 * own server.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import android.Manifest
import android.content.DialogInterface
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import net.obrino.jiraconnectandroid.jiraconnect.AttachmentActivity
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.follow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.views
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity
import com.fenbenia.testing.Compose
import java.io.File
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.menu
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.open
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.row
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.signIn
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Jobs D10, D11, D13, D14, D15, D16: the actions of the issue screen's menu, of its people rows and of its attachments. */
@RunWith(RobolectricTestRunner::class)
class IssueActionsJobTest {

    /**
     * The server starts when the class is instantiated. JUnit builds one instance per test method,
     * so each test gets its own server with freshly seeded data.
     */
    private val server = StubServer().start()

    /**
     * Puts the device online and signs into this test's server. It must run before any screen is
     * opened.
     */
    @Before
    fun signIn() = signIn(server)

    @After
    fun stop() = server.stop()

    @Test
    fun votesFromThePeopleSection() {
        val screen = open("DEMO-1")
        // The Votes row's icon toggles the vote. The wait passes once the stub lists admin among
        // DEMO-1's voters.
        row(screen, screen.getString(R.string.votes_header)).findViewById<View>(R.id.icon).performClick()
        SignedIn.waitFor("the vote stored") { server.data.issue("DEMO-1")!!.voters.any { it.name == "admin" } }
    }

    @Test
    fun stopsWatchingFromTheMenu() {
        val screen = open("DEMO-1")
        // DEMO-1 starts with admin watching, so the watch item here toggles the watch off.
        menu(screen, R.id.action_watch)
        SignedIn.waitFor("the watch removed") { server.data.issue("DEMO-1")!!.watchers.none { it.name == "admin" } }
    }

    @Test
    fun addsAWatcherFromTheMenu() {
        val screen = open("DEMO-1")
        // follow returns the picker activity that the menu item started. addJohnDoe picks a user
        // there and checks the stored watchers.
        addJohnDoe(server, screen, follow(screen) { menu(screen, R.id.action_add_watchers) })
    }

    @Test
    fun addsAWatcherFromTheWatchersRow() = watchJohnDoe(server)

    @Test
    fun sharesTheIssueLink() {
        val screen = open("DEMO-1")
        menu(screen, R.id.action_share)
        // The share item starts a chooser that wraps an ACTION_SEND intent. The inner intent's
        // text is the issue's browse URL on this server, for example the server URL followed by
        // /browse/DEMO-1.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(server.url + "/browse/DEMO-1", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun deletesTheIssueWithItsSubtasks() {
        val screen = open("DEMO-1")
        // Delete asks for confirmation first. Only the dialog's positive button sends the delete.
        menu(screen, R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.waitFor("the issue deleted") { server.data.issue("DEMO-1") == null }
        // Once DEMO-1 is gone, no stored issue may still name it as parent, so its subtasks must
        // have been deleted with it.
        assertFalse(server.data.issues.any { it.parent?.key == "DEMO-1" })
    }

    @Test
    fun createsASubtaskFromTheMenu() {
        val screen = open("DEMO-1")
        // The sub-task item opens the create screen. The cast fails if it opens some other
        // activity.
        val create = follow(screen) { menu(screen, R.id.action_create_sub_task) } as CreateIssueActivity
        val content = create.findViewById<ViewGroup>(R.id.create_screen_content)
        // Finds the create form's row whose label text starts with the label and returns that
        // row's first EditText. Each try idles the main looper for 100 ms, because the form adds
        // its rows only after loading.
        fun input(label: String): EditText {
            var field: View? = null
            SignedIn.waitFor("the field $label") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                field = (0 until content.childCount).map { content.getChildAt(it) }
                    .firstOrNull { f -> views(f).any { it is TextView && it !is EditText && it.text.startsWith(label) } }
                field != null
            }
            return views(field!!).filterIsInstance<EditText>().first()
        }
        // The issue type input opens a picker. Its result is passed back with receiveResult,
        // because the picker was built as a separate activity.
        val picker = follow(create) { input(create.getString(R.string.issue_type)).performClick() }
        IssueFieldsJobTest.pick(picker, "Sub-task")
        shadowOf(create).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        input("Summary").setText("Check the token refresh on a tablet")
        // The FAB submits the form. The stored issue is then found by its summary, and its parent
        // must be DEMO-1.
        create.findViewById<View>(R.id.createFab).performClick()
        SignedIn.waitFor("the sub-task stored") { server.data.issues.any { it.summary == "Check the token refresh on a tablet" } }
        assertEquals("DEMO-1", server.data.issues.single { it.summary == "Check the token refresh on a tablet" }.parent?.key)
    }

    /** The attachments section's tiles, laid out as on a phone. */
    private fun attachmentTiles(screen: IssueDetailActivity): RecyclerView {
        // shown lays the outer list out in a tall window first, so the attachments section is
        // bound before its nested list is searched for.
        IssueDetailsJobTest.shown(screen)
        val outer = screen.findViewById<RecyclerView>(R.id.list)
        // The tiles are the only RecyclerView nested inside the outer list. single fails if there
        // are none or several.
        val tiles = IssueDetailsJobTest.views(outer).filterIsInstance<RecyclerView>().single { it !== outer }
        // An exact 1080 by 400 pixel measure and layout gives the tiles list children, so
        // getChildAt returns real tiles.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 1080, 400)
        return tiles
    }

    @Test
    fun attachesAFileFromTheAttachmentsSection() {
        val screen = open("DEMO-1")
        val tiles = attachmentTiles(screen)
        Compose.install()
        // Tile 0 opens the image selector, a Compose screen. Compose.install has to come before it
        // is shown.
        val selector = IssueDetailsJobTest.follow(screen) { tiles.getChildAt(0).performClick() } as ImageSelectorActivity
        Compose.click("Select media")
        // the system's media picker returns a file
        val file = File(selector.cacheDir, "trace.txt").apply { writeText("session expired at 10:02") }
        val media = shadowOf(selector).nextStartedActivityForResult
        // Feeds RESULT_OK with the file's Uri to the media request the selector started.
        shadowOf(selector).receiveResult(media.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // back returns the selector's result to the issue screen, which then uploads the file.
        IssueDetailsJobTest.back(screen, selector)
        SignedIn.waitFor("the attachment stored") {
            server.data.issue("DEMO-1")!!.attachments.any { it.filename == "trace.txt" && String(it.content) == "session expired at 10:02" }
        }
    }

    @Test
    fun reportsAPickedFileThatCannotBeRead() {
        val screen = open("DEMO-1")
        val tiles = attachmentTiles(screen)
        Compose.install()
        val selector = IssueDetailsJobTest.follow(screen) { tiles.getChildAt(0).performClick() } as ImageSelectorActivity
        Compose.click("Select media")
        // the picked file is gone before it is read
        val media = shadowOf(selector).nextStartedActivityForResult
        // No file is ever created at this path, so reading the picked Uri fails.
        shadowOf(selector).receiveResult(media.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(selector.cacheDir, "gone.txt"))))
        IssueDetailsJobTest.back(screen, selector)
        // The failed read shows the generic error toast instead of uploading.
        assertEquals(screen.getString(R.string.error_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun uploadsAPhotoTakenWhileTheAttachmentScreenTurned() {
        val screen = open("DEMO-1")
        menu(screen, R.id.action_attachments)
        // The attachment screen is built from the intent that the menu item started for a result.
        val attach = Robolectric.buildActivity(AttachmentActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup()
        // With the camera permission granted, the click goes straight to the camera intent and no
        // permission request is made.
        shadowOf(attach.get().application).grantPermissions(Manifest.permission.CAMERA)
        attach.get().findViewById<View>(R.id.cameraAction).performClick()
        // Idling runs the click's posted work, which starts the camera for a result.
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(attach.get()).nextStartedActivityForResult.intent
        // the camera stores the photo behind the Uri it was given, while the screen turns
        shadowOf(screen.contentResolver).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!, "jpeg bytes".byteInputStream())
        // recreate destroys the screen and builds a new instance. The result reaches only that new
        // instance, so the upload relies on what it kept across recreation.
        shadowOf(attach.recreate().get()).receiveResult(camera, Activity.RESULT_OK, null)
        SignedIn.waitFor("the photo stored") {
            // The photo is named photo_ followed by something and .jpg. Its content must be the
            // registered bytes.
            server.data.issue("DEMO-1")!!.attachments.any { it.filename.startsWith("photo_") && it.filename.endsWith(".jpg") && String(it.content) == "jpeg bytes" }
        }
    }

    @Test
    fun opensAnAttachmentFromTheAttachmentsSection() {
        // Adds a second attachment before the screen loads. Tile 0 opens the image selector in the
        // file-attach test, and tile 1 is bound below to reach this attachment.
        server.data.issue("DEMO-1")!!.attachments += stubserver.Attachment(server.data.nextId(), "trace.log", server.data.user("admin")!!, "text/plain", "token expired".toByteArray())
        val screen = open("DEMO-1")
        val tiles = attachmentTiles(screen)
        // the second tile, as the list binds it when scrolled to
        @Suppress("UNCHECKED_CAST")
        val adapter = tiles.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Clicking the bound holder downloads the attachment and then starts a viewer.
        adapter.createViewHolder(tiles, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }.itemView.performClick()
        var viewer: Intent? = null
        SignedIn.waitFor("the viewer") { viewer = shadowOf(screen).nextStartedActivity; viewer != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        assertEquals("text/plain", viewer!!.type)
        // The viewer's data Uri must read back the downloaded bytes, with the type text/plain.
        assertEquals("token expired", screen.contentResolver.openInputStream(viewer!!.data!!)!!.bufferedReader().readText())
    }

    @Test
    fun anAttachmentGoneFromTheServerOpensNoViewer() {
        val gone = stubserver.Attachment(server.data.nextId(), "trace.log", server.data.user("admin")!!, "text/plain", "token expired".toByteArray())
        server.data.issue("DEMO-1")!!.attachments += gone
        val screen = open("DEMO-1")
        val tiles = attachmentTiles(screen)
        // The attachment is removed after the screen has loaded. The tile still shows it, but its
        // download finds nothing on the server.
        server.data.issue("DEMO-1")!!.attachments -= gone
        // Baseline toast count. A larger count later means the download ended with a toast.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        @Suppress("UNCHECKED_CAST")
        val adapter = tiles.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(tiles, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }.itemView.performClick()
        // Waits for either outcome, a new toast or a started activity, without consuming the
        // intent. Then it asserts that no viewer was started.
        SignedIn.waitFor("the download's end") { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts || shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    companion object {
        /** DEMO-1's Watchers row opens the watchers picker, with Ada Admin watching. */
        fun watchJohnDoe(server: StubServer) {
            val screen = open("DEMO-1")
            // Clicking the Watchers row's container opens the watchers picker.
            addJohnDoe(server, screen, follow(screen) { row(screen, screen.getString(R.string.watchers_header)).findViewById<View>(R.id.container).performClick() })
        }

        /** John Doe picked in the watchers picker, and only he, joins Ada Admin as a watcher of DEMO-1. */
        fun addJohnDoe(server: StubServer, screen: IssueDetailActivity, picker: Activity) {
            IssueFieldsJobTest.pick(picker, "John Doe")
            // picker_done finishes the multi-select picker with its result.
            shadowOf(picker).clickMenuItem(R.id.picker_done)
            IssueDetailsJobTest.back(screen, picker)
            // Set equality means an extra watcher, or losing admin, keeps the wait from passing.
            SignedIn.waitFor("John Doe watching") { server.data.issue("DEMO-1")!!.watchers.map { it.name }.toSet() == setOf("admin", "jdoe") }
        }
    }
}
