/*
 * Takes the choices confirmed in a dropdown, logs them, and hands onDone a copy of the stored
 * answer whose choices are replaced by the confirmed choice ids.
 */
package com.fenbenia.adfkit.proforma

import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormChoice
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal class ProformaDropdownDoneHandler(
    private val onDone: (FormAnswer) -> Unit,
    private val answer: FormAnswer
) : (List<FormChoice>) -> Unit {

    override fun invoke(done: List<FormChoice>) {
        LogUtilities.log("items selected $done")
        onDone.invoke(answer.copy(choices = done.map { it.id }))
    }
}
