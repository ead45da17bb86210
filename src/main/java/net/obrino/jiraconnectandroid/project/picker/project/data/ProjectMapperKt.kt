/*
 * Extension functions that turn issue field DTOs into IssueFieldModel, copying scalars directly,
 * rebuilding the nested schema and mapping allowed values recursively. JvmName sets the class name
 * that Java callers use for these top-level functions.
 */
@file:JvmName("ProjectMapperKt")

package net.obrino.jiraconnectandroid.project.picker.project.data

import net.obrino.jiraconnectandroid.project.picker.AllowedValue
import net.obrino.jiraconnectandroid.project.picker.IssueFieldModel
import net.obrino.jiraconnectandroid.project.picker.Schema
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.AllowedValueDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueFieldDto

/**
 * A null schema or null allowedValues stays null rather than becoming a default, so callers can
 * still tell an absent list from an empty one.
 */
fun IssueFieldDto.toModel(): IssueFieldModel {
    return IssueFieldModel(
        required = required,
        name = name,
        fieldId = fieldId,
        autoCompleteUrl = autoCompleteUrl,
        hasDefaultValue = hasDefaultValue,
        schema = schema?.let { skm -> Schema(type = skm.type, items = skm.items, system = skm.system, custom = skm.custom, customId = skm.customId) },
        allowedValues = allowedValues?.map { it.toModel() }
    )
}

/**
 * Children are mapped through this same function, so a tree of any depth converts; null children
 * stay null, and an empty list stays empty.
 */
fun AllowedValueDto.toModel(): AllowedValue {
    return AllowedValue(
        id = id,
        name = name,
        description = description,
        value = value,
        iconUrl = iconUrl,
        children = children?.map { it.toModel() }
    )
}
