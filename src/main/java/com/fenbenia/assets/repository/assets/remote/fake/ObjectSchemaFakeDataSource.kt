/*
 * Builds three fixed AssetSchema entries from one template.
 */
package com.fenbenia.assets.repository.assets.remote.fake

import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema

/**
 * Copies keep the template's created and updated timestamps, its objectCount of 5 and its
 * canManage value of false.
 */
private val schema = AssetSchema(
    workspaceId = "",
    globalId = "",
    id = "1",
    name = "Some schema name really long created specifically for testing long long long names",
    objectSchemaKey = "BS",
    description = null,
    status = null,
    created = "2023-11-07T14:25:51.444Z",
    updated = "2023-11-07T14:25:51.444Z",
    objectCount = 5,
    objectTypeCount = 6,
    canManage = false
)

/**
 * All share id "1". The first, long name exercises long-name layout; copies vary objectSchemaKey and
 * objectTypeCount.
 */
fun getFakeSchemaList() = listOf(
    schema,
    schema.copy(name = "Jonh Doe schema", objectSchemaKey = "JDS", objectTypeCount = 10),
    schema.copy(name = "Something awesome", objectSchemaKey = "SAS", objectTypeCount = 3),
)
