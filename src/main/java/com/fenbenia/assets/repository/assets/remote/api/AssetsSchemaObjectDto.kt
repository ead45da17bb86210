/*
 * Holds one object schema read from JSON, where id, name, key, the created and updated strings and
 * both counts are required and the rest may be null.
 */
package com.fenbenia.assets.repository.assets.remote.api

import net.obrino.jiraconnectandroid.core.entity.Identifier

data class AssetsSchemaObjectDto(
    val workspaceId:    String?,
    val globalId:       String?,
    val id:             Identifier,
    val name:           String,
    val objectSchemaKey:String,
    val description:    String?,
    val status:         String?,
    val created:        String,
    val updated:        String,
    val objectCount:    Int,
    val objectTypeCount:Int,
    val canManage:      Boolean?,
)
