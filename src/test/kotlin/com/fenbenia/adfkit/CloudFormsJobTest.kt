package com.fenbenia.adfkit

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.fenbenia.adfkit.details.FormsActivity
import com.fenbenia.testing.Compose
import com.sun.net.httpserver.HttpsServer
import java.io.File
import kotlinx.coroutines.job
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/**
 * Job L1 on a cloud site, signed in with an API token: the forms go through the forms API of the cloud
 * (gateway/api/jira/forms): the issue's forms listed, one filled in, saved and submitted, made external; one added from
 * the project's templates and deleted. The image question, which draws the issue's cloud attachments (the media store).
 */
@RunWith(RobolectricTestRunner::class)
class CloudFormsJobTest {

    private val server = StubServer().start()
    private lateinit var tls: HttpsServer

    @Before
    fun signIn() {
        tls = Cloud.listen(server)
        val connectivity = SignedIn.app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        Cloud.account(server)
        Compose.install()
    }

    @After
    fun stop() {
        tls.stop(0)
        server.stop()
    }

    @Test
    fun savesSubmitsAndSharesAFormThroughTheFormsApi() {
        val form = server.data.forms.first()
        val forms = openForm(form.issue.key)
        Compose.click("Edit", exact = true)
        Compose.type("Laptop", "Laptop and dock")
        Compose.click("Save", exact = true)
        SignedIn.waitFor("the answer stored") { form.answers.getAsJsonObject("1").get("text").asString == "Laptop and dock" }
        Compose.waitFor("Submit form")
        Compose.click("OK", exact = true)
        SignedIn.waitFor("the form locked") { form.status == "l" }
        loaded(forms)
        Compose.click("More", exact = true)
        Compose.click("Make form external", exact = true)
        SignedIn.waitFor("the form external") { form.visibility == "e" }
        assertEquals("l", form.status)
    }

    @Test
    fun addsAndDeletesAFormThroughTheFormsApi() {
        val issue = server.data.issue("DEMO-1")!!
        val screen = IssueDetailsJobTest.open(issue.key)
        FormsJobTest.addForm(screen, "Incident review")
        SignedIn.waitFor("the form added") { server.data.forms.any { it.issue == issue } }
        val form = server.data.forms.single { it.issue == issue }
        IssueDetailsJobTest.settle(screen)
        val forms = IssueDetailsJobTest.follow(screen) { IssueDetailsJobTest.clickRow(screen, "Incident review") } as FormsActivity
        loaded(forms)
        Compose.click("More", exact = true)
        Compose.click("Delete", exact = true)
        SignedIn.waitFor("the form deleted") { form !in server.data.forms }
    }

    @Test
    fun attachesAnImageInAnImageQuestion() {
        val form = server.data.forms.single { it.template.name == "Server check" }
        val forms = openForm(form.issue.key, form.template.name)
        Compose.click("Edit", exact = true)
        val selector = IssueDetailsJobTest.follow(forms) { Compose.click("+ Add attachment", exact = true) } as ImageSelectorActivity
        Compose.click("Select media")
        // the system's media picker returns a photo
        val photo = File(selector.cacheDir, "rack.png").apply { writeText("a photo of the rack") }
        val media = shadowOf(selector).nextStartedActivityForResult
        shadowOf(selector).receiveResult(media.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        SignedIn.waitFor("the selector done") { selector.isFinishing }
        shadowOf(forms).receiveResult(selector.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        // uploaded to the media store, then saved as the question's answer: the file becomes the issue's attachment
        Compose.waitUntil("the upload in the answer") { forms.viewModel.form.value?.state?.answers?.get("2")?.files?.isNotEmpty() == true }
        Compose.click("Save", exact = true)
        SignedIn.waitFor("the answer stored") { form.answers.has("2") }
        val attachment = form.issue.attachments.single { it.filename == "rack.png" }
        assertEquals("a photo of the rack", String(attachment.content))
        assertEquals(attachment.mediaId, form.answers.getAsJsonObject("2").getAsJsonArray("files")[0].asJsonObject.get("id").asString)
        // the question draws the issue's cloud attachments as the server lists them, named after the answer's files
        Compose.waitUntil("the attachments reloaded") { forms.viewModel.issueAttachments.value.any { (it as? AttachmentData.Cloud)?.fileId == attachment.mediaId } }
        Compose.waitFor("thumbnail rack.png")
    }

    private fun openForm(key: String, name: String = "Hardware request"): FormsActivity {
        val screen = IssueDetailsJobTest.open(key)
        return (IssueDetailsJobTest.follow(screen) { IssueDetailsJobTest.clickRow(screen, name) } as FormsActivity).also { loaded(it) }
    }

    private fun loaded(forms: FormsActivity) = Compose.waitUntil("the form loaded") {
        !forms.viewModel.isLoading.value && forms.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive }
    }
}
