package com.fenbenia.assets

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fenbenia.assets.AssetReferenceEditJobTest.Companion.openDesk
import com.fenbenia.testing.Compose
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import net.obrino.jiraconnectandroid.home.HomeScreen
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AssetsHandler
import stubserver.StubServer

/** The cloud-only branches of K1, K3 (a cloud site has no editor: values change in place), K4, K5 and K6: an account on the cloud site, the Assets screens over the cloud gateway. */
@RunWith(RobolectricTestRunner::class)
class CloudAssetsJobTest {
    private val server = StubServer().start()
    private val tls = Cloud.listen(server)

    @Before
    fun signIn() {
        Compose.install()
        Cloud.account(server)
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java)
    }

    @After
    fun stop() {
        tls.stop(0)
        server.stop()
    }

    private fun next(): Intent {
        var next: Intent? = null
        SignedIn.waitFor("the next screen") { next = shadowOf(SignedIn.app).nextStartedActivity; next != null }
        return next!!
    }

    /** Home's Assets tile, then the screen the app starts for it. */
    private fun openAssets(): AssetsActivity {
        HomeScreen.tap(HomeScreen.list(HomeScreen.start(), net.obrino.shortcuts.R.id.horizontal_list), "Assets")
        return Robolectric.buildActivity(AssetsActivity::class.java, next()).setup().get()
    }

    /** The IT Assets schema, its Laptop type, then the laptop's details. */
    private fun openLaptop(name: String) = openAssets().also {
        Compose.click("IT Assets")
        Compose.click("chevron_down")
        Compose.click("Laptop", exact = true)
        Compose.click(name, exact = true)
    }

    /** Opens the attribute's picker in place (the row takes clicks once the site's Assets config, with the edit rights, is in;
     *  the list may come back to its top then) and picks [new]. */
    private fun pickInPlace(attribute: String, shown: String, new: String) {
        Compose.waitUntil("the $attribute picker") {
            Compose.scrollTo(shown)
            Compose.find(attribute, exact = true)?.let { runCatching { Compose.click(it) } }
            Compose.find(new, exact = true) != null
        }
        Compose.click(new, exact = true)
    }

    /** The top bar's unlabelled icon: a list's create, the form's done. */
    private fun clickBarIcon() = Compose.waitFor("navigate back").boundsInRoot.let { bar -> Compose.click(Compose.nodes().single {
        it.config.getOrNull(SemanticsActions.OnClick) != null && Compose.text(it).isEmpty() && it.boundsInRoot.center.y in bar.top..bar.bottom }) }

    private fun value(key: String, attribute: String) = server.data.assets.first { it.key == key }
        .let { a -> a.values[server.data.attributesOf(a.type).first { it.name == attribute }.id] }

    /** The details' activity action (a cloud site's), the asset's activity, then a new comment, stored and shown back. */
    @Test
    fun addsACommentToAnAssetsActivity() {
        val screen = openLaptop("MacBook 14")
        Compose.click("open Activity stream")
        Compose.type("Aaa...", "Battery replaced")
        Compose.click("Done", exact = true)
        // the comment's rich text shows in a text view of a list row (laid out when the screen is measured)
        Compose.waitUntil("the comment") { Compose.nodes().isNotEmpty() && "Battery replaced" in HomeScreen.texts(screen.window.decorView) }
        val macBook = server.data.assets.first { it.key == "ITA-1" }
        assertEquals("admin", macBook.comments.single().first.name)
        assertTrue(macBook.comments.single().second.toString(), "Battery replaced" in macBook.comments.single().second.toString())
    }

    /** Words typed where the caret is moved to, in the middle of the draft, go there. */
    @Test
    fun typesIntoTheMiddleOfADraftComment() {
        openLaptop("MacBook 14")
        Compose.click("open Activity stream")
        Compose.type("Aaa...", "Battery replaced")
        fun field() = Compose.nodes().single { it.config.getOrNull(SemanticsActions.SetSelection) != null }.config
        field()[SemanticsActions.SetSelection].action!!.invoke(7, 7, false)
        Compose.settle()
        field()[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(" pack"))
        Compose.settle()
        Compose.click("Done", exact = true)
        val macBook = server.data.assets.first { it.key == "ITA-1" }
        SignedIn.waitFor("the comment on the server") { macBook.comments.isNotEmpty() }
        assertTrue(macBook.comments.single().second.toString(), "Battery pack replaced" in macBook.comments.single().second.toString())
    }

    /** A cloud site shows each type's count of objects, its subtypes' included. */
    @Test
    fun showsTheCountsOfEachType() {
        openAssets()
        Compose.click("IT Assets")
        Compose.near("Hardware", "3")
        Compose.click("chevron_down")
        Compose.near("Laptop", "2")
    }

    /** K4: the Phone list's create icon, a name, a user and a status picked from the gateway's pickers; the object is created
     *  over the gateway, with the user's account id, and joins the list. */
    @Test
    fun createsAnAssetWithAStatusAndAUser() {
        openAssets()
        Compose.click("Office", exact = true)
        Compose.click("Phone", exact = true)
        clickBarIcon()
        Compose.click("Name", exact = true)
        Compose.typeBelow("Name", "Pixel 9")
        Compose.waitUntil("the name applied") { Compose.nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null } && Compose.find("Pixel 9") != null }
        Compose.click("Holder", exact = true)
        Compose.click("Ada Admin", exact = true)
        Compose.waitUntil("'Ada Admin' in the form, the picker closed") { Compose.find("John Doe") == null && Compose.find("Ada Admin", exact = true) != null }
        Compose.scrollTo("State")
        Compose.click("State", exact = true)
        Compose.click("IN REPAIR", exact = true)
        Compose.waitFor("In repair", exact = true)
        clickBarIcon()
        Compose.waitUntil("the list with Pixel 9") { Compose.find("Create Object") == null && Compose.find("Pixel 9", exact = true) != null }
        val created = server.data.assets.last()
        val values = server.data.attributesOf(created.type).associate { it.name to created.values[it.id] }
        assertEquals(listOf("Phone", "Pixel 9", listOf("2"), listOf("acc-admin")),
            listOf(created.type.name, server.data.label(created), values["State"], values["Holder"]))
    }

    /** The picker lists the referenced type's objects by AQL over the cloud gateway; the pick changes that one value. */
    @Test
    fun editsAReferenceInPlace() {
        openDesk()
        pickInPlace("Room", "Room 1", "Room 2")
        Compose.waitUntil("'Room 2' stored") { AssetReferenceEditJobTest.value(server, "Room") == listOf("OFF-5") }
        // the row shows the new one (the sheet stays up when the saved value's reload ends the row's hide)
        Compose.waitUntil("'Room 2' in the row") { Compose.texts().let { it.getOrNull(it.indexOf("Room") + 1) == "Room 2" } }
    }

    /** The ThinkPad has no state: the pick creates the value over the gateway; the row shows the status's name. */
    @Test
    fun setsAStatusOnAnEmptyAttributeInPlace() {
        openLaptop("ThinkPad X1")
        pickInPlace("State", "State", "IN REPAIR")
        SignedIn.waitFor("the status stored") { value("ITA-2", "State") == listOf("2") }
        Compose.waitFor("In repair", exact = true)
    }

    /** The repositories of the Bitbucket site linked to the workspace. */
    @Test
    fun picksABitbucketRepositoryInPlace() {
        openDesk()
        pickInPlace("Repository", "web-app", "mobile-app")
        SignedIn.waitFor("the repository stored") { value("OFF-6", "Repository") == listOf("{b2}") }
    }

    /** A select attribute's options, as the workspace lists them. */
    @Test
    fun picksASelectOptionInPlace() {
        openLaptop("MacBook 14")
        pickInPlace("Colour", "Silver", "Space Grey")
        SignedIn.waitFor("the option stored") { value("ITA-1", "Colour") == listOf("Space Grey") }
    }

    /** The Home scan tile; a cloud site's QR code carries the object's reference (workspace and id), which opens it. */
    @Test
    fun scannedObjectReferenceOpensTheAsset() {
        val home = HomeScreen.start()
        HomeScreen.tap(HomeScreen.list(home, net.obrino.shortcuts.R.id.horizontal_list), "Text scan")
        val scanner = next()
        val reference = Base64.encodeToString("ari:cloud:cmdb::object/${AssetsHandler.WORKSPACE}/2".toByteArray(), Base64.NO_WRAP)
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("result", "${Cloud.URL}/jira/assets/object/2?reference=$reference"))
        val assets = next()
        assertEquals(AssetsHandler.WORKSPACE, assets.getStringExtra("workspaceId"))
        Robolectric.buildActivity(AssetsActivity::class.java, assets).setup()
        Compose.waitFor("ThinkPad X1")
        Compose.near("Serial", "SN-200")
    }

    /** A cloud site's details offer no editor: the Serial field emptied in place and applied clears the value over the gateway. */
    @Test
    fun clearsAValueInPlace() {
        openLaptop("ThinkPad X1")
        Compose.waitUntil("the Serial field") {
            Compose.find("Serial", exact = true)?.let { runCatching { Compose.click(it) } }
            Compose.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null }
        }
        Compose.type("SN-200", "")
        Compose.click("Apply", exact = true)
        SignedIn.waitFor("the serial cleared") { value("ITA-2", "Serial") == null }
        Compose.waitUntil("'None' in the Serial row") { Compose.texts().let { it.getOrNull(it.indexOf("Serial") + 1) == "None" } }
    }

    /** The now empty Serial opened again and confirmed as it is (the keyboard's Done): the edit ends, the row shows None again. */
    @Test
    fun confirmingAnEmptyValueUnchangedEndsTheEdit() {
        clearsAValueInPlace()
        Compose.waitUntil("the Serial field") {
            Compose.find("Serial", exact = true)?.let { runCatching { Compose.click(it) } }
            Compose.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null }
        }
        Compose.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        Compose.waitUntil("'None' in the Serial row again") { Compose.texts().let { it.getOrNull(it.indexOf("Serial") + 1) == "None" } }
        assertEquals(null, value("ITA-2", "Serial"))
    }
}
