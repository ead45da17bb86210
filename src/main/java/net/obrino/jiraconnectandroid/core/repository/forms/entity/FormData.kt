/*
 * A loaded form pairing an Identifier with optional design and state data.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

data class FormData(
    val id: Identifier,
    val updated: String?,
    val design: FormDesignData?,
    val state: FormStateData?,
) {
    /**
     * Because this is declared in the body, equals and copy ignore it, and a copy starts with an
     * empty list.
     */
    var attachments: List<AttachmentData> = emptyList()
}
