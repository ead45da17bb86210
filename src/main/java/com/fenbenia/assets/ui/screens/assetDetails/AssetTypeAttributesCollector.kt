/*
 * Adapts flows of attribute lists for the asset details screen. The generic wrapper casts each
 * untyped value to a nullable attribute list and forwards it to the wrapped collector. Results
 * takes a fetch result and, on success, publishes a filtered, position-sorted list to
 * _assetTypeAttributes. It logs any error and always clears the loading flag afterwards.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.FlowCollector
import com.fenbenia.assets.ui.entity.DefaultType
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
internal class AssetTypeAttributesCollector<T>(
    private val collector: FlowCollector<List<AssetTypeAttribute>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value becomes an empty list, so the downstream collector never receives null.
        val attributes = value as List<AssetTypeAttribute>? ?: emptyList()
        collector.emit(attributes)
    }

    class Results(private val viewModel: AssetDetailsViewModel) :
        FlowCollector<Result<List<AssetTypeAttribute>>> {

        override suspend fun emit(result: Result<List<AssetTypeAttribute>>) {
            // A 2xx HTTP error only counts as success when no body is expected (Unit)
            if (result is Result.Error && (result.error as? HttpException)?.code() in 200..299 &&
                List::class.java as Class<*> == Unit::class.java
            ) {
                viewModel._assetTypeAttributes.emit(
                    Result.success(Unit as List<AssetTypeAttribute>)
                        .data
                        .filter { it.hidden != true && (it.system != true || it.defaultType != DefaultType.Text || it.editable == true) }
                        .sortedBy { a -> a.position }
                )
            }
            if (result is Result.Success) {
                viewModel._assetTypeAttributes.emit(
                    result.data
                        .filter { it.hidden != true && (it.system != true || it.defaultType != DefaultType.Text || it.editable == true) }
                        .sortedBy { a -> a.position }
                )
            }
            with(viewModel) {
                result.handleError { e ->
                    LogUtilities.logException("Error fetching assetTypeAttributes", e)
                }
            }
            // This runs after both the success and the error paths, so the loading indicator stops
            // either way.
            viewModel._isLoading.emit(false)
        }

    }
}
