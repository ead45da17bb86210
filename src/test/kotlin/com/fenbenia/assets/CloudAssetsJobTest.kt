package com.fenbenia.assets

import android.content.Intent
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
import stubserver.StubServer

/** The cloud-only branches of K1, K3 (a cloud site has no editor: one value changes in place) and K5: an account on the cloud site, the Assets screens over the cloud gateway. */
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

    /** Home's Assets tile, then the screen the app starts for it. */
    private fun openAssets(): AssetsActivity {
        val home = HomeScreen.start()
        HomeScreen.tap(HomeScreen.list(home, net.obrino.shortcuts.R.id.horizontal_list), "Assets")
        var next: Intent? = null
        SignedIn.waitFor("the next screen") { next = shadowOf(SignedIn.app).nextStartedActivity; next != null }
        return Robolectric.buildActivity(AssetsActivity::class.java, next).setup().get()
    }

    /** The details' activity action (a cloud site's), the asset's activity, then a new comment, stored and shown back. */
    @Test
    fun addsACommentToAnAssetsActivity() {
        val screen = openAssets()
        Compose.click("IT Assets")
        Compose.click("chevron_down")
        Compose.click("Laptop", exact = true)
        Compose.click("MacBook 14", exact = true)
        Compose.click("open Activity stream")
        Compose.type("Aaa...", "Battery replaced")
        Compose.click("Done", exact = true)
        // the comment's rich text shows in a text view of a list row (laid out when the screen is measured)
        Compose.waitUntil("the comment") { Compose.nodes().isNotEmpty() && "Battery replaced" in HomeScreen.texts(screen.window.decorView) }
        val macBook = server.data.assets.first { it.key == "ITA-1" }
        assertEquals("admin", macBook.comments.single().first.name)
        assertTrue(macBook.comments.single().second.toString(), "Battery replaced" in macBook.comments.single().second.toString())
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

    /** The picker lists the referenced type's objects by AQL over the cloud gateway; the pick changes that one value. */
    @Test
    fun editsAReferenceInPlace() {
        openDesk()
        // the row takes clicks once the site's Assets config (edit rights) is in; the list may come back to its top then
        Compose.waitUntil("the Room picker") {
            Compose.scrollTo("Room 1")
            Compose.find("Room", exact = true)?.let { runCatching { Compose.click(it) } }
            Compose.find("Room 2", exact = true) != null
        }
        Compose.click("Room 2", exact = true)
        Compose.waitUntil("'Room 2' stored") { AssetReferenceEditJobTest.value(server, "Room") == listOf("OFF-5") }
        // the row and the outbound references show the new one; the picker's list, both
        fun shown(text: String) = Compose.nodes().count { Compose.text(it) == text }
        Compose.waitUntil("'Room 2' shown") { shown("Room 2") == 3 && shown("Room 1") == 1 }
    }
}
