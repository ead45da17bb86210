package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import net.obrino.jiraconnectandroid.app.FenbeNiaApp
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer

/**
 * Job A1 from the program's start (FenbeNiaApp, the launcher SplashActivity): a first run goes to the login form.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        ShadowSettings.setCanDrawOverlays(true)
        // a device without managed configuration: no restrictions
        val restrictions = ApplicationProvider.getApplicationContext<FenbeNiaApp>().getSystemService(RestrictionsManager::class.java)
        shadowOf(restrictions).setApplicationRestrictions(Bundle())
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun coldStartWithoutAccountsOpensTheLoginForm() {
        val app = ApplicationProvider.getApplicationContext<FenbeNiaApp>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        waitFor("the next screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(SingleAccountLoginActivity::class.java.name, next!!.component!!.className)
    }
}
