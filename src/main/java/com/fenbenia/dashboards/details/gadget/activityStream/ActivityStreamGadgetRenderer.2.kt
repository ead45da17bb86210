package com.fenbenia.dashboards.details.gadget.activityStream

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Calendar
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.theme.onPrimaryContainerHeader
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityItem

/**
 * The whole row, header included, is one click target and always ends with a divider.
 */
@Composable
fun ActivityItemRow(
    activityItem: ActivityItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isFirt: Boolean = false
) {
    // Read once here and passed down because howLongAgoFrom needs a Context to build its text.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first row gets the smaller 6dp top gap; every other row starts 14dp below the
        // previous row's divider.
        if (isFirt) {
            Spacer(Modifier.size(6.dp))
        } else {
            Spacer(Modifier.size(14.dp))
        }
        AuthorHeader(item = activityItem, context = context)
        Text(
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            ),
            text = activityItem.title ?: "",
        )
        Spacer(Modifier.size(14.dp))
        DefaultDivider()
    }
}

@Composable
private fun AuthorHeader(item: ActivityItem, context: Context) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UrlImage(
            item.authorAvatarURL,
            "",
            Modifier
                .size(32.dp)
                .clip(CircleShape)
        )
        Column(
            modifier = Modifier.padding(start = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no author, both the name and its 2dp gap are left out, so the time line sits
            // alone beside the avatar.
            item.author?.let {
                Text(
                    style = MaterialTheme.typography.titleSmall
                        .copy(color = MaterialTheme.colorScheme.onPrimaryContainerHeader),
                    text = it
                )
                Spacer(Modifier.height(2.dp))
            }
            // A null result still renders an empty line, keeping the header height stable.
            Text(
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground
                ),
                text = item.howLongAgoFrom(context) ?: "",
            )
        }
    }
    // This spacer is emitted after the Row, not inside it, so it lands in the caller's Column and
    // adds 8dp between the header and the title.
    Spacer(Modifier.size(8.dp))
}


@Preview
@Composable
private fun ActivityItemPreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        ActivityItemRow(getActivityItem(Calendar.getInstance()), {})
    }
}

@Preview
@Composable
private fun ActivityItemPreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        ActivityItemRow(getActivityItem(Calendar.getInstance()), {})
    }
}

/**
 * The date comes from the given calendar; arguments not passed keep their constructor defaults.
 */
fun getActivityItem(calendar: Calendar): ActivityItem {
    return ActivityItem(
        title = "Some title",
        author = "Some author",
        date = calendar.time
    )
}
