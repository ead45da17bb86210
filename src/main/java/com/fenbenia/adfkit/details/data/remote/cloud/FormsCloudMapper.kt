/*
 * Converts form index DTOs from the remote API into the repository's FormIndexEntry and
 * FormTemplateIndexEntry. The template overload copies each field unchanged. The form overload
 * derives visibility and status from boolean flags.
 */
package com.fenbenia.adfkit.details.data.remote.cloud

import com.fenbenia.adfkit.details.data.remote.api.FormIndexEntryDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormTemplateIndexEntryDto

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormTemplateIndexEntry

class FormsCloudMapper @Inject constructor() {

    fun mapToData(dto: FormIndexEntryDto) = FormIndexEntry(
        id = dto.id,
        name = dto.name,
        visibility = if (dto.internal) {
            // internal=true maps to Internal, and false maps to External.
            FormStateData.Visibility.Internal
        } else {
            FormStateData.Visibility.External
        },
        status = when {
            // The branches are checked in order, so lock outranks submitted: lock=true with
            // submitted=true gives Locked, and only both false gives Open.
            dto.lock -> FormStateData.Status.Locked
            dto.submitted -> FormStateData.Status.Submitted
            else -> FormStateData.Status.Open
        }
    )

    fun mapToData(dto: FormTemplateIndexEntryDto) = FormTemplateIndexEntry(
        id = dto.id,
        name = dto.name,
        portalRequestTypeIds = dto.portalRequestTypeIds,
        recommendedIssueRequestTypeIds = dto.recommendedIssueRequestTypeIds,
        issueCreateIssueTypeIds = dto.issueCreateIssueTypeIds,
        issueCreateRequestTypeIds = dto.issueCreateRequestTypeIds
    )
}
