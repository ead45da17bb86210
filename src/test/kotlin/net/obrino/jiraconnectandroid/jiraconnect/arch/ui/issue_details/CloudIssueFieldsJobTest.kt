package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.back
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.clickRow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.follow
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailsJobTest.Companion.open
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueFieldsJobTest.Companion.pick
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest
import net.obrino.jiraconnectandroid.testing.Cloud
import net.obrino.jiraconnectandroid.testing.SignedIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job D4 on a cloud site: the user picker's pick assigns the issue by the user's account id. */
@RunWith(RobolectricTestRunner::class)
class CloudIssueFieldsJobTest {
    private val server = StubServer().start()
    private val tls = Cloud.listen(server)

    @Before
    fun signIn() {
        StartJobTest.online()
        Cloud.account(server)
    }

    @After
    fun stop() {
        tls.stop(0)
        server.stop()
    }

    @Test
    fun assignsByAccountIdFromTheUserPicker() {
        val screen = open("DEMO-1")
        val picker = follow(screen) { clickRow(screen, "Ada Admin") }
        pick(picker, "John Doe")
        back(screen, picker)
        SignedIn.waitFor("the assignee changed") { server.data.issue("DEMO-1")!!.assignee?.name == "jdoe" }
    }
}
