/*
 * Converts the assets API's network DTOs into the app's UI and core entities. AssetsMapper keeps
 * no state of its own and hands attachments, issue responses and user, group, status, project and
 * repository values to three injected mappers. It builds schemas, types, assets, attribute values,
 * configs and type attributes itself. Mapping is recursive: an asset maps its attributes, each
 * attribute maps its values and type definition, and these can map further object types through
 * the file-private extension helpers at the end. Enum fields of a type attribute use valueOf,
 * which throws IllegalArgumentException when the server string is not an exact constant name.
 */
package com.fenbenia.assets.repository.assets.mapper

import com.fenbenia.assets.repository.assets.remote.api.AssetAttachmentDto
import com.fenbenia.assets.repository.assets.remote.api.AssetAttachmentServerDto
import com.fenbenia.assets.repository.assets.remote.api.AssetAttachmentsContainer
import com.fenbenia.assets.repository.assets.remote.api.AssetAttributeDto
import com.fenbenia.assets.repository.assets.remote.api.AssetDto
import com.fenbenia.assets.repository.assets.remote.api.AssetIconDto
import com.fenbenia.assets.repository.assets.remote.api.AssetIssuesResponse
import com.fenbenia.assets.repository.assets.remote.api.AssetPickerItemDto
import com.fenbenia.assets.repository.assets.remote.api.AssetTypeAttributeDto
import com.fenbenia.assets.repository.assets.remote.api.AssetTypeDto
import com.fenbenia.assets.repository.assets.remote.api.AssetsSchemaObjectDto
import com.fenbenia.assets.repository.assets.remote.api.AvatarDto
import com.fenbenia.assets.repository.assets.remote.api.ReferenceTypeDto
import com.fenbenia.assets.repository.assets.remote.api.ValueDto
import com.fenbenia.assets.repository.assets.remote.api.attributes.AssetStatusSearchResponse
import com.fenbenia.assets.repository.assets.remote.api.config.AssetConfigDto
import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.AssetConfig
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.Avatar
import com.fenbenia.assets.ui.entity.DefaultType
import com.fenbenia.assets.ui.entity.ReferenceType
import com.fenbenia.assets.ui.entity.attribute.AssetAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetStatusDataContainer
import com.fenbenia.assets.ui.entity.attribute.AssetValue

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetIcon
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

/**
 * The three delegates are the only fields and nothing is cached, so the methods can be called in
 * any order and on any number of DTOs.
 */
