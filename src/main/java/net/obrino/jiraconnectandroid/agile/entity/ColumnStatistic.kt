/*
 * Sums issue estimates into three formatted totals for not started, in progress and done work.
 * requestStatistics puts each issue in a bucket by checking its status against the first and last
 * status columns of the current view. It then formats each sum either as a truncated integer or,
 * through computeDuration, as weeks, days, hours and minutes from the board's time-tracking
 * settings.
 */
package net.obrino.jiraconnectandroid.agile.entity

import kotlin.math.floor

data class ColumnStatistic(
    val notStartedStatistic: String,
    val inProgressStatistic: String,
    val doneStatistic: String
) {
    companion object {
        fun requestStatistics(boardConfig: BoardConfig?, issues: List<AgileIssue>): ColumnStatistic? {
            // Null is returned unless a config with an estimation statistic type exists. The type
            // check here is what lets the later non-null assertion hold.
            boardConfig ?: return null
            boardConfig.currentViewConfig.estimationStatistic ?: return null
            boardConfig.currentViewConfig.estimationStatistic?.type ?: return null

            var notStarted = 0f
            var inProgress = 0f
            var done = 0f

            // Issues in the first column count as not started, in the last column as done, anything else as in progress
            issues.forEach { issue ->
                if (boardConfig.currentViewConfig.statusColumns.firstOrNull()
                        ?.statusIds?.contains(issue.statusId) == true) {
                    // The first-column check runs first, so on a board whose first and last column
                    // are the same, issues count as not started. A missing estimate adds 0.
                    notStarted += (issue.estimateStatistic?.value ?: 0f)
                } else if (boardConfig.currentViewConfig.statusColumns.lastOrNull()
                        ?.statusIds?.contains(issue.statusId) == true) {
                    done += (issue.estimateStatistic?.value ?: 0f)
                } else {
                    inProgress += (issue.estimateStatistic?.value ?: 0f)
                }
            }

            // All-zero totals, including an empty issue list, give null instead of three zero
            // strings.
            if (notStarted + inProgress + done == 0f) {
                return null
            }

            val format = when (boardConfig.currentViewConfig.estimationStatistic?.type!!) {
                Statistic.Type.NUMBER -> { value: Float -> "${value.toInt()}" }
                Statistic.Type.DURATION -> { value: Float -> computeDuration(value, boardConfig) }
            }

            return ColumnStatistic(
                format(notStarted),
                format(inProgress),
                format(done)
            )
        }

        /**
         * With 8 hours per day and 5 days per week, 180000 seconds gives 1 week, 1 day, 2 hours
         * and 0 minutes. With symbols w, d and h, the result is "1w 1d 2h".
         */
        private fun computeDuration(initialValue: Float, config: BoardConfig): String {
            val secondsPerDay = config.globalConfig.timeTrackingConfig.hoursPerDay * 3600f
            val secondsPerWeek = config.globalConfig.timeTrackingConfig.daysPerWeek * secondsPerDay

            val weeks = floor(initialValue / secondsPerWeek)
            var value = initialValue - (weeks * secondsPerWeek)

            val days = floor(value / secondsPerDay)
            value -= days * secondsPerDay

            val hours = floor(value / 3600f)
            value -= hours * 3600f
            val minutes = floor(value / 60f)

            val strings = listOf(
                Duration(weeks.toInt(), config.globalConfig.timeTrackingConfig.symbols.week),
                Duration(days.toInt(), config.globalConfig.timeTrackingConfig.symbols.day),
                Duration(hours.toInt(), config.globalConfig.timeTrackingConfig.symbols.hour),
                Duration(minutes.toInt(), config.globalConfig.timeTrackingConfig.symbols.minute)
            )
                .filter { it.value > 0 }
                .map { "${it.value}${it.symbol}" }
                .joinToString(separator = " ")

            // Values under one minute produce no parts, so "0" is returned.
            return strings.takeIf { it.isNotEmpty() } ?: "0"
        }
    }

    data class Duration(val value: Int, val symbol: String)
}
