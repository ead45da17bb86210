package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.R
import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRepository
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRequestData
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import retrofit2.HttpException

class TwoDimensionalStatGadgetRenderer(
    data: GadgetData,
    private val repository: TwoDimensionalStatRepository,
    private val navigationHelper: NavigationHelper,
    private val urlPathDecoder: UrlPathDecoder
) : GadgetRenderer(data) {

    /**
     * Held in Compose state so that replacing it recomposes the content and footer.
     */
    private var state by mutableStateOf(State())

    @Composable
    override fun GadgetContent(weight: Float) {
        // LocalContext can only be read during composition, so it is captured here for the click
        // callback.
        val context = LocalContext.current
        TwoDimensionalStatContent(
            state.data,
            globalState.loading,
            weight = weight,
            onCellClicked = { cell ->
                onCellClicked(cell, context)
            }
        )
    }

    @Composable
    override fun FooterContent() {
        val visibleRows = state.data?.rows?.size ?: 0
        val numberOfRows = state.data?.totalRows ?: 0

        // "More" appears only when some rows are shown and the total is larger, e.g. 12 total rows
        // with 5 visible.
        if (!state.data?.rows.isNullOrEmpty() && numberOfRows > visibleRows) {
            val context = LocalContext.current
            val moreLabelText = stringResource(R.string.gadget_twodimensionalfilterstats_more)
            val moreLabelTextStyle = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.primary
            )

            Text(
                text = moreLabelText,
                style = moreLabelTextStyle,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .clickable {
                        bottomSheetController?.invoke(
                            DialogData(
                                {
                                    ExtendedTwoDimensionalStatBottomSheetScreen(
                                        repository,
                                        state.requestData,
                                        state.data?.totalRows ?: 1000,
                                        viewModelScope,
                                        onCellClicked = { cell ->
                                            onCellClicked(cell, context)
                                        }
                                    )
                                },
                                title = globalState.gadgetData.title,
                                type = DialogData.Style.ACTIVITY_LIKE
                            )
                        )
                    }
            )
        }
    }

    override suspend fun updateDataInternal(
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onFinish: () -> Unit
    ) {
        onStart()

        val filterId = globalState.gadgetData.getUserPreferenceValue("filterId") ?: ""
        val xStatType = globalState.gadgetData.getUserPreferenceValue("xstattype") ?: ""
        val yStatType = globalState.gadgetData.getUserPreferenceValue("ystattype") ?: ""
        val sortDirection = globalState.gadgetData.getUserPreferenceValue("sortDirection") ?: ""
        val sortBy = globalState.gadgetData.getUserPreferenceValue("sortBy") ?: ""
        // Only numberToShow has a default ("5"); any other missing preference is passed on as an
        // empty string.
        val numberToShow = globalState.gadgetData.getUserPreferenceValue("numberToShow")
                ?: ("5")

        // Stored in state so the extended bottom sheet repeats this exact request. It must be set
        // before the collect call below, which reads it.
        state = state.copy(requestData = TwoDimensionalStatRequestData(
            filterId,
            xStatType,
            yStatType,
            sortDirection,
            sortBy,
            numberToShow
        ))

        repository.getTwoDimensionalStatData(state.requestData).collect { statResult ->
            if (statResult is Result.Error) {
                // A 2xx error counts as success only when the expected payload is Unit
                val statusCode = (statResult.error as? HttpException)?.code()
                // Takes this branch only for an HTTP error with a 2xx code when the expected
                // payload type is Unit; it then goes through the same success path as
                // Result.Success.
                if (statusCode != null && statusCode in 200..299 && Unit::class == TwoDimensionalStatData::class) {
                    val emptyListResult: TwoDimensionalStatData =
                        @Suppress("UNCHECKED_CAST")
                        Unit as TwoDimensionalStatData
                    val statData = Result.success(emptyListResult).data

                    globalState = globalState.copy(title = globalState.gadgetData.title + ": " + statData.filter.filterTitle)
                    state = state.copy(data = statData)
                    onSuccess()
                }
            }

            if (statResult is Result.Success) {
                // The title is always rebuilt from gadgetData.title, so repeated updates give
                // "Gadget: Filter", never "Gadget: Filter: Filter".
                globalState = globalState.copy(title = globalState.gadgetData.title + ": " + statResult.data.filter.filterTitle)
                state = state.copy(data = statResult.data)
                onSuccess()
            }

            // A 2xx HttpException is neither logged nor reported through onError, whether or not
            // the branch above handled it.
            if (statResult is Result.Error) {
                val statusCode = (statResult.error as? HttpException)?.code()
                val success = statusCode != null && statusCode in 200..299
                if (!success) {
                    LogUtilities.logException("ERROR getting twoDimensionalStat", statResult.error)
                    onError()
                }
            }

            // Runs once per emitted result, after success or error handling.
            onFinish()
        }
    }

    private fun onCellClicked(cell: CellContainer, context: Context) {
        // A cell without a URL gives a null JQL, and the filter screen still opens.
        val jql = cell.url()?.let { urlPathDecoder.getJqlFromUrl(it) }
        navigationHelper.startFilterActivity(context, jql, null, fromDashboard = true)
    }
}
