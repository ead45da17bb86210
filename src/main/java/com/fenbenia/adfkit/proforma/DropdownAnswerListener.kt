package com.fenbenia.adfkit.proforma

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer

/**
 * Sends a dropdown's new answer as an answer change of the node's question. A node without a
 * question key sends it keyed by an empty string.
 */
internal class DropdownAnswerListener(
    private val actionListener: (AdfAction) -> Unit,
    private val node: ProformaQuestionNode
) : (FormAnswer) -> Unit {
    override fun invoke(answer: FormAnswer) {
        actionListener(ProformaQuestionAction.OnAnswerChanged(node.questionKey ?: "", answer))
    }
}
