/*
 * Shows a dashboard gadget that lists recent activity entries and loads them from the activity
 * stream repository. On update, it reads the gadget's user preferences for entry count, title and
 * rules, and stores the parsed filters and providers in the observable state. It then collects the
 * repository results, keeping at most the configured number of items and flagging whether more
 * were returned. The gadget body draws each item as a row that can open issue details, and the
 * footer link appears only when more items exist; it opens the full stream with the same filters
 * and providers. The row, author header and preview composables follow the class.
 */
package com.fenbenia.dashboards.details.gadget.activityStream

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenbenia.dashboards.R
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.activityStream.rules.GadgetRulesInteractor

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.activity.ActivityStreamRepository
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityItem
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper

import retrofit2.HttpException
import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import java.util.Calendar
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.theme.onPrimaryContainerHeader
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage

class ActivityStreamGadgetRenderer(
    data: GadgetData,
    private val gadgetRulesInteractor: GadgetRulesInteractor,
    private val activityStreamRepository: ActivityStreamRepository,
    private val navigationHelper: NavigationHelper

) : GadgetRenderer(data) {

    /**
     * Held in Compose snapshot state, so every copy assigned in updateDataInternal recomposes the
     * body and footer that read it; it starts with only the gadget data.
     */
    var state: State by mutableStateOf(State(data))

    /**
     * activityItems stays null until a successful load, so GadgetContent draws nothing before
     * then; filters and providers are kept so the footer can pass the same query on.
     */
    data class State(
        val gadgetData: GadgetData,
        val activityItems: List<ActivityItem>? = null,
        val showMore: Boolean = false,

        val filters: List<ActivityStreamFilter> = emptyList(),
        val providers: List<String> = emptyList()
    )

    @Composable
    override fun GadgetContent(weight: Float) {
        val context = LocalContext.current
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only index 0 is marked first, which gives that row a smaller top spacer.
            state.activityItems?.forEachIndexed { index, item ->
                ActivityItemRow(activityItem = item, onClick = {
                    item.targetKey?.let {
                        navigationHelper.startIssueDetailsActivity(context, it)
                    }
                }, modifier = Modifier.padding(horizontal = 16.dp), isFirt = index == 0)
            }
        }
    }

    @Composable
    override fun FooterContent() {
        // showMore is set only when the repository returned more items than the configured entry
        // count.
        if (state.showMore) {
            val context = LocalContext.current
            Text(
                text = stringResource(R.string.gadget_twodimensionalfilterstats_more),
                modifier = Modifier
                    .padding(end = 6.dp)
                    .clickable {
                        // Reads filters and providers from state at click time, so they match the
                        // last rules parsed in updateDataInternal.
                        navigationHelper.startActivityStreamActivity(
                            context,
                            state.filters,
                            state.providers
                        )
                    },
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
    }

    /**
     * onStart runs once before the preferences are read, while onSuccess or onError and then
     * onFinish run for each result the flow emits, so a flow that emits several times calls them
     * several times.
     */
    override suspend fun updateDataInternal(
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onFinish: () -> Unit
    ) {
        onStart()

        // A missing or non-numeric preference falls back to 10; for example "5" gives 5 and a
        // request for 6, and "abc" gives 10 and a request for 11.
        val entries = state.gadgetData.getUserPreferenceValue("numofentries")?.toIntOrNull() ?: 10

        globalState =
            globalState.copy(title = state.gadgetData.getUserPreferenceValue("title")?.let {
                // The stored title is URL-encoded and decoded as UTF-8; a missing title keeps the
                // current one.
                URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
            } ?: globalState.title)

        // Null when the gadget has no rules preference, which leaves filters and providers empty
        // below.
        val rules = state.gadgetData.getUserPreferenceValue("rules")?.let {
            gadgetRulesInteractor.parseRules(it)
        }

        // State is updated before the request because getEntries reads the filters and providers
        // from state.
        state = state.copy(
            filters = rules?.filters ?: emptyList(),
            providers = rules?.providersQuery ?: emptyList()
        )

        // One entry more than shown is requested to know whether there are more to show
        activityStreamRepository.getEntries(
            filters = state.filters,
            providers = state.providers,
            maxResults = entries + 1
        ).collect { result ->

            // An error with a 2xx code only counts as success for Unit results
            if (result is Result.Error && (result.error as? HttpException)?.code() in 200..299 &&
                List::class == Unit::class
            ) {
                val response = Result.success(Unit as List<ActivityItem>)
                state =
                    state.copy(activityItems = response.data.take(entries),
                        showMore = response.data.size > entries)
                onSuccess()
            }

            // With entries 10, 11 returned items show the first 10 and set showMore; exactly 10
            // shows all of them and clears it.
            if (result is Result.Success) {
                state = state.copy(activityItems = result.data.take(entries),
                    showMore = result.data.size > entries)
                onSuccess()
            }

            // A failure that is not an HttpException has a null code, which is not in the range,
            // so it also reaches onError.
            if (result is Result.Error && (result.error as? HttpException)?.code() !in 200..299) {
                onError()
            }

            onFinish()
        }
    }
}

/**
 * One tappable activity entry: a top spacer, the author header, the title (empty if null), a
 * bottom spacer and a divider.
 */
@Composable
fun ActivityItemRow(
    activityItem: ActivityItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isFirt: Boolean = false
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first row gets 6dp above it and later rows 14dp, so the list starts close to the
        // gadget header.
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
            // The author line and its 2dp gap are emitted only when an author is present;
            // otherwise the time sits alone.
            item.author?.let {
                Text(
                    style = MaterialTheme.typography.titleSmall
                        .copy(color = MaterialTheme.colorScheme.onPrimaryContainerHeader),
                    text = it
                )
                Spacer(Modifier.height(2.dp))
            }
            Text(
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground
                ),
                text = item.howLongAgoFrom(context) ?: "",
            )
        }
    }
    // Emitted into the caller's Column, so it adds 8dp between the header row and the title.
    Spacer(Modifier.size(8.dp))
}


@Preview
@Composable
private fun ActivityItemPreviewLight() {
    // Light and dark previews render the same sample row to check theme colours.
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
 * Builds a sample item whose timestamp is the calendar's time; the previews pass the current time.
 */
fun getActivityItem(calendar: Calendar): ActivityItem {
    return ActivityItem(
        title = "Some title",
        author = "Some author",
        timeStamp = calendar.time
    )
}
