package com.fenbenia.dashboards.details.gadget.stat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.measureTextWidthDp
import okhttp3.internal.toImmutableList

@Composable
fun StatsContent(
    isLoading: Boolean,
    rows: List<Row>,
    onClick: (Row) -> Unit,
    contentType: ContentType = ContentType.ScrollView,
) {

    // Measuring "100%", the widest percentage text, in the same style as the percent label gives
    // every row the same percent column width, so the counts and percentages line up across rows.
    val percentMinWidth = measureTextWidthDp(
        text = "100%",
        defaultTextStyle = getDefaultTextStyle(),
    )

    // The empty message shows only once loading has finished. While loading with no rows, the else
    // branch draws nothing.
    if (!isLoading && rows.isEmpty()) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
        ) {
            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
            Text("No results")
        }
    } else {
        when (contentType) {
            ContentType.ScrollView -> {
                // Composes every row at once, which suits a list embedded in an outer scrolling
                // container.
                Column(modifier = Modifier) {
                    rows.forEach { row ->
                        StatRow(row, percentMinWidth) { onClick(row) }
                    }
                }
            }

            ContentType.LazyList -> {
                // Passes the rows to LazyColumn, which composes only the visible ones.
                val immutableRows = rows.toImmutableList()
                LazyColumn {
                    items(immutableRows) { item ->
                        StatRow(item, percentMinWidth) { onClick(item) }
                    }
                }
            }
        }
    }
}

@Composable
private fun StatRow(
    row: Row,
    percentMinWidth: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { onClick() },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val defaultTextStyle = getDefaultTextStyle()
            Text(
                text = row.title,
                modifier = Modifier.weight(7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = defaultTextStyle,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = row.count.toString(),
                    style = getDefaultTextStyle(),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = "${row.percentage}%",
                    modifier = Modifier
                        .defaultMinSize(minWidth = percentMinWidth.dp),
                    textAlign = TextAlign.End,
                    style = getDefaultTextStyle(),
                )
            }
        }
        // Progress bar
        LinearProgressIndicator(
            progress = row.percentage / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            color = MaterialTheme.colorScheme.tertiary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
private fun getDefaultTextStyle() = MaterialTheme.typography.bodyLarge.copy(
    color = MaterialTheme.colorScheme.onPrimaryContainer,
)

@Preview(
    name = "Light",
    showBackground = true,
)
@Composable
fun ContentPreviewLight() {
    FenbeNiaTheme(
        darkTheme = false,
    ) {
        // Uses a fixed 30 for percentMinWidth instead of a measured width.
        StatRow(
            row = Row("ABC-2516 Optimize the import", 2, 17),
            percentMinWidth = 30,
            onClick = {},
        )
    }
}

@Preview(
    name = "Dark",
    showBackground = true,
)
@Composable
fun ContentPreviewDark() {
    FenbeNiaTheme(
        darkTheme = true,
    ) {
        StatRow(
            row = Row("ABC-2516 Optimize the import", 2, 17),
            percentMinWidth = 30,
            onClick = {},
        )
    }
}
