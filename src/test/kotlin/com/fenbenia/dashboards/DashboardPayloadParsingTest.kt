/*
 * Parses JSON bodies shaped like the server's answers for the dashboard list, a dashboard's
 * details and a stats gadget, then feeds the parsed objects through the data mappers and checks
 * what the screens would get. Each test writes its own JSON, so no server is involved, and
 * Robolectric runs the tests with a plain Application. Each test makes its own mapper, so no state
 * is shared between tests. The last test shows that a missing required field fails while parsing,
 * before any mapper runs.
 */
package com.fenbenia.dashboards

import android.app.Application
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper
import com.fenbenia.dashboards.common.repository.remote.api.DashboardDetailsDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardResponse
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsDataMapper
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsDataDto
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The server answers the dashboards screens read (jobs J1 and J2), parsed with the checked-in
 * Moshi adapters and the Kotlin fallback the app's Moshi ends with, then mapped to what the
 * screens show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardPayloadParsingTest {

    /**
     * addLast puts the reflection factory behind Moshi's built-in adapters and any generated ones,
     * so it only handles classes that nothing earlier claims.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @Test
    fun dashboardListKeepsTheStarFlag() {
        // The second dashboard leaves out isFavourite, systemDashboard and self, so parsing and
        // mapping must accept missing optional fields.
        val json = """{"startAt":0,"maxResults":2,"total":2,"dashboards":[
            {"id":"10000","name":"System Dashboard","isFavourite":true,"systemDashboard":true,"self":"x"},
            {"id":"10100","name":"Team"}]}"""

        val response = moshi.adapter(DashboardResponse::class.java).fromJson(json)!!
        val mapper = DashboardsDataMapper()
        // Each DTO is mapped in list order, so index 0 is System Dashboard and index 1 is Team.
        val dashboards = response.dashboards.map { mapper.mapToData(it) }

        assertEquals(2, response.total)
        assertEquals(true, dashboards[0].isFavourite)
        assertEquals(true, dashboards[0].systemDashboard)
        // A missing isFavourite stays null after mapping and does not become false.
        assertNull(dashboards[1].isFavourite)
    }

    @Test
    fun gadgetUserPrefsBecomeGadgetPreferences() {
        // Gadget 1 has userPrefs as a list of name/value fields and column 1. Gadget 2 has
        // neither, which gives the defaults checked below.
        val json = """{"id":"10000","title":"Board","layout":"AB","gadgets":[
            {"id":"1","title":"Pie","column":1,"amdModule":"jira-dashboard-items/piechart",
             "userPrefs":{"fields":[{"name":"type","value":"filter"},{"name":"filterId","value":"10200"}]}},
            {"id":"2","title":"Web"}]}"""

        val details = DashboardsDataMapper().mapToData(moshi.adapter(DashboardDetailsDto::class.java).fromJson(json)!!)

        val pie = details.gadgets[0]
        // The lookup asks for "FILTERID" while the field is named "filterId" and still finds
        // 10200, so names match without regard to case.
        assertEquals("10200", pie.getUserPreferenceValue("FILTERID"))
        // setUserPreferenceValue returns a preferences value that is put back with copy before it
        // is read. The check is that 10300 takes the place of 10200 under the same name.
        assertEquals("10300", pie.copy(userPrefs = pie.setUserPreferenceValue("filterId", "10300")).getUserPreferenceValue("filterId"))
        assertEquals(1, pie.getColumnSafe())
        assertNull(details.gadgets[1].userPrefs)
        // With no column in the JSON, getColumnSafe returns 0 and does not fail.
        assertEquals(0, details.gadgets[1].getColumnSafe())
    }

    @Test
    fun statsRowsParseAndShowTheirPlainTitle() {
        // The first row's html is a link and the row has a url. The second row is bare text with
        // no url, so both kinds of row are covered.
        val json = """{"filterOrProjectName":"Open bugs","filterOrProjectLink":"/issues/?filter=1",
            "statTypeDescription":"Assignee","totalIssueCount":3,"rows":[
            {"html":"<a href='/issues/?jql=assignee+is+EMPTY'>Unassigned</a>","count":2,"percentage":66,
             "url":"/issues/?jql=assignee+is+EMPTY"},
            {"html":"Jane","count":1,"percentage":33}]}"""

        val stats = StatsDataMapper().mapToData(moshi.adapter(StatsDataDto::class.java).fromJson(json)!!)

        // The title is the visible text of the html. The anchor tag is dropped, leaving
        // "Unassigned", and plain "Jane" passes through unchanged.
        assertEquals(listOf("Unassigned", "Jane"), stats.rows.map { it.title })
        assertEquals(listOf(2, 1), stats.rows.map { it.count })
        // A row with no url in the JSON maps to a null url.
        assertNull(stats.rows[1].url)
    }

    /**
     * The row has html and percentage but no count. Because count is required, its absence makes
     * the adapter throw JsonDataException, which the test expects.
     */
    @Test(expected = JsonDataException::class)
    fun statsRowWithoutCountIsRejected() {
        moshi.adapter(StatsDataDto::class.java).fromJson(
            """{"filterOrProjectName":"a","filterOrProjectLink":"b","statTypeDescription":"c",
            "totalIssueCount":1,"rows":[{"html":"x","percentage":100}]}"""
        )
    }
}
