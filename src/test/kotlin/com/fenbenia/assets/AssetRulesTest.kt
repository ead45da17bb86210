/*
 * Builds the server and cloud create bodies from attribute values, and parses scanned QR texts
 * into a workspace id and an object id. The context CoreApp exposes is set to the test application
 * before each test.
 */
package com.fenbenia.assets

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.fenbenia.assets.external.AssetsQrCodeInteractorImpl
import com.fenbenia.assets.repository.assets.remote.api.CreateAssetCloudBody
import com.fenbenia.assets.repository.assets.remote.api.CreateAssetServerBody
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor.AssetScannerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Creating an asset (job K4) and opening one from a scanned QR code (job K6). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetRulesTest {

    @Before
    fun setUp() {
        CoreApp.context = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun createBodiesDropNullValuesAndServerIdsFallBackToMinusOne() {
        val values = mapOf("12" to listOf("a", null), "x" to listOf("b"), "7" to listOf<String?>(null))

        // The keys "12" and "7" become numeric ids, while the non-numeric "x" becomes -1. Null
        // values are dropped, so "7", which holds only null, gets an empty list, and the key order
        // is kept.
        val server = CreateAssetServerBody.build(Identifier("5"), values)
        assertEquals(5, server.objectTypeId)
        assertEquals(listOf(12, -1, 7), server.attributes.map { it.objectTypeAttributeId })
        assertEquals(listOf(listOf("a"), listOf("b"), emptyList()), server.attributes.map { a -> a.objectAttributeValues.map { it.value } })

        // The cloud body keeps the ids as strings, "x" included.
        val cloud = CreateAssetCloudBody.build(Identifier("type-1"), values)
        assertEquals("type-1", cloud.objectTypeId)
        assertEquals(listOf("12", "x", "7"), cloud.attributes.map { it.objectTypeAttributeId })
        assertEquals(listOf(listOf("a"), listOf("b"), emptyList()), cloud.attributes.map { a -> a.objectAttributeValues.map { it.value } })
    }

    @Test
    fun scannedReferenceAndShowObjectUrlsGiveTheAsset() {
        val parser = AssetsQrCodeInteractorImpl()
        // NO_WRAP keeps the Base64 free of line breaks inside the query. The decoded reference
        // gives workspace "ws-1" and object "42".
        val reference = Base64.encodeToString("ari:cloud:cmdb::object/ws-1/42".toByteArray(), Base64.NO_WRAP)

        assertEquals(AssetScannerResult("ws-1", "42"), parser.parseScanningResult("https://site.example/x?reference=$reference"))
        // A ShowObject.jspa link carries no workspace, only the id from its query.
        assertEquals(AssetScannerResult(null, "7"), parser.parseScanningResult("https://server.example/secure/ShowObject.jspa?id=7"))
    }

    @Test
    fun unreadableScansGiveNoAsset() {
        val parser = AssetsQrCodeInteractorImpl()
        // When the decoded reference has no slash, no object id can be split off, so the scan
        // gives no asset.
        val badReference = Base64.encodeToString("no-slash".toByteArray(), Base64.NO_WRAP)

        assertNull(parser.parseScanningResult(null))
        assertNull(parser.parseScanningResult("https://site.example/x?reference=$badReference"))
        assertNull(parser.parseScanningResult("https://server.example/secure/ShowObject.jspa"))
        assertNull(parser.parseScanningResult("plain text"))
    }
}
