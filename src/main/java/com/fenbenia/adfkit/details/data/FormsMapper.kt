/*
 * Translates form DTOs from the remote API into core form entities, and turns a filled-in answer
 * back into a DTO for sending. FormsMapper handles the nested parts, namely design, state,
 * questions, answers and field configs, and passes any rich-text layout or answer content to
 * AdfNodesMapper. The private extension functions at the bottom map leaf objects field by field.
 * The return path depends on AdfNodesMapper having stored each node's source DTO in originalData,
 * because answer ADF is never re-serialised from the entity.
 */
package com.fenbenia.adfkit.details.data

import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormAnswerDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormChoicesContainerDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormDesignDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormQuestionDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormState
import com.fenbenia.adfkit.details.data.remote.api.dto.form.QuestionFieldConfigDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormDesignData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionFieldConfig
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionType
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

public class FormsMapper @Inject constructor(
    private val adfNodesMapper: AdfNodesMapper,
) {
    /**
     * Design and state are optional. If either is null, the matching FormData field is null rather
     * than the mapping failing.
     */
    public fun mapToData(dto: FormDto): FormData {
        return FormData(
            id = dto.id,
            updated = dto.updated,
            design = dto.design?.let { mapToData(it) },
            state = dto.state?.let { mapToData(it) }
        )
    }

    /**
     * A missing value gives a null answer. The config id is read from the stringvalue property.
     */
    public fun mapToData(dto: QuestionFieldConfigDto): QuestionFieldConfig {
        return QuestionFieldConfig(
            fieldConfigId = dto.fieldConfigId?.stringvalue,
            answer = dto.value?.let { mapToData(it) }
        )
    }

    /**
     * Null layout entries are removed first, and mapNotNull then drops any node that
     * AdfNodesMapper cannot match, so the layout can be shorter than the DTO's. Questions keep
     * their original map keys.
     */
    private fun mapToData(design: FormDesignDto): FormDesignData {
        return FormDesignData(
            settings = design.settings?.let { it.mapToData() },
            layout = design.layout.filterNotNull().mapNotNull { adfNodesMapper.mapToData(it) },
            questions = design.questions.mapValues { (_, value) ->
                mapToData(value)
            }
        )
    }

    /**
     * One choices list feeds two fields. choices keeps only the non-null container ids, and
     * choiceObjects keeps only the containers that carry a nested choice. For example, two
     * containers with ids where only one has a choice give two ids but one object.
     */
    private fun mapToData(dto: FormAnswerDto): FormAnswer {
        return FormAnswer(
            text = dto.text,
            date = dto.date,
            time = dto.time,
            choices = dto.choices?.mapNotNull { it.id },
            choiceObjects = dto.choices?.mapNotNull { container -> container.choice?.let {  it.mapToData() } },
            users = dto.users?.map { it.mapToData() },
            adf = dto.adf?.let { adfNodesMapper.mapToData(it) },
            files = dto.files?.map { it.mapToData() },
        )
    }

    private fun mapToData(dto: FormQuestionDto): FormQuestionData {
        return FormQuestionData(
            type = QuestionType.fromRawValue(dto.type),
            choices = dto.choices?.map { it.mapToData() },
            defaultAnswer = dto.defaultAnswer?.let { mapToData(it) },
            description = dto.description,
            jiraField = dto.jiraField,
            label = dto.label,
            questionKey = dto.questionKey,
            validation = dto.validation?.let { it.mapToData() }
        )
    }

    /**
     * Visibility and status match each enum entry's raw value while ignoring letter case. A null
     * or unrecognised string gives null instead of an error.
     */
    private fun mapToData(state: FormState): FormStateData {
        return FormStateData(
            visibility = FormStateData.Visibility.entries.find { it.raw.equals(state.visibility, ignoreCase = true) },
            status = FormStateData.Status.entries.find { it.raw.equals(state.status, ignoreCase = true) },
            answers = state.answers.mapValues { entry -> mapToData(entry.value) }
        )
    }

    /**
     * This is the inverse of the answer mapping. Each choice id is wrapped in a container with no
     * choice object, and choiceObjects is not sent. The ADF is not re-encoded: the NodeDto stored
     * in originalData is sent as it is, and if originalData is not a NodeDto, adf becomes null.
     */
    public fun mapToDto(data: FormAnswer): FormAnswerDto {
        return FormAnswerDto(
            text = data.text,
            date = data.date,
            time = data.time,
            choices = data.choices?.map { FormChoicesContainerDto(choiceId = it, choice = null)},
            users = data.users?.map { it.mapToDto() },
            adf = data.adf?.originalData as? NodeDto,
            files = data.files?.map { it.mapToDto() }
        )
    }
}

/**
 * Both lists are mapped entry by entry and keep their order.
 */
internal fun AvailableFormsDto.mapToData() = AvailableForms(
    recommended = this.recommended.map { it.mapToData() },
    available = this.available.map { it.mapToData() },
)

private fun AvailableFormDto.mapToData() = AvailableForm(
    value = this.value.stringvalue,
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
 * A missing rq flag counts as not required.
 */
private fun ValidationDto.mapToData() = Validation(
    isRequired = rq ?: false,
)

private fun FormUserDto.mapToData() = FormUser(
    id = id,
    name = name,
)

/**
 * This is used only by the answer-to-DTO mapping above.
 */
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
 * Only the lock preference is carried over. A missing submit block gives a SubmitPreferences with
 * a null lock, not a null object.
 */
private fun FormDesignSettingsDto.mapToData() = FormDesignSettingsData(
    templateId = templateId,
    name = name,
    submit = SubmitPreferences(
        lock = submit?.lock,
    ),
)
