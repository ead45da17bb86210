/*
 * Previews one activity row dated about an hour back, with a click handler that does nothing.
 */
package com.fenbenia.dashboards.details.gadget.activityStream

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Calendar

@Suppress("ktlint:standard:function-naming")
@Preview(showBackground = true)
@Composable
private fun ActivityStreamPreviewOne() {
    val calendar = Calendar.getInstance()
    // The lenient Calendar rolls hour zero minus one back into the previous half-day.
    calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - 1)
    ActivityItemRow(
        getActivityItem(calendar),
        {},
    )
}
