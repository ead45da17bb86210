/*
 * Handles a change in an asset picker: the selected assets become the answer's choice ids and are
 * reported as an answer-changed action. The full asset list is converted into form choices and
 * written into the shared MutableState, so readers of that state see every loaded asset as a
 * choice.
 */
package com.fenbenia.adfkit.proforma

import androidx.compose.runtime.MutableState
import com.fenbenia.adfkit.proforma.picker.toFormChoice
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData

internal class ProformaAssetSelectionHandler(
    private val actionListener: (AdfAction) -> Unit,
    private val node: ProformaQuestionNode?,
    private val answer: FormAnswer,
    private val question: FormQuestionData,
    private val questionData: MutableState<FormQuestionData?>
) : (List<AssetInfo>, List<AssetInfo>) -> Unit {

    override fun invoke(allItems: List<AssetInfo>, selectionlist: List<AssetInfo>) {
        // A null node still sends the action, only with an empty question key.
        val questionKey = node?.questionKey ?: ""
        val updatedAnswer = answer.copy(choices = selectionlist.map { it.id })
        actionListener.invoke(ProformaQuestionAction.OnAnswerChanged(questionKey, updatedAnswer))

        val q = question.copy(choices = allItems.map { it.toFormChoice() })
        questionData.value = q
    }
}
