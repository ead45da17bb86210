package com.fenbenia.adfkit.proforma.picker

import androidx.compose.runtime.Composable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.compose.ui.picker.ItemsPickerConfig
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormChoice
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData

/**
 * Picks choices of a dropdown question. The items are the question's own choices, filtered by the
 * typed query on their labels.
 */
class ProformaItemPicker @Inject constructor() : ItemsPickerConfig<FormChoice>() {

    /**
     * Both must be set before items are requested, because reading one that is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var questionData: FormQuestionData
    lateinit var answer: FormAnswer

    /**
     * The choices shown as selected when the picker opens.
     */
    var initialSelection: List<FormChoice> = emptyList()
        @JvmName("assignInitialSelection")
        set(value) {
            field = value
            setInitialSelection(value)
        }

    override suspend fun getValues(query: String): Flow<List<FormChoice>> = flowOf(
        questionData.choices.orEmpty().filter { query.isBlank() || it.label.contains(query, ignoreCase = true) }
    )

    override fun valueOf(value: FormChoice): String = value.label

    @Composable
    override fun ValueRow(item: FormChoice, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        DefaultPickerRow(
            avatarUrl = null,
            label = item.label,
            selected = selected,
            onClickEnabled = onClickEnabled,
            selectable = selectable,
            isMultiselect = isMultiselect(),
            onSelectionChanged = { onSelectionChanged(item) }
        )
    }
}
