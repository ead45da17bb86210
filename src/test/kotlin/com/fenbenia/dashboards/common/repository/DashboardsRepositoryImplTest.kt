/*
 * Builds the real DashboardsRepositoryImpl from a local source caching to a fresh directory, a
 * remote source and the mapper, with LocalJira answering the dashboard and preferences endpoints.
 * The dashboard handler serves two dashboards for the page at startAt=0 and one dashboard for any
 * other page. Every answer reports a total of 401 and a page size of 400, so getting every
 * dashboard takes two requests. The preferences handler records the body of a PUT and answers
 * every other request with a 500, so the stored stars can never be read back. pagesAsked and
 * savedFavorites are the only record of what the repository sent over the network.
 */
package com.fenbenia.dashboards.common.repository

import android.app.Application
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.shortcuts.LocalJira
import net.obrino.shortcuts.reply
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Where the Dashboards tab gets its list (job J1): every page from the server the first time,
 * the cache after that, and the starred list kept in a user preference.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardsRepositoryImplTest {

    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private lateinit var jira: LocalJira
    private lateinit var repository: DashboardsRepositoryImpl
    private val pagesAsked = mutableListOf<String>()
    private var savedFavorites: String? = null

    private fun dashboard(id: String) = """{"id":"$id","name":"Board $id","isFavourite":false}"""

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.context = app
        jira = LocalJira(app, moshi)
        jira.on("/rest/api/latest/dashboard") { exchange ->
            val query = exchange.requestURI.query
            pagesAsked += query
            // query is the raw query string, and startAt=0 marks the first page.
            val page = if (query.contains("startAt=0")) "${dashboard("1")},${dashboard("2")}" else dashboard("3")
            // startAt in the body is always 0. A total of 401 with 400 per page means a second
            // page is still due.
            exchange.reply(200, """{"startAt":0,"maxResults":400,"total":401,"dashboards":[$page]}""")
        }
        jira.on("/rest/api/latest/mypreferences") { exchange ->
            if (exchange.requestMethod == "PUT") {
                savedFavorites = exchange.requestBody.readBytes().decodeToString()
                exchange.reply(204, null)
            } else {
                // Every read of the preferences fails with a server error and an empty JSON object
                // as its body.
                exchange.reply(500, "{}")
            }
        }
        // Deleted and recreated each time, so no cache left by an earlier test can answer the
        // first read.
        val cacheDir = File(app.cacheDir, "dashboards-test").apply { deleteRecursively(); mkdirs() }
        // Unconfined dispatchers run the sources' work on the calling thread, so runBlocking gets
        // the results without a background thread.
        repository = DashboardsRepositoryImpl(
            DashboardsLocalSource(cacheDir, moshi, Dispatchers.Unconfined, jira.accounts),
            DashboardsRemoteSource(jira.network, Dispatchers.Unconfined),
            DashboardsDataMapper()
        )
    }

    @After
    fun tearDown() = jira.stop()

    @Test
    fun firstOpenFetchesEveryPageThenTheCacheAnswers() = runBlocking {
        // toList collects until the flow completes. On the first call the flow emits a single
        // result.
        val first = repository.getDashboards().toList()

        assertEquals(listOf("1", "2", "3"), (first.single() as Result.Success).data.map { it.id })
        // Two requests were made, and the second asked for startAt=400, the offset right after the
        // first page's 400.
        assertEquals(2, pagesAsked.size)
        assertTrue(pagesAsked[1].contains("startAt=400"))

        // The second call is answered from the cache with the same three dashboards, and no
        // further page is requested.
        val again = repository.getDashboards().toList().single() as Result.Success
        assertTrue(again.fromCache)
        assertEquals(3, again.data.size)
        assertEquals(2, pagesAsked.size)
    }

    @Test
    fun starringSendsTheStarredListAndUnreadableFavoritesCountAsNone() = runBlocking {
        // last() takes the final emission. With the read answered by a 500, the favorites still
        // arrive as a Success whose starred is null, not as an error.
        val favorites = repository.getFavoriteDashboards().toList().last() as Result.Success
        assertNull(favorites.data.starred)

        repository.setDashboardFavorite("10100", true)

        // With no readable stars, the PUT carries only the new id, with order 1.
        assertEquals("""{"starred":["10100"],"order":1}""", savedFavorites)
    }
}
