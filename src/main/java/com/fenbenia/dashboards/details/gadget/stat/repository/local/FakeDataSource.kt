package com.fenbenia.dashboards.details.gadget.stat.repository.local

import com.fenbenia.dashboards.details.gadget.stat.Row
import kotlin.collections.listOf

/**
 * Sample rows showing 1 of 20, 7 of 10 and 3 of 5.
 */
fun getFakeStatRows(): List<Row> = listOf(
    getFakeRow(),
    getFakeRow(title = "Some value 1").copy(value = 7, total = 10),
    getFakeRow(title = "Some value 2").copy(value = 3, total = 5),
)

private fun getFakeRow(
    title: String = "Unassigned",
): Row {
    // The title is an HTML anchor that wraps the label.
    return Row(
        title = "<a href='https://jira.example/issues/?jql=project+%3D+JCA+AND+assignee+is+EMPTY'>$title</a>",
        value = 1,
        total = 20,
        null,
    )
}
