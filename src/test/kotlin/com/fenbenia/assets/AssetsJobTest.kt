package com.fenbenia.assets

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.fenbenia.testing.Compose
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import net.obrino.jiraconnectandroid.home.HomeScreen
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Jobs K1-K6: the Home Assets tile, the schema, type and object lists, an asset's screens, the QR scan. */
@RunWith(RobolectricTestRunner::class)
class AssetsJobTest {
    private val server = StubServer().start()

    @Before
    fun signIn() {
        Compose.install()
        SignedIn.account(server)
        // as a device does at the process start: the manifest's provider that sets up ML Kit (Robolectric starts
        // none; its context lives for the whole JVM)
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    /** Home, a tile, and the intent of the screen the app starts for it. */
    private fun tapTile(name: String): Pair<Activity, Intent> {
        val home = HomeScreen.start()
        HomeScreen.tap(HomeScreen.list(home, net.obrino.shortcuts.R.id.horizontal_list), name)
        return home to started()
    }

    private fun started(): Intent {
        var next: Intent? = null
        SignedIn.waitFor("the next screen") { next = shadowOf(SignedIn.app).nextStartedActivity; next != null }
        return next!!
    }

    private fun open(intent: Intent): AssetsActivity = Robolectric.buildActivity(AssetsActivity::class.java, intent).setup().get()

    /** The Assets tile, the schema, then the Laptop type under Hardware. */
    private fun openLaptops() = open(tapTile("Assets").second).also {
        Compose.click("IT Assets")
        Compose.click("chevron_down")
        Compose.click("Laptop", exact = true)
        Compose.waitFor("MacBook 14")
    }

    /** A finger pulls the screen down from the node showing [text], as for a pull to refresh. */
    private fun pullDown(activity: Activity, text: String) {
        val at = Compose.waitFor(text, exact = true).boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y + i * 40f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        Compose.settle()
    }

    private fun openMacBook() {
        openLaptops()
        Compose.click("MacBook 14", exact = true)
        Compose.waitFor("SN-100")
    }

    /** The unlabelled icons in the top bar: the list's create icon (its search icon is described "Create"), the editor's done icon. */
    private fun barIcons(): List<SemanticsNode> {
        val bar = Compose.waitFor("navigate back").boundsInRoot
        return Compose.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && Compose.text(it).isEmpty() &&
            it.boundsInRoot.center.y in bar.top..bar.bottom }
    }

    private fun clickBarIcon() = Compose.click(barIcons().single())

    private fun value(assetKey: String, attribute: String) = server.data.assets.first { it.key == assetKey }
        .let { a -> a.values[server.data.attributesOf(a.type).first { it.name == attribute }.id] }

    /** Waits until only [screen] shows (the screen before it has left) with [new] and no longer [old]. */
    private fun shownInstead(screen: String, old: String, new: String) = Compose.waitUntil("'$new' instead of '$old'") {
        Compose.find(screen, exact = true) != null && Compose.find(old, exact = true) == null && Compose.find(new, exact = true) != null
    }

    /** The details' Edit action, then the editor loaded with the asset's values (the details, with its key, gone). */
    private fun openEditor() {
        openMacBook()
        Compose.click("Edit", exact = true)
        shownInstead("SN-100", "ITA-1", "SN-100")
    }

    /** Opens the value's field, types the new one, and waits until the field closes with it (the value is applied). */
    private fun typeValue(old: String, new: String) {
        Compose.click(old, exact = true)
        Compose.type(old, new)
        applied(new)
    }

