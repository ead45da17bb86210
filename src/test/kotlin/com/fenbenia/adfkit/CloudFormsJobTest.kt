package com.fenbenia.adfkit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.fenbenia.adfkit.details.FormsActivity
import com.fenbenia.testing.Compose
import com.sun.net.httpserver.HttpsServer
import java.io.File
import kotlinx.coroutines.job
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.IssueForm
import stubserver.StubServer

/**
 * Job L1 on a cloud site, signed in with an API token: the forms go through the forms API of the cloud
 * (gateway/api/jira/forms): the issue's forms listed, one filled in, saved and submitted, made external; one added from
 * the project's templates and deleted. The image question, which draws the issue's cloud attachments (the media store).
 * Signed in on the web instead (the site's session cookies), through the gateway's proforma paths: one added, saved, submitted.
 * The pickers: a user question's users by account id, an Assets question's objects.
 */
@RunWith(RobolectricTestRunner::class)
class CloudFormsJobTest {

    private val server = StubServer().start()
    private lateinit var tls: HttpsServer

    @Before
    fun online() {
        tls = Cloud.listen(server)
        StartJobTest.online()
    }

    private fun signIn(authType: Int = Account.API_KEY) {
        Cloud.account(server, authType = authType)
        Compose.install()
    }

    @After
    fun stop() {
        tls.stop(0)
        server.stop()
    }

    @Test
    fun savesSubmitsAndSharesAFormThroughTheFormsApi() {
        signIn()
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
        signIn()
        val form = addAndOpen("Incident review").first
        Compose.click("More", exact = true)
        Compose.click("Delete", exact = true)
        SignedIn.waitFor("the form deleted") { form !in server.data.forms }
    }

    @Test
    fun attachesAnImageInAnImageQuestion() {
        signIn()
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

    @Test
    fun addsSavesAndSubmitsAFormThroughTheGatewayAfterAWebSignIn() {
        signIn(Account.SSO) // signed in on the web, no API token: the session's cookies, the gateway's proforma paths
        val (form, forms) = addAndOpen("Hardware request")
        Compose.click("Edit", exact = true)
        Compose.typeBelow("Item", "Laptop and dock")
        Compose.click("Save", exact = true)
        SignedIn.waitFor("the answer stored") { form.answers.getAsJsonObject("1")?.get("text")?.asString == "Laptop and dock" }
        Compose.waitFor("Submit form")
        Compose.click("OK", exact = true)
        SignedIn.waitFor("the form locked") { form.status == "l" }
        loaded(forms)
        assertTrue(Compose.texts().toString(), "Laptop and dock" in Compose.texts())
    }

    /** A cloud site's users are searched by query; the answer names the picked one by account id. */
    @Test
    fun answersAUserQuestionByAccountId() {
        signIn()
        val form = server.data.forms.first()
        openForm(form.issue.key)
        Compose.click("Edit", exact = true)
        Compose.click(Compose.near("Approver", "chevron_down"))
        Compose.click("John Doe", exact = true)
        Compose.click("Save", exact = true)
        SignedIn.waitFor("the answer stored") { form.answers.has("5") }
        assertEquals("""{"users":[{"id":"${server.data.user("jdoe")!!.accountId}","name":"John Doe"}]}""", form.answers.get("5").toString())
    }

    /** With an API token the Assets question's objects come from the field's autocomplete for token sessions. */
    @Test
    fun answersAnAssetsQuestion() {
        signIn()
        val form = server.data.forms.single { it.template.name == "Server check" }
        form.issue.assets["10701"] = mutableListOf(server.data.assets.first())
        openForm(form.issue.key, form.template.name)
        FormsJobTest.pickAServer(form)
    }

    /** DEMO-1's "Add form" row, the template picked, then the new form opened from the issue screen. */
    private fun addAndOpen(template: String): Pair<IssueForm, FormsActivity> {
        val issue = server.data.issue("DEMO-1")!!
        val screen = IssueDetailsJobTest.open(issue.key)
        FormsJobTest.addForm(screen, template)
        SignedIn.waitFor("the form added") { server.data.forms.any { it.issue == issue } }
        val form = server.data.forms.single { it.issue == issue }
        IssueDetailsJobTest.settle(screen)
        val forms = IssueDetailsJobTest.follow(screen) { IssueDetailsJobTest.clickRow(screen, template) } as FormsActivity
        loaded(forms)
        return form to forms
    }

    private fun openForm(key: String, name: String = "Hardware request"): FormsActivity {
        val screen = IssueDetailsJobTest.open(key)
        return (IssueDetailsJobTest.follow(screen) { IssueDetailsJobTest.clickRow(screen, name) } as FormsActivity).also { loaded(it) }
    }

    private fun loaded(forms: FormsActivity) = Compose.waitUntil("the form loaded") {
        !forms.viewModel.isLoading.value && forms.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive }
    }
}
