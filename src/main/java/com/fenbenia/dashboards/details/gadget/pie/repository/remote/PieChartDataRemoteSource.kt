/*
 * Fetches pie chart statistics through PieChartApi and chooses the query from the gadget's user
 * preferences. Preference names are matched ignoring case: "type" picks filter or project mode,
 * while "id" and "statType" supply the values. The response built in the block is passed through
 * runApiCall and mapToResult to become a Result.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.remote

import com.fenbenia.dashboards.details.gadget.pie.repository.remote.api.PieChartApi
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.api.PieChartDataDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.UserPrefsFieldData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class PieChartDataRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<PieChartApi>(network, dispatcher) {

    /**
     * This is the class handed to BaseRemoteDataSource, which provides the api used in
     * getPieChartData.
     */
    override val apiClazz: Class<PieChartApi> = PieChartApi::class.java

    suspend fun getPieChartData(
        userPrefs: List<UserPrefsFieldData>?
    ): Result<PieChartDataDto> {
        return mapToResult(
            runApiCall {
                // When names repeat, the first matching preference wins. A missing preference or a
                // null list leaves id or statType null, and that null is still passed to the API.
                val id = userPrefs?.firstOrNull { it.name.equals("id", true) }?.value
                val statType = userPrefs?.firstOrNull { it.name.equals("statType", true) }?.value
                when (getChartType(userPrefs)) {
                    // An unknown type never contacts the API. It produces an error response with
                    // code -1 and logs the preferences.
                    null -> {
                        LogUtilities.log("ERROR getting pie char data. Pie chart type is undefined. $userPrefs")
                        NetworkResponse.Error(null, -1)
                    }

                    Type.Filter -> api.getPieChartData(
                        filterId = id,
                        statType = statType
                    )

                    // Project charts query by JQL, so id 10000 is sent as "project=10000";
                    // filter charts send the id itself.
                    Type.Project -> api.getPieChartData(
                        jql = "project=$id",
                        statType = statType
                    )
                }
            }
        )
    }

    enum class Type {
        Filter,
        Project
    }

    /**
     * The preference name is matched ignoring case, but its value is not: "filter" gives Filter,
     * while "Filter" or a missing "type" gives null.
     */
    internal fun getChartType(userPrefs: List<UserPrefsFieldData>?): Type? {
        return when (userPrefs?.firstOrNull {
            it.name.equals(
                "type",
                true
            )
        }?.value) {
            "filter" -> Type.Filter
            "project" -> Type.Project
            else -> null
        }
    }
}
