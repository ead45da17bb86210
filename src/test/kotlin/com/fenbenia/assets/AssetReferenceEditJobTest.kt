package com.fenbenia.assets

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.fenbenia.testing.Compose
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import net.obrino.jiraconnectandroid.home.HomeScreen
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job K3 for the picker kinds: an asset's user, group, project, object reference and Bitbucket repository values, each picked from the
 *  server's list. */
@RunWith(RobolectricTestRunner::class)
class AssetReferenceEditJobTest {
    private val server = StubServer().start()

    @Before
    fun setUp() {
        Compose.install()
        // the manifest's ML Kit provider, which Robolectric does not start (see AssetsJobTest)
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    /** On a server site: the details' Edit action opens the editor. */
    private fun openEditor() {
        SignedIn.account(server)
        openDesk()
        Compose.click("Edit", exact = true)
        Compose.waitUntil("the editor") { Compose.find("OFF-6", exact = true) == null && Compose.find("John Doe") != null }
    }

    /** Opens the attribute's picker (its name: a reference's value opens that object), picks [new] (one value: the pick
     *  applies it), saves, and waits for the details showing it. */
    private fun pick(attribute: String, old: String, new: String) {
        openEditor()
        Compose.click(Compose.scrollTo(old).let { Compose.find(attribute, exact = true)!! })
        Compose.click(new, exact = true)
        Compose.waitUntil("'$new' in the editor, the picker closed") { Compose.find(old) == null && Compose.find(new, exact = true) != null }
        // the editor's done icon: the unlabelled one in the top bar
        val bar = Compose.waitFor("navigate back").boundsInRoot
        Compose.click(Compose.nodes().single { it.config.getOrNull(SemanticsActions.OnClick) != null && Compose.text(it).isEmpty() &&
            it.boundsInRoot.center.y in bar.top..bar.bottom })
        Compose.waitFor("OFF-6", exact = true)
        Compose.scrollTo(attribute)
        Compose.waitUntil("the details with '$new' instead of '$old'") { Compose.find(new) != null && Compose.find(old) == null }
    }

    private fun value(attribute: String) = value(server, attribute)

    @Test
    fun editsAUserValue() {
        pick("Owner", "John Doe", "Ada Admin")
        assertEquals(listOf("acc-admin"), value("Owner"))
    }

    @Test
    fun editsAGroupValue() {
        pick("Team", "jira-users", "jira-administrators")
        assertEquals(listOf("jira-administrators"), value("Team"))
    }

    @Test
    fun editsAProjectValue() {
        pick("Project", "Website", "Demo Project")
        assertEquals(listOf("10000"), value("Project"))
    }

    /** The picker lists the objects of the referenced type (found by IQL); the details show the picked one's label. */
    @Test
    fun editsAnObjectReference() {
        pick("Room", "Room 1", "Room 2")
        assertEquals(listOf("OFF-5"), value("Room"))
    }

    /** The picker lists the repositories of the Bitbucket site linked to Assets. */
    @Test
    fun editsABitbucketRepositoryValue() {
        pick("Repository", "web-app", "mobile-app")
        assertEquals(listOf("{b2}"), value("Repository"))
    }

    companion object {
        /** The Home Assets tile, the Office schema, its Desk type, then Desk A1's details. */
        fun openDesk() {
            HomeScreen.tap(HomeScreen.list(HomeScreen.start(), net.obrino.shortcuts.R.id.horizontal_list), "Assets")
            var next: Intent? = null
            SignedIn.waitFor("the assets screen") { next = shadowOf(SignedIn.app).nextStartedActivity; next != null }
            Robolectric.buildActivity(AssetsActivity::class.java, next).setup()
            Compose.click("Office", exact = true)
            Compose.click("Desk", exact = true)
            Compose.click("Desk A1", exact = true)
            Compose.waitFor("OFF-6", exact = true)
        }

        /** What the server holds for Desk A1's attribute. */
        fun value(server: StubServer, attribute: String) = server.data.assets.first { it.key == "OFF-6" }
            .let { a -> a.values[server.data.attributesOf(a.type).first { it.name == attribute }.id] }
    }
}
