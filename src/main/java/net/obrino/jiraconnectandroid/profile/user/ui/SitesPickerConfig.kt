package net.obrino.jiraconnectandroid.profile.user.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.compose.ui.picker.ItemsPickerConfig
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository

/**
 * Picker of the cloud sites available to the user, filtered by the search query.
 */
class SitesPickerConfig @Inject constructor(
    private val jiraInstanceInfoRepository: JiraInstanceInfoRepository
) : ItemsPickerConfig<String>() {

    override suspend fun getValues(query: String): Flow<List<String>> =
        QueryFilteredFlow(ResultDataFlow(jiraInstanceInfoRepository.getAvailableSites()).filterNotNull(), query)

    override fun valueOf(value: String): String = value

    @Composable
    override fun initDialog(
        selection: List<String>,
        sheetState: SheetState,
        minSelection: Int?,
        maxSelection: Int?,
        header: String?,
        onOpenDialog: (DialogData) -> Unit,
        onDoneSelection: (List<String>) -> Unit
    ) {
        val values = flow.collectAsState()
        val scope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
            this@SitesPickerConfig.onDoneSelection(DoneSelectionHandler(onDoneSelection))
            initDialogState(selection, scope, sheetState, onOpenDialog, minSelection, maxSelection)
        }

        Content(header, selection.toImmutableList(), values.value)
    }

    @Composable
    override fun ValueRow(item: String, selected: Boolean, highlighted: Boolean, compact: Boolean) {
        DefaultPickerRow(null, item, selected, highlighted, compact, isMultiselect()) { onSelectionChanged(item) }
    }
}
