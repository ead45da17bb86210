package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.StartJobTest
import net.obrino.jiraconnectandroid.testing.Cloud
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Jobs D4 and D10 on a cloud site: the user picker's pick assigns the issue, and the watchers picker's adds a watcher, by the user's account id. */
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
        IssueFieldsJobTest.assignJohnDoe(server)
    }

    @Test
    fun addsAWatcherByAccountIdFromTheWatchersRow() {
        IssueActionsJobTest.watchJohnDoe(server)
    }
}
