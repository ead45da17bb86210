/*
 * Round-trips a password through AESCrypt with the key from the KeyHelper singleton. It also
 * saves, reloads and deletes a client certificate through CertificateInteractor objects that share
 * one preferences file. Each interactor is new, so what it reports after load comes from the
 * preferences, not from the object that saved it.
 */
package net.obrino.jiraconnectandroid.core.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.scottyab.aescrypt.AESCrypt
import java.io.File
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.KeyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the login keeps for an account: its credentials, encrypted with the installation's key, and
 * the client certificate chosen for its server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CredentialStorageTest {

    private lateinit var context: Context

    /**
     * The context also goes into CoreApp.context, for code that reaches the app through that
     * field.
     */
    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        CoreApp.context = context
    }

    @Test
    fun credentialsEncryptedWithTheKeyDecryptWithItLater() {
        val key = KeyHelper.getInstance().authCredentialsKey
        val encrypted = AESCrypt.encrypt(key, "s3cret password")

        assertNotEquals("s3cret password", encrypted)
        // A second call returns the same key, which is what lets text encrypted now be decrypted
        // later.
        assertEquals(key, KeyHelper.getInstance().authCredentialsKey)
        assertEquals("s3cret password", AESCrypt.decrypt(KeyHelper.getInstance().authCredentialsKey, encrypted))
    }

    @Test
    fun certificateIsKeptPerServerUntilDeleted() {
        val prefs = context.getSharedPreferences("certs", Context.MODE_PRIVATE)
        val chosen = CertificateInteractor(prefs)
        chosen.path = "/sdcard/client.p12"
        chosen.pass = "pw"
        // The path and password are saved under this server URL only, so a load for another URL
        // finds no certificate.
        chosen.saveCertificate("https://a.example")

        val a = CertificateInteractor(prefs).apply { load("https://a.example") }
        val b = CertificateInteractor(prefs).apply { load("https://b.example") }
        assertTrue(a.hasCertificate())
        assertEquals("pw", a.pass)
        assertFalse(b.hasCertificate())

        a.deleteCertificate("https://a.example")
        // After the delete, a new load for the same URL finds neither a certificate nor its
        // password.
        val again = CertificateInteractor(prefs).apply { load("https://a.example") }
        assertFalse(again.hasCertificate())
        assertNull(again.pass)
    }

    @Test
    fun onlyAReadableKeyStoreIsAValidCertificate() {
        val junk = File(context.cacheDir, "junk.p12").apply { writeText("not a key store") }
        val interactor = CertificateInteractor(context.getSharedPreferences("certs", Context.MODE_PRIVATE))
        interactor.path = junk.path
        interactor.pass = "pw"

        // A file that exists but is not a readable key store fails, and so does a path with no
        // file behind it.
        assertFalse(interactor.isValidCertificate())
        interactor.path = File(context.cacheDir, "missing.p12").path
        assertFalse(interactor.isValidCertificate())
    }
}
