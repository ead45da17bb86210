/*
 * Preview data for the asset type list: one base AssetType and a two-level tree built by copying
 * it with new ids, names and counts. Each copy keeps the base's other fields, so every node shares
 * the same workspace, icon, dates and schema.
 */
package com.fenbenia.assets.repository.assets.remote.fake

import com.fenbenia.assets.ui.screens.children.types.AssetTypesListViewModel
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetIcon
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

/**
 * This is the template for every fake node, and copy overrides only the fields that differ. For
 * example, the child with id "2" sets parentObjectTypeId "1", which points at this type.
 */
private val assetType = AssetType(
    id = "1",
    name = "Some test asset type",
    workspaceId = "",
    globalId = "",
    description = null,
    icon = AssetIcon(id = "1", name = "icon", url16 = "", url48 = ""),
    position = 0,
    created = "2023-11-07T14:25:51.444Z",
    updated = "2023-11-07T14:25:51.444Z",
    objectCount = 5,
    parentObjectTypeId = null,
    type = 0,
    objectSchemaId = "1",
    inherited = false,
    abstractObjectType = false,
    parentObjectTypeInherited = false
)

/**
 * A parent with one child type, then a second top-level type, for previews.
 */
fun getFakeAssetTypeList() = listOf(
    AssetTypesListViewModel.AssetTypeNode(
        level = 0,
        core = assetType,
        children = listOf(
            AssetTypesListViewModel.AssetTypeNode(
                level = 1,
                core = assetType.copy(id = "2", name = "Jonh Doe asset type", parentObjectTypeId = "1", objectCount = 2),
                children = listOf()
            )
        )
    ),
    AssetTypesListViewModel.AssetTypeNode(
        level = 0,
        core = assetType.copy(id = "3", name = "Awesome asset type", objectCount = 0),
        children = listOf()
    ),
)
