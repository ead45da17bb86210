/*
 * A cached snapshot of the dashboard list together with the time it was stored, serialized with
 * Moshi.
 */
package com.fenbenia.dashboards.common.repository.local

import com.fenbenia.dashboards.common.repository.remote.api.DashboardDto
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import net.obrino.jiraconnectandroid.core.checkIfPassed
import net.obrino.jiraconnectandroid.core.repository.Expirable

@JsonClass(generateAdapter = true)
data class DashboardsLocalDto(
    val dashboards: List<DashboardDto>,
    val timestamp: Long
) : Expirable {
    /**
     * An empty list counts as expired whatever its age. Otherwise the timestamp check with a
     * 30-minute window decides.
     */
    override fun isExpired(): Boolean {
        return dashboards.isEmpty() || timestamp.checkIfPassed(value = 30, timeUnit = TimeUnit.MINUTES)
    }
}
