/*
 * Renders a dropdown question by passing the picker, question, answer and sheet state to
 * localDropdownPicker, along with a DropdownAnswerListener built from the action listener and this
 * question's node.
 */
package com.fenbenia.adfkit.proforma

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData

internal class ProformaDropdownPickerContent(
    private val pickerConfig: ProformaItemPicker,
    private val question: FormQuestionData,
    private val answer: FormAnswer,
    private val sheetState: SheetState,
    private val actionListener: (AdfAction) -> Unit,
    private val node: ProformaQuestionNode
) {

    @Composable
    operator fun invoke() {
        // A new DropdownAnswerListener is created on every recomposition of invoke.
        localDropdownPicker(
            pickerConfig, question, answer, sheetState, actionListener, DropdownAnswerListener(actionListener, node)
        )
    }
}