    private fun applied(value: String) = Compose.waitUntil("'$value' applied") {
        Compose.nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null } && Compose.find(value, exact = true) != null
    }

    /** Back on the details (its key shown): the attribute's row, below the first rows, comes to show the new value (the
     *  details may show the asset they held before the server's answer). */
    private fun detailsShow(attribute: String, value: String) {
        Compose.waitUntil("the details instead of the editor") { Compose.find("ITA-1", exact = true) != null && barIcons().isEmpty() }
        Compose.scrollTo(attribute)
        Compose.waitFor(value)
    }

    @Test
    fun browsesSchemasTypesAndObjects() {
        open(tapTile("Assets").second)
        Compose.near("IT Assets", "(ITA)")
        Compose.near("IT Assets", "3") // its objects
        Compose.click("IT Assets")
        Compose.click("chevron_down") // Hardware's subtypes
        Compose.waitFor("Server", exact = true)
        Compose.click("Laptop", exact = true)
        Compose.waitFor("ThinkPad X1")
        assertEquals(listOf("MacBook 14", "ThinkPad X1"), Compose.texts().filter { it in listOf("MacBook 14", "ThinkPad X1", "db-01") })
    }

    /** Pulling the object list down shows its objects as the server has them now. */
    @Test
    fun pullingTheObjectListDownReloadsIt() {
        val screen = openLaptops()
        val macBook = server.data.assets.first { it.key == "ITA-1" }
        macBook.values[server.data.attributesOf(macBook.type).first { it.name == "Name" }.id] = listOf("MacBook 16")
        pullDown(screen, "MacBook 14")
        Compose.waitFor("MacBook 16")
    }

    @Test
    fun showsAttributesAttachmentsAndLinkedIssues() {
        openMacBook()
        Compose.near("Serial", "SN-100")
        Compose.near("RAM (GB)", "16")
        Compose.scrollTo("invoice.pdf")
        Compose.scrollTo("DEMO-1")
        Compose.waitFor("Login fails with an expired session")
    }

    @Test
    fun editsAnAttributeValue() {
        openEditor()
        typeValue("SN-100", "SN-999")
        clickBarIcon()
        shownInstead("ITA-1", "SN-100", "SN-999")
        assertEquals(listOf("SN-999"), value("ITA-1", "Serial"))
    }

    @Test
    fun editsABooleanValue() {
        openEditor()
        Compose.click("True", exact = true) // opens the sheet of choices
        Compose.click("False", exact = true)
        clickBarIcon()
        shownInstead("ITA-1", "True", "False")
        assertEquals(listOf("false"), value("ITA-1", "In use"))
    }

    /** A select attribute: its options come from the server. */
    @Test
    fun editsASelectValue() {
        openEditor()
        Compose.click(Compose.scrollTo("Silver")) // opens the sheet of options
        Compose.click("Space Grey", exact = true)
        clickBarIcon()
        detailsShow("Colour", "Space Grey")
        assertEquals(listOf("Space Grey"), value("ITA-1", "Colour"))
    }

    /** A status attribute: a picker of the server's status types; the details show the picked one's name. */
    @Test
    fun editsAStatusValue() {
        openEditor()
        Compose.click(Compose.scrollTo("Active"))
        Compose.click("IN REPAIR", exact = true)
        clickBarIcon()
        detailsShow("State", "In repair")
        assertEquals(listOf("2"), value("ITA-1", "State"))
    }

    /** A plain date, then a date-time (its date step, then its time step, the value's time kept) in the same editor: the second
     *  sheet opens on its own value and sets its own attribute. */
    @Test
    fun editsTwoDateValuesInOneSession() {
        openEditor()
        Compose.click(Compose.scrollTo("Jan 10, 2025"))
        Compose.click("Friday, January 17, 2025", exact = true)
        Compose.click("Done", exact = true)
        Compose.click(Compose.scrollTo("Mar 15, 2026"))
        Compose.click("Saturday, March 21, 2026", exact = true)
        Compose.click("Next", exact = true)
        Compose.waitFor("Select hour")
        Compose.click("Done", exact = true)
        clickBarIcon()
        Compose.waitUntil("the details instead of the editor") { Compose.find("Edit", exact = true) != null && barIcons().isEmpty() }
        Compose.scrollTo("Audited")
        Compose.waitFor("Mar 21, 2026")
        Compose.scrollTo("Purchased")
        Compose.waitFor("Jan 17, 2025")
        assertEquals(listOf("2025-01-17"), value("ITA-1", "Purchased"))
        assertEquals(listOf("2026-03-21T10:30:00.000Z"), value("ITA-1", "Audited"))
    }

    /** The server refuses the value; the editor shows its message and the asset keeps its value. */
    @Test
    fun aWrongNumberIsRefusedWithTheServersMessage() {
        openEditor()
        typeValue("16", "lots")
        clickBarIcon()
        Compose.waitUntil("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("• RAM (GB) must be a number", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("16"), value("ITA-1", "RAM (GB)"))
    }

    @Test
    fun createsAnAssetOfAType() {
        openLaptops()
        clickBarIcon()
        shownInstead("Create Object", "ThinkPad X1", "Name")
        Compose.click("Name", exact = true)
        Compose.typeBelow("Name", "Dell XPS")
        applied("Dell XPS")
        Compose.click("RAM (GB)", exact = true)
        Compose.typeBelow("RAM (GB)", "8")
        applied("8")
        clickBarIcon()
        shownInstead("ThinkPad X1", "Create Object", "Dell XPS") // in the list
        val created = server.data.assets.last()
        assertEquals("Laptop" to "Dell XPS", created.type.name to server.data.label(created))
        assertEquals(listOf("8"), value(created.key, "RAM (GB)"))
    }

    /** The Home tile starts the scanner; the scanned text comes back where the scanner returns it. */
    @Test
    fun scannedQrCodeOpensTheAsset() {
        val (home, scanner) = tapTile("Text scan")
        assertEquals("net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity", scanner.component!!.className)
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("result", "${server.url}/secure/ShowObject.jspa?id=2"))
        open(started())
        Compose.waitFor("ThinkPad X1")
        Compose.near("Serial", "SN-200")
    }

    /** A scanned code whose reference is not an asset's (plain text, not Base64): no asset opens, Home stays. */
    @Test
    fun scannedCodeWithAForeignReferenceOpensNoAsset() {
        val (home, scanner) = tapTile("Text scan")
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("result", "https://shop.example/order?reference=A-1001"))
        Compose.settle()
        assertNull(shadowOf(SignedIn.app).nextStartedActivity)
        assertEquals(false, home.isFinishing)
    }
}
