/*
 * Adds a workspace to an items picker: requestItems(workspaceId, query) stores the workspace, and
 * the one-argument getValues forwards each query together with it.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import kotlinx.coroutines.flow.Flow

import net.obrino.jiraconnectandroid.core.compose.ui.picker.ItemsPickerConfig

abstract class AssetValuePickerConfig<T> : ItemsPickerConfig<T>(){

    abstract suspend fun getValues(workspaceId:String, query: String): Flow<List<T>>

    /**
     * Keeps its initial value until the two-argument requestItems sets it.
     */
    protected var workspaceId : String = ""

    open suspend fun requestItems(workspaceId: String, query: String = ""){
        this.workspaceId = workspaceId
        requestItems(query)
    }

    override suspend fun getValues(query: String): Flow<List<T>> {
        return getValues(workspaceId,query)
    }
}
