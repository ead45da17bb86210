package com.fenbenia.adfkit

import android.app.DownloadManager
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.fenbenia.adfkit.details.FormsActivity
import com.fenbenia.testing.Compose
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.job
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest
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
 * Job L1: an issue's forms, opened from the forms section of the issue screen: fill in, save and submit; add one from the
 * section's footer (the server refuses to submit it while a required question is unanswered, and the form screen says
 * why); reopen, change the visibility, delete; download as PDF and XLSX through the download manager; pick an Assets
 * object in a question linked to the issue's Assets field. (The image question: CloudFormsJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class FormsJobTest {

    private val server = StubServer().start()

    @Before
    fun signIn() {
        IssueDetailsJobTest.signIn(server)
        Compose.install()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun fillsInSavesAndSubmitsAForm() {
        val form = server.data.forms.first()
        openForm(form.issue.key)
        Compose.click("Edit", exact = true)
        Compose.type("Laptop", "Laptop and dock")
        Compose.typeBelow("Reason", "The old one broke")
        Compose.click(Compose.below("High") { Compose.text(it) == "Choice" })
        Compose.click(Compose.near("Needed by", "20"))
        val day = LocalDate.now().withDayOfMonth(1)
        Compose.click(day.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)))
        Compose.click("Done", exact = true)
        Compose.click("Close sheet") // the picker's Done leaves the sheet up
        Compose.click(Compose.near("Approver", "chevron_down"))
        Compose.click("John Doe", exact = true)
        Compose.click("Save", exact = true)
        SignedIn.waitFor("the answers stored") { form.answers.has("3") }
        assertEquals("""{"1":{"text":"Laptop and dock"},"2":{"choices":["2"]},"3":{"text":"The old one broke"},"4":{"date":"$day"},"5":{"users":[{"id":"jdoe","name":"John Doe"}]}}""",
            form.answers.toString().replace(Regex(""","time":"[0-9:]+""""), ""))
        // the app offers to submit the saved form; the template locks it on submit
        Compose.waitFor("Submit form")
        Compose.click("OK", exact = true)
        SignedIn.waitFor("the form locked") { form.status == "l" }
    }

    @Test
    fun addedFormRefusesSubmitWithARequiredAnswerMissing() {
        val issue = server.data.issue("DEMO-1")!!
        val screen = IssueDetailsJobTest.open(issue.key)
        addForm(screen, "Hardware request")
        SignedIn.waitFor("the form added") { server.data.forms.any { it.issue == issue } }
        IssueDetailsJobTest.settle(screen)
        // a second form added on the same screen is stored once
        addForm(screen, "Incident review")
        SignedIn.waitFor("the second form added") { server.data.forms.count { it.issue == issue } > 1 }
        IssueDetailsJobTest.settle(screen)
        assertEquals(listOf("Hardware request", "Incident review"), server.data.forms.filter { it.issue == issue }.map { it.template.name })
        loaded(IssueDetailsJobTest.follow(screen) { IssueDetailsJobTest.clickRow(screen, "Hardware request") } as FormsActivity)
        Compose.click("Edit", exact = true)
        Compose.click("Save", exact = true)
        Compose.waitFor("Submit form")
        Compose.click("OK", exact = true)
        Compose.waitFor("Answer the required questions: Item")
        assertEquals("o", server.data.forms.first { it.issue == issue }.status)
    }

    @Test
    fun reopensChangesVisibilityAndDeletesAForm() {
        val form = server.data.forms.first().apply { status = "l" }
        val forms = openForm(form.issue.key)
        option(forms, "Open customer edits")
        SignedIn.waitFor("the form reopened") { form.status == "o" }
        option(forms, "Make form external")
        SignedIn.waitFor("the form external") { form.visibility == "e" }
        option(forms, "Delete")
        SignedIn.waitFor("the form deleted") { form !in server.data.forms }
        SignedIn.waitFor("the form screen closed") { forms.isFinishing }
    }

    @Test
    fun downloadsAFormAsPdfAndXlsx() {
        val form = server.data.forms.first()
        val forms = openForm(form.issue.key)
        option(forms, "Download PDF")
        option(forms, "Download XLSX")
        val downloads = shadowOf(SignedIn.app.getSystemService(DownloadManager::class.java))
        SignedIn.waitFor("both downloads queued") { downloads.requestCount == 2 }
        val requests = (0L..9L).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it) }
        assertEquals(2, requests.size)
        for ((request, type) in requests.zip(listOf("pdf" to "%PDF", "xlsx" to "PK"))) {
            // queued for the download manager, into Downloads/Jira, named after the form and the issue
            assertEquals("Hardware_request-${form.issue.key}.${type.first}", request.destination.lastPathSegment)
            assertTrue(request.destination.path!!.endsWith("/Download/Jira/${request.destination.lastPathSegment}"))
            // what the manager fetches with the app's headers is a file of that type
            val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
            request.requestHeaders.forEach { connection.addRequestProperty(it.first, it.second) }
            assertEquals(request.mimeType, connection.contentType)
            assertTrue(String(connection.inputStream.readBytes(), Charsets.ISO_8859_1).startsWith(type.second))
        }
    }

    @Test
    fun picksAnAssetInAnAssetsQuestion() {
        val form = server.data.forms.single { it.template.name == "Server check" }
        // the question is linked to the issue's Assets field: the form shows the field's object until answered
        form.issue.assets["10701"] = mutableListOf(server.data.assets.first())
        openForm(form.issue.key, form.template.name)
        Compose.waitFor("MacBook 14", exact = true)
        pickAServer(form)
        Compose.waitFor("Submit form")
        assertEquals(listOf("db-01"), Compose.texts().filter { it == "db-01" || it == "MacBook 14" })
    }

    private fun openForm(key: String, name: String = "Hardware request"): FormsActivity {
        val screen = IssueDetailsJobTest.open(key)
        return (IssueDetailsJobTest.follow(screen) { IssueDetailsJobTest.clickRow(screen, name) } as FormsActivity)
            .also { loaded(it) }
    }

    /** Waits for the form screen's loading work (the form, read from the cache and then the server, its question data, the attachments): each load replaces the form shown, and the edits in it. */
    private fun loaded(forms: FormsActivity) = Compose.waitUntil("the form loaded") {
        !forms.viewModel.isLoading.value && forms.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive }
    }

    /** Picks an item of the form screen's more menu, once the form is loaded. */
    private fun option(forms: FormsActivity, title: String) {
        loaded(forms)
        Compose.click("More", exact = true)
        Compose.click(title, exact = true)
    }

    companion object {
        /** The Server check form's Assets question: db-01 picked in its sheet and saved; the answer and the issue's Assets
         *  field name it. */
        fun pickAServer(form: IssueForm) {
            Compose.click("Edit", exact = true)
            Compose.click(Compose.near("Server", "chevron_down"))
            Compose.click("db-01", exact = true)
            Compose.click("Done", exact = true)
            Compose.click("Close sheet")
            Compose.click("Save", exact = true)
            SignedIn.waitFor("the answer stored") { form.answers.has("1") }
            assertEquals("""{"choices":["3"]}""", form.answers.get("1").toString())
            assertEquals(listOf("ITA-3"), form.issue.assets["10701"]?.map { it.key })
        }

        /** Adds a form of the template from the issue screen's "Add form" row, through the template picker. */
        fun addForm(screen: IssueDetailActivity, template: String) {
            IssueDetailsJobTest.clickRow(screen, "Add form")
            var picker: DialogFragment? = null
            SignedIn.waitFor("the form picker") { picker = screen.supportFragmentManager.findFragmentByTag("pickerTag") as DialogFragment?; picker?.dialog != null }
            val list = picker!!.dialog!!.findViewById<RecyclerView>(net.obrino.jiraconnectandroid.core.R.id.pickerList)
            SignedIn.waitFor("the templates") { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { row -> IssueDetailsJobTest.views(row).any { it is TextView && it.text == template } }.performClick()
        }
    }
}
