package com.fenbenia.assets

import com.fenbenia.assets.AssetReferenceEditJobTest.Companion.openDesk
import com.fenbenia.testing.Compose
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import net.obrino.jiraconnectandroid.testing.Cloud
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The cloud-only branch of K3: a cloud site has no editor, the details change one value in place. */
@RunWith(RobolectricTestRunner::class)
class CloudAssetEditJobTest {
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
