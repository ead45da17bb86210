/*
 * Holds one attribute definition of an asset type as decoded from JSON: its identity, value type,
 * reference target, cardinality limits, validation rules and display flags, with nested asset and
 * reference types decoded into their own objects.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

/**
 * Moshi generates this class's adapter. JSON that lacks id, label, indexed or position, or sets
 * one of them to null, fails to decode; any other field may be absent and becomes null.
 */
@JsonClass(generateAdapter = true)
data class AssetTypeAttributeDto(
    val workspaceId: String?,
    val globalId: String?,
    val id: Identifier,
    val objectType: AssetTypeDto?,
    val name: String?,
    val label: Boolean,
    val type: Int?,
    val description: String?,
    val defaultType: DefaultTypeDto?,
    val typeValue: String?,
    val typeValueMulti: List<String>?,
    val additionalValue: String?,
    val referenceType: ReferenceTypeDto?,
    val referenceObjectTypeId: String?,
    val referenceObjectType: AssetTypeDto?,
    val editable: Boolean?,
    val system: Boolean?,
    val indexed: Boolean,
    val sortable: Boolean?,
    val summable: Boolean?,
    val minimumCardinality: Int?,
    val maximumCardinality: Int?,
    val suffix: String?,
    val removable: Boolean?,
    val objectAttributeExists: Boolean?,
    val hidden: Boolean?,
    val includeChildObjectTypes: Boolean?,
    val uniqueAttribute: Boolean?,
    val regexValidation: String?,
    val qlQuery: String?,
    val options: String?,
    val position: Int,
)
