/*
 * Prepares a dropdown item picker for one form question and starts loading its items. invoke first
 * sets the question, answer and initial selection on the shared picker. It then calls setData and
 * sets the cardinality, and only then calls requestItems. Dialog events from the picker reach the
 * action listener as OnDialog actions.
 */
package com.fenbenia.adfkit.proforma

import androidx.compose.material3.SheetState
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormChoice
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionType
import kotlinx.coroutines.CoroutineScope

internal class ProformaDropdownItemsLoader(
    private val pickerConfig: ProformaItemPicker,
    private val question: FormQuestionData,
    private val answer: FormAnswer,
    private val selectionItems: List<FormChoice>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val actionListener: (AdfAction) -> Unit
) {

    suspend operator fun invoke() {
        pickerConfig.questionData = question
        pickerConfig.answer = answer
        pickerConfig.initialSelection = selectionItems
        pickerConfig.setData(scope, sheetState) {
            actionListener(ProformaQuestionAction.OnDialog(it))
        }
        // Multiselect dropdowns pass -1 and every other type passes 0 as the second cardinality
        // value, with null as the first.
        val maxSelection = if (question.type == QuestionType.MultiselectDropdown)  -1 else 0
        pickerConfig.setCardinality(null, maxSelection)
        pickerConfig.requestItems()
    }
}
