package com.fenbenia.adfkit.details.data

import com.fenbenia.adfkit.details.data.remote.api.dto.AvailableFormDto
import com.fenbenia.adfkit.details.data.remote.api.dto.AvailableFormsDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormChoiceDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormDesignSettingsDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormFileDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormUserDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.ValidationDto
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForms
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormChoice
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormDesignSettingsData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormFile
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormUser
import net.obrino.jiraconnectandroid.core.repository.forms.entity.SubmitPreferences
import net.obrino.jiraconnectandroid.core.repository.forms.entity.Validation

/**
 * Both lists are mapped element by element, keeping server order; an empty list stays empty.
 */
internal fun AvailableFormsDto.mapToData() = AvailableForms(
    recommended = this.recommended.map { it.mapToData() },
    available = this.available.map { it.mapToData() },
)

/**
 * The form id is the string form of the nested value, not the label.
 */
private fun AvailableFormDto.mapToData() = AvailableForm(
    id = this.value.stringvalue,
    label = this.label,
)

private fun FormFileDto.mapToData() = FormFile(
    id = this.id,
    name = this.name,
    creationDate = this.creationDate,
    size = this.size,
    type = this.type,
)

private fun FormFile.mapToDto() = FormFileDto(
    id = id,
    name = name,
    creationDate = creationDate,
    size = size,
    type = type,
)

/**
 * A missing rq is treated as false.
 */
private fun ValidationDto.mapToData() = Validation(
    rq = rq ?: false,
)

private fun FormUserDto.mapToData() = FormUser(
    id = id,
    name = name,
)

private fun FormUser.mapToDto() = FormUserDto(
    id = id,
    name = name,
)

private fun FormChoiceDto.mapToData() = FormChoice(
    id = id,
    label = label,
    other = other,
)

/**
 * submit may be absent; SubmitPreferences is still built, with a null lock.
 */
private fun FormDesignSettingsDto.mapToData() = FormDesignSettingsData(
    templateId = templateId,
    name = name,
    submitPreferences = SubmitPreferences(
        lock = submit?.lock,
    ),
)