class AssetsMapper @Inject constructor(
    private val assetsAttributesMapper: AssetsAttributesMapper,
    private val assetsAttachmentsMapper: AssetsAttachmentsMapper,
    private val assetsIssuesMapper: AssetsIssuesMapper
) {
    /**
     *  Attachment
     */
    fun mapToData(dto: AssetAttachmentDto) = assetsAttachmentsMapper.mapToData(dto)

    /**
     * Kotlin picks among the many mapToData overloads by the argument's static type, so a server
     * attachment lands here and a cloud one on the overload above.
     */
    fun mapToData(dto: AssetAttachmentServerDto) = assetsAttachmentsMapper.mapToData(dto)

    /**
     *  Schema
     */
    fun mapToData(dto: AssetsSchemaObjectDto) =
        AssetSchema(
            workspaceId = dto.workspaceId,
            globalId = dto.globalId,
            id = dto.id.stringvalue,
            name = dto.name,
            objectSchemaKey = dto.objectSchemaKey,
            description = dto.description,
            status = dto.status,
            created = dto.created,
            updated = dto.updated,
            objectCount = dto.objectCount,
            objectTypeCount = dto.objectTypeCount,
            canManage = dto.canManage
        )

    /**
     * Unlike the avatar and reference type, the icon is read without a null check, so this
     * overload relies on every type DTO carrying an icon.
     */
    fun mapToData(dto: AssetTypeDto) =
        AssetType(
            id = dto.id.stringvalue,
            name = dto.name,
            workspaceId = dto.workspaceId,
            globalId = dto.globalId,
            description = dto.description,
            icon = dto.icon.mapToData(),
            position = dto.position,
            created = dto.created,
            updated = dto.updated,
            objectCount = dto.objectCount,
            parentObjectTypeId = dto.parentObjectTypeId,
            type = dto.type,
            objectSchemaId = dto.objectSchemaId,
            inherited = dto.inherited,
            abstractObjectType = dto.abstractObjectType,
            parentObjectTypeInherited = dto.parentObjectTypeInherited
        )

    /**
     * Asset
     */
    fun mapToInfo(dto: AssetDto) =
        AssetInfo(
            label = dto.label,
            workspaceId = dto.workspaceId,
            id = dto.id.stringvalue,
            assetTypeId = dto.objectType?.id?.stringvalue
        ).apply {
            // When the asset has no avatar the icon URL becomes an empty string rather than null,
            // so callers of mapToInfo can skip null handling.
            iconUrl = dto.avatar?.mapToData()?.url ?: ""
        }

    /**
     * Picker items carry only label, id and avatar, so workspace and asset type id are always
     * null for them.
     */
    fun mapToData(dto: AssetPickerItemDto) =
        AssetInfo(
            label = dto.label,
            workspaceId = null,
            id = dto.id,
            assetTypeId = null
        ).apply {
            // Here a missing avatar leaves iconUrl null, unlike mapToInfo above, so callers of
            // this overload must handle null.
            iconUrl = dto.avatar?.mapToData()?.url
        }

    /**
     * Builds the full asset; a null attribute list becomes an empty list. The nested object type
     * goes through the AssetTypeDto overload, and referenced objects inside attribute values are
     * mapped through this class's overloads again, so mapping depth follows the nesting of the
     * response.
     */
    fun mapToData(dto: AssetDto): Asset =
        Asset(
            workspaceId = dto.workspaceId,
            globalId = dto.globalId,
            id = dto.id.stringvalue,
            label = dto.label,
            objectKey = dto.objectKey,
            avatar = dto.avatar?.mapToData(),
            objectType = dto.objectType?.let { mapToData(it) },
            created = dto.created,
            updated = dto.updated,
            hasAvatar = dto.hasAvatar,
            timestamp = dto.timestamp,
            attributes = dto.attributes?.map { mapToData(it) } ?: listOf()
        )

    /**
     * Each raw value is mapped in order, and the optional type-attribute definition reuses the
     * public AssetTypeAttributeDto overload, so a value's attribute carries its full definition.
     */
    private fun mapToData(dto: AssetAttributeDto): AssetAttribute =
        AssetAttribute(
            workspaceId = dto.workspaceId,
            globalId = dto.globalId,
            id = dto.id.stringvalue,
            objectTypeAttributeId = dto.objectTypeAttributeId,
            objectAttributeValues = dto.objectAttributeValues.map { mapToData(it) },
            objectTypeAttribute = dto.objectTypeAttribute?.let { mapToData(it) }
        )

    /**
     * Only the referenced object is mapped by this class; user, group, status, project and
     * repository values each go to assetsAttributesMapper, and every one of them stays null when
     * absent from the DTO.
     */
    private fun mapToData(dto: ValueDto): AssetValue = AssetValue(
        value = dto.value,
        displayValue = dto.displayValue,
        searchValue = dto.searchValue,
        referencedObject = dto.referencedObject?.let { mapToData(it) },
        user = dto.user?.let { assetsAttributesMapper.mapToData(it) },
        group = dto.group?.let { assetsAttributesMapper.mapToData(it) },
        status = dto.status?.let { assetsAttributesMapper.mapToData(it) },
        project = dto.project?.let { assetsAttributesMapper.mapToData(it) },
        bitbucketRepo = dto.bitbucketRepo?.let { assetsAttributesMapper.mapToData(it) },
        additionalValue = dto.additionalValue
    )

    /**
     * The five permission flags are copied one to one with no defaults or derivation.
     */
    fun mapToData(dto: AssetConfigDto) =
        AssetConfig(
            insightDeveloper = dto.insightDeveloper,
            insightDeveloperForObjectType = dto.insightDeveloperForObjectType,
            insightManager = dto.insightManager,
            insightManagerForObjectType = dto.insightManagerForObjectType,
            insightAdministrator = dto.insightAdministrator
        )

    /**
     * Attributes
     */
    fun mapToData(dto: AssetTypeAttributeDto) =
        AssetTypeAttribute(
            workspaceId = dto.workspaceId,
            globalId = dto.globalId,
            id = dto.id.stringvalue,
            objectType = dto.objectType?.let { mapToData(it) },
            name = dto.name,
            label = dto.label,
            type = dto.type?.let { AssetTypeAttribute.Type.valueOf(it) },
            description = dto.description,
            defaultType = dto.defaultType?.let { DefaultType.valueOf(it.id) },
            typeValue = dto.typeValue,
            typeValueMulti = dto.typeValueMulti,
            additionalValue = dto.additionalValue,
            referenceType = dto.referenceType?.mapToData(),
            referenceObjectTypeId = dto.referenceObjectTypeId,
            referenceObjectType = dto.referenceObjectType?.let { mapToData(it) },
            editable = dto.editable,
            system = dto.system,
            indexed = dto.indexed,
            sortable = dto.sortable,
            summable = dto.summable,
            minimumCardinality = dto.minimumCardinality,
            maximumCardinality = dto.maximumCardinality,
            suffix = dto.suffix,
            removable = dto.removable,
            objectAttributeExists = dto.objectAttributeExists,
            hidden = dto.hidden,
            includeChildObjectTypes = dto.includeChildObjectTypes,
            uniqueAttribute = dto.uniqueAttribute,
            regexValidation = dto.regexValidation,
            qlQuery = dto.qlQuery,
            options = dto.options,
            position = dto.position
        )

    /**
     * Issues
     */
    fun mapToData(response: AssetIssuesResponse) = assetsIssuesMapper.mapToData(response)

    /**
     * Status search
     */
    fun mapToData(dto: AssetStatusSearchResponse) = AssetStatusDataContainer(
        header = dto.header,
        statuses = dto.statuses.map { assetsAttributesMapper.mapToData(it) }
    )

    /**
     * Cloud attachments come first, then server ones; a null list on either side adds nothing, so
     * two cloud and one server attachment give three items in that order, and a container with
     * both null gives an empty list.
     */
    fun mapToData(container: AssetAttachmentsContainer): List<AttachmentData> =
        container.cloud?.map { mapToData(it) }.orEmpty() + (container.server?.map { mapToData(it) }.orEmpty())
}

/**
 * The color is stored with a leading hash so it reads as a hex color string; for example, a DTO
 * color of ff0000 becomes #ff0000. The id may be null here, unlike the ids of the other entities.
 */
private fun ReferenceTypeDto.mapToData() = ReferenceType(
    workspaceId = workspaceId,
    globalId = globalId,
    id = id?.stringvalue,
    name = name,
    description =  description,
    color =  "#${this.color}",
    url16 = url16,
    removable = removable,
    objectSchemaId = objectSchemaId
)

/**
 * Copies all five size variants of the avatar URL unchanged.
 */
private fun AvatarDto.mapToData() = Avatar(
    url16 = url16,
    url48 = url48,
    url72 = url72,
    url144 = url144,
    url288 = url288
)

/**
 * The icon id is turned into a string via stringvalue, the same way the schema, type, asset and
 * attribute ids are.
 */
private fun AssetIconDto.mapToData() = AssetIcon(
    id = id.stringvalue,
    name = name,
    url16 = url16,
    url48 = url48
)
