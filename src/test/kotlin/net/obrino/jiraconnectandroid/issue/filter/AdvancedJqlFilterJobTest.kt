package net.obrino.jiraconnectandroid.issue.filter

import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import java.nio.file.Files
import java.util.Base64
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.auth.BasicAuthentication
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.issue.core.data.FieldAutocompletionNetworkRepository
import net.obrino.jiraconnectandroid.issue.core.data.JqlReferencesNetworkRepository
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceInteractor
import okhttp3.ConnectionPool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Job: advanced filter, JQL typed with autocompletion from the server's reference data and value suggestions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdvancedJqlFilterJobTest {

    private val server = StubServer().start()

    @Before
    fun context() {
        CoreApp.context = ApplicationProvider.getApplicationContext()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun suggestsFieldsOperatorsAndServerValuesWhileTyping() {
        val account = AuthAccessProvider {
            Single.just(AuthAccess(JiraAccountId("jdoe"), server.url,
                BasicAuthentication(Base64.getEncoder().encodeToString("jdoe:jdoe".toByteArray()))))
        }
        val interactor = IssueFilterAdvanceInteractor(
            JqlReferencesNetworkRepository(ConnectionPool(), account, Files.createTempDirectory("jql").toFile()),
            FieldAutocompletionNetworkRepository(ConnectionPool(), account)
        )
        fun suggest(jql: String) = interactor.getSuggestions(jql, jql.length).toList().blockingGet().flatten()

        assertEquals("project", suggest("proj").first().value)
        assertEquals(listOf("=", "!=", "in", "not in", "is", "is not"), suggest("status ").map { it.value })
        assertEquals("status = Open" to 13, suggest("status = Op").single { it.value == "Open" }.replaceInput())
    }
}
