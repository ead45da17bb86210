/*
 * Tests the dashboard picker's view model against an in-memory fake of the dashboards repository,
 * with no network involved. setUp gives every test a fresh fake and model. Each test calls
 * start(), may search or star, and then reads the screen items through shown(). shown() turns
 * section headers into "# name" and dashboards into their names, so one list comparison checks
 * both order and sections. The fake keeps the starred ids in a mutable list, so a test can check
 * both what was sent to the repository and the list that was rebuilt from it.
 */
package com.fenbenia.dashboards.picker

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardConfigData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardDetailsData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardsFavoriteData
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * The Dashboards tab (job J1): the list the picker shows from the dashboards and the starred ids,
 * the search over it, starring, and which load errors reach the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardPickerViewModelTest {

    /**
     * Both fields are var, so a test can change the dashboards result before calling start(), as
     * the error test does.
     */
    private class Repository(
        var dashboards: Result<List<DashboardData>>,
        var starred: List<String>,
    ) : DashboardsRepository {
        /**
         * Each call emits one success holding the starred list as it is at that moment, so a
         * collector sees any stars set earlier.
         */
        override fun getFavoriteDashboards(force: Boolean): Flow<Result<DashboardsFavoriteData>> =
            flowOf(Result.success(DashboardsFavoriteData(starred, 1)))

        override suspend fun setDashboardFavorite(item: String, favorite: Boolean): Result<Unit> {
            // Starring appends at the end, so starring "1" when the list is ["3"] gives ["3",
            // "1"]. Unstarring removes the first match. Starring the same id twice would list it
            // twice.
            starred = if (favorite) starred + item else starred - item
            return Result.success()
        }

        override suspend fun getDashboards(forceUpdate: Boolean) = flowOf(dashboards)
        /**
         * These members throw IllegalStateException through error(), so a call to any of them
         * makes the test fail.
         */
        override suspend fun getDashboardDetails(id: String): Flow<Result<DashboardDetailsData>> = error("not used")
        override suspend fun createDashboard(name: String, description: String): Result<Unit> = error("not used")
        override suspend fun getDashboardConfig(): Flow<Result<List<DashboardConfigData>>> = error("not used")
        override suspend fun fetchDashboardsAndSaveLocally(): Result<List<DashboardData>> = error("not used")
    }

    /**
     * The input order is Beta, alpha, Zeta. The expected "Beta" before "alpha" matches both this
     * order and a case-sensitive comparison, where 'B' (66) sorts before 'a' (97).
     */
    private val beta = DashboardData("1", "Beta", false, null)
    private val alpha = DashboardData("2", "alpha", false, null)
    private val zeta = DashboardData("3", "Zeta", true, null)

    private lateinit var repository: Repository
    private lateinit var model: DashboardPickerViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.context = app
        // Only id "3" (Zeta) starts starred.
        repository = Repository(Result.success(listOf(beta, alpha, zeta)), listOf("3"))
        model = DashboardPickerViewModel(repository, ResourceManager(app))
    }

    private fun shown(): List<String> = model.state.items.map {
        when (it) {
            is DashboardPickerViewModel.ScreenItem.DashboardHeader -> "# ${it.value}"
            is DashboardPickerViewModel.ScreenItem.Dashboard -> it.dashboard.name
        }
    }

    @Test
    fun starredComeFirstThenTheRestByName() {
        model.start()

        // Zeta appears only under the Starred header and is not repeated under All dashboards.
        assertEquals(listOf("# Starred", "Zeta", "# All dashboards", "Beta", "alpha"), shown())
        assertEquals(false, model.state.isLoading)
    }

    @Test
    fun searchFiltersBothSectionsIgnoringCase() {
        model.start()

        // "ETA" matches "Beta" and "Zeta" ignoring case, but not "alpha".
        model.changeSearchQuery("ETA")
        assertEquals(listOf("# Starred", "Zeta", "# All dashboards", "Beta"), shown())

        model.changeSearchQuery("alp")
        // With no starred match, the Starred header is left out as well.
        assertEquals(listOf("# All dashboards", "alpha"), shown())
    }

    @Test
    fun starringMovesTheDashboardToTheStarredSection() {
        model.start()

        model.onFavoriteChanged(beta, true)

        assertEquals(listOf("3", "1"), repository.starred)
        // Beta is listed before Zeta although the starred ids are ["3", "1"], so the starred
        // section is expected to be ordered by name, not by starring order.
        assertEquals(listOf("# Starred", "Beta", "Zeta", "# All dashboards", "alpha"), shown())
    }

    @Test
    fun failedLoadShowsAnErrorButABodylessSuccessDoesNot() {
        // A 500 response with a body must set an error. The list then keeps only the All
        // dashboards header, with no Starred section, even though "3" is still starred.
        repository.dashboards = Result.error(HttpException(Response.error<Any>(500, "{}".toResponseBody())))
        model.start()
        assertNotNull(model.state.error)
        assertEquals(listOf("# All dashboards"), shown())

        // A second model is used so the first model's error state cannot carry over into this
        // check.
        val quiet = DashboardPickerViewModel(repository, ResourceManager(RuntimeEnvironment.getApplication()))
        // This HttpException is built from a successful 204 response with no body, and the model
        // is expected to show no error for it.
        repository.dashboards = Result.error(HttpException(Response.success(204, Unit)))
        quiet.start()
        assertNull(quiet.state.error)
    }
}
