/*
 * Caches each list emitted by getValues and filters that cache locally on query changes, pushing
 * the results to _flow.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base class meant for picker configs that need to filter items locally.
 */
internal abstract class AttributePickerLocalQueryConfig<T> : AssetAttributePickerConfig<T>() {
    val _cacheFlow = MutableStateFlow<List<T>>(emptyList())

    abstract fun filterAction(item: T, query: String): Boolean

    override suspend fun requestItems(workspaceId: String, query: String) {
        this.workspaceId = workspaceId
        getValues(workspaceId, query).collect { result ->
            _cacheFlow.emit(result)
            _flow.emit(result)
        }
    }

    override fun onQueryChanged(newQuery: String) {
        super._query.value = newQuery
        // Until requestItems emits, the cache is empty and so is the result; a later emission
        // overwrites this filtered list with an unfiltered one.
        _flow.value = _cacheFlow.value.filter { filterAction(it, newQuery) }
    }
}
