/*
 * Shows a bottom sheet that loads two-dimensional statistics and displays them as a lazy list,
 * with a loading spinner and an error box that offers a retry. The composable keeps one remembered
 * BottomSheetScreenState. A LaunchedEffect calls loadTwoDimensionalStatData, which marks the state
 * as loading, requests data with numberToShow taken from max, and collects the repository flow.
 * Each emitted Result goes to handleTwoDimensionalStatResult, which writes data or an error into
 * that same state and clears loading, and that change recomposes the screen.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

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
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRepository
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRequestData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

import retrofit2.HttpException

@Composable
fun ExtendedTwoDimensionalStatBottomSheetScreen(
    repository: TwoDimensionalStatRepository,
    requestData: TwoDimensionalStatRequestData,
    max: Int,
    scope: CoroutineScope,
    onClick: (CellContainer) -> Unit,
) {
    // The state is remembered without keys, so when requestData changes, the previous data stays
    // visible until the new load emits.
    val twoDimensionalStatState = remember { mutableStateOf(BottomSheetScreenState()) }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The spinner is drawn above the content or the error box, not in place of them.
        if (twoDimensionalStatState.value.loading)
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.5.dp
            )

        // The error box appears only when there is no data. If a later load fails, the earlier
        // data keeps showing, because the error path never clears data.
        if (twoDimensionalStatState.value.data == null && twoDimensionalStatState.value.error != null) {
            LogUtilities.log("ExtendedTwoDimension showing empty box")
            EmptyBox(
                error = twoDimensionalStatState.value.error,
                isLoading = twoDimensionalStatState.value.loading,
                onUpdate = {
                    twoDimensionalStatState.value = twoDimensionalStatState.value.copy(loading = false, error = null)
                    GlobalScope.launch {
                        scope.launch {
                            loadTwoDimensionalStatData(repository, requestData, max, twoDimensionalStatState)
                        }
                    }
                },
            )
        } else {
            LogUtilities.log("ExtendedTwoDimension rendering updated state")
            com.fenbenia.dashboards.details.gadget.twoDimensionalStat.TwoDimensionalStatContent(
                twoDimensionalStatState.value.data,
                twoDimensionalStatState.value.loading,
                ContentType.LazyList,
                screenWeight = 10f,
                onClick
            )
        }
    }

    // The effect restarts only when requestData changes by equality, so a different max on its own
    // does not trigger a reload.
    LaunchedEffect(requestData) {
        loadTwoDimensionalStatData(repository, requestData, max, twoDimensionalStatState)
    }
}

private suspend fun loadTwoDimensionalStatData(
    twoDimensionalStatRepository: TwoDimensionalStatRepository,
    twoDimensionalStatRequestData: TwoDimensionalStatRequestData,
    maxResults: Int,
    twoDimensionalStatState: MutableState<BottomSheetScreenState>,
) {
    twoDimensionalStatState.value = twoDimensionalStatState.value.copy(loading = true)
    // For example, a maxResults of 25 becomes the string "25". The caller's request object is left
    // unchanged because a copy is modified.
    val twoDimensionalStatRequestData = twoDimensionalStatRequestData.copy(numberToShow = maxResults.toString())
    // collect suspends until the repository flow completes, and each emission is handled in order
    // against the current state.
    twoDimensionalStatRepository.getTwoDimensionalStatData(twoDimensionalStatRequestData).collect {
        handleTwoDimensionalStatResult(twoDimensionalStatState, it)
    }
}

private fun handleTwoDimensionalStatResult(
    boardStatisticState: MutableState<BottomSheetScreenState>,
    result: Result<TwoDimensionalStatData>,
) {
    // A 2xx "error" counts as success only when the expected payload is Unit
    if (result is Result.Error) {
        val statusCode = (result.error as? HttpException)?.code()
        if (statusCode != null && statusCode in 200..299 && TwoDimensionalStatData::class == Unit::class) {
            val successResult = Result.success(Unit as TwoDimensionalStatData)
            boardStatisticState.value = boardStatisticState.value.copy(
                data = successResult.data,
                error = null
            )
        }
    }

    // A success replaces the data and clears any error left by an earlier attempt.
    if (result is Result.Success) {
        boardStatisticState.value = boardStatisticState.value.copy(
            data = result.data,
            error = null
        )
    }


    if (result is Result.Error) {
        val statusCode = (result.error as? HttpException)?.code()
        // Failed is set when there is no HTTP code, such as an IOException, or when the code is
        // outside 2xx, such as 404. Existing data is left untouched.
        if (statusCode == null || statusCode !in 200..299) {
            boardStatisticState.value = boardStatisticState.value.copy(
                error = GadgetRenderer.GadgetErrorType.Failed
            )
        }
    }

    // Loading is cleared after every emission, so if the flow emits more than once, the spinner
    // disappears after the first result.
    boardStatisticState.value = boardStatisticState.value.copy(loading = false)
}
