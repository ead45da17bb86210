/*
 * Builds three sample stats rows for previews or tests, each with a link to an issue search as its
 * HTML.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.local

import com.fenbenia.dashboards.details.gadget.stat.Row
import kotlin.collections.listOf

/**
 * The first row keeps the defaults (count 1, 20%). The other two rows override title, count and
 * percentage.
 */
fun getFakeStatRows(): List<Row> = listOf(
    getFakeRow(),
    getFakeRow(title = "Some value 1").copy(count = 7, percentage = 10),
    getFakeRow(title = "Some value 2").copy(count = 3, percentage = 5),
)

private fun getFakeRow(
    title: String = "Unassigned",
): Row {
    return Row(
        html = "<a href='https://jira.example/issues/?jql=project+%3D+JCA+AND+assignee+is+EMPTY'>$title</a>",
        count = 1,
        percentage = 20,
        null,
    )
}
