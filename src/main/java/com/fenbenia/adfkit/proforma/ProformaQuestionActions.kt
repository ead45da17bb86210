package com.fenbenia.adfkit.proforma

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormChoice
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionType
import net.obrino.jiraconnectandroid.core.repository.forms.entity.toFormUser
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo

/**
 * Answer edits of one question go out as OnAnswerChanged, keyed by the node's question key; a node
 * without one sends "".
 */
private fun answerChanged(actionListener: (AdfAction) -> Unit, node: ProformaQuestionNode?, answer: FormAnswer) {
    actionListener(ProformaQuestionAction.OnAnswerChanged(node?.questionKey ?: "", answer))
}

/**
 * Typed text replaces the answer's text; the other answer fields are kept.
 */
internal fun answerChangedAction(
    actionListener: (AdfAction) -> Unit,
    node: ProformaQuestionNode?,
    answer: FormAnswer
): (String) -> Unit = { text -> answerChanged(actionListener, node, answer.copy(text = text)) }

internal fun paragraphChangedAction(
    actionListener: (AdfAction) -> Unit,
    node: ProformaQuestionNode?,
    answer: FormAnswer
): (String) -> Unit = { text -> answerChanged(actionListener, node, answer.copy(text = text)) }

/**
 * Checkboxes add or remove the choice's id. Radio buttons keep only the selected choice.
 */
internal fun choicesChangeAction(
    actionListener: (AdfAction) -> Unit,
    node: ProformaQuestionNode?,
    answer: FormAnswer
): (FormChoice, Boolean) -> Unit = { choice, selected ->
    val current = answer.choices.orEmpty()
    val choices = when {
        node?.question?.type != QuestionType.Checkboxes -> if (selected) listOf(choice.id) else current - choice.id
        selected -> if (choice.id in current) current else current + choice.id
        else -> current - choice.id
    }
    answerChanged(actionListener, node, answer.copy(choices = choices))
}

/**
 * The text of the "other" choice is kept as the answer's text.
 */
internal fun choicesTextAction(
    answer: FormAnswer,
    question: FormQuestionData,
    actionListener: (AdfAction) -> Unit,
    node: ProformaQuestionNode?
): (String) -> Unit = { text -> answerChanged(actionListener, node, answer.copy(text = text)) }

/**
 * The picked users replace the answer's users.
 */
internal fun userSaveAction(
    actionListener: (AdfAction) -> Unit,
    node: ProformaQuestionNode?,
    answer: FormAnswer,
    selectedUsers: List<UserInfo>
) {
    answerChanged(actionListener, node, answer.copy(users = selectedUsers.map { it.toFormUser() }))
}

/**
 * Asks the screen to pick a file for this question.
 */
internal fun addAttachmentAction(
    question: FormQuestionData,
    node: ProformaQuestionNode?,
    actionListener: (AdfAction) -> Unit
) {
    actionListener(ProformaQuestionAction.OnUploadAttachmentRequested(node?.questionKey ?: ""))
}
