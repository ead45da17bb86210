/*
 * Binds one question extension node to a form. initData reads the node's "id" parameter and uses
 * it as the key to look up both the question design and the saved answer. The form's attachments
 * are copied only when the question is an attachment type.
 */
package com.fenbenia.adfkit.proforma

import com.fenbenia.adfkit.adf.node.topLevel.ExtensionNode
import com.fenbenia.adfkit.adf.node.topLevel.ExtensionType
import com.fenbenia.adfkit.adf.node.topLevel.FormDependent
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionType
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

class ProformaQuestionNode : ExtensionNode(ExtensionType.Proforma, "question"), FormDependent {
    var questionKey: String? = null
    var question: FormQuestionData? = null
    var answer: FormAnswer? = null
    var attachments: List<AttachmentData>? = null

    override fun initData(form: FormData) {
        questionKey = parameters?.get("id")
        // A null at any step (no id, design, questions map or matching key) leaves question null
        // instead of failing.
        question = questionKey?.let { form.design?.questions?.get(it) }
        answer = questionKey?.let { form.state?.answers?.get(it) }
        // For other types, attachments keeps whatever value it already had; it is not reset to
        // null.
        if (question?.type == QuestionType.Attachment)
            attachments = form.attachments
    }
}
