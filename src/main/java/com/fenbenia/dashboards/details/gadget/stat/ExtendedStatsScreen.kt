/*
 * Shows the statistic rows for one request in a column and loads them from StatsRepository into
 * one remembered BottomSheetScreenState, which holds loading, data and error. On first
 * composition, and whenever requestData changes, a LaunchedEffect collects the repository flow. A
 * retry from EmptyBox runs the same collection on the passed scope. Each emitted result updates
 * data or error and then clears loading, and the column shows a spinner, EmptyBox or StatsContent
 * based on that state.
 */
package com.fenbenia.dashboards.details.gadget.stat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.details.gadget.EmptyBox
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.stat.repository.StatsRepository
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsRequestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

/**
 * onClick receives the Row tapped in StatsContent. scope is used only for retries started from
 * EmptyBox, while the first load runs in the effect's own scope.
 */
@Composable
fun ExtendedStatsScreen(
    repository: StatsRepository,
    requestData: StatsRequestData,
    scope: CoroutineScope,
    onClick: (Row) -> Unit
) {
    // All three fields live in one value, so every update uses copy to change some fields and keep
    // the rest.
    val state: MutableState<BottomSheetScreenState> =
        remember { mutableStateOf(BottomSheetScreenState()) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The spinner sits above both branches, so it can appear together with EmptyBox or with
        // StatsContent.
        if (state.value.loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.5.dp
            )
        }
        // Data wins over error: if rows loaded earlier and a later emission fails, the old rows
        // stay on screen instead of EmptyBox.
        if (state.value.data == null && state.value.error != null) {
            LogUtilities.log("ExtendedStats showing empty box")
            // Clearing error first makes data and error both null, so the else branch shows
            // StatsContent with no rows until a result arrives.
            EmptyBox(state.value.error, state.value.loading, onUpdate = {
                state.value = state.value.copy(loading = false, error = null)
                GlobalScope.launch {
                    scope.launch {
                        // Loading is set inside the coroutine, so the spinner appears only once it
                        // starts running.
                        state.value = state.value.copy(loading = true)
                        repository.getStatsData(requestData).collect { result ->
                            when (result) {
                                is Result.Error
                                -> {
                                    // Only an HttpException with a 2xx code is handled here; other
                                    // errors leave data unchanged and are marked failed by the
                                    // check below.
                                    if ((result.error as? HttpException)?.code() in 200..299 && StatsData::class == Unit::class
                                    ) {
                                        val data = Result.success(Unit as StatsData)
                                        state.value = state.value.copy(
                                            data = data.data,
                                            error = null
                                        )
                                    }
                                }

                                is Result.Success
                                -> {
                                    val data = result.data
                                    // A success replaces the rows and clears any earlier error, so
                                    // a success after a failure swaps EmptyBox for StatsContent.
                                    state.value = state.value.copy(data = data, error = null)
                                }

                            }
                            // A 2xx HTTP error counts as a successful empty response, not a failure
                            if (result is Result.Error
                                && (result.error as? HttpException)?.code() !in 200..299
                            ) {
                                val errorData = result as Result.Error
                                state.value =
                                    state.value.copy(error = GadgetRenderer.GadgetErrorType.Failed)
                            }
                            // Loading is cleared after each emission, so for a flow that emits
                            // several times the spinner hides after the first one.
                            state.value = state.value.copy(loading = false)
                        }
                    }

                }
            })

        } else {
            LogUtilities.log("ExtendedTwoDimension rendering updated state")
            // Rows fall back to an empty list while data is null, for example during the first
            // load.
            StatsContent(
                isLoading = state.value.loading,
                rows = state.value.data?.rows ?: listOf(),
                onClick = { onClick(it) },
            )
        }


    }

    // Keyed on requestData, so a new request reloads. Collection runs in the effect's scope, so it
    // is cancelled with this effect.
    LaunchedEffect(requestData) {
        launch {
            state.value = state.value.copy(loading = true)
            repository.getStatsData(requestData).collect { result ->
                when (result) {
                    is Result.Error
                    -> {
                        if ((result.error as? HttpException)?.code() in 200..299 && StatsData::class == Unit::class
                        ) {
                            val data = Result.success(Unit as StatsData)
                            state.value = state.value.copy(data = data.data, error = null)
                        }
                    }

                    is Result.Success
                    -> {
                        val data = result.data
                        state.value = state.value.copy(data = data, error = null)
                    }

                }
                // Example: a non-HTTP error such as a timeout casts to null, null is not in
                // 200..299, so error becomes Failed. With no data, EmptyBox is shown.
                if (result is Result.Error
                    && (result.error as? HttpException)?.code() !in 200..299
                ) {
                    state.value = state.value.copy(error = GadgetRenderer.GadgetErrorType.Failed)
                }
                // This runs for every result, so a failure still ends the loading state and the
                // spinner stops.
                state.value = state.value.copy(loading = false)
            }
        }
    }


}
