/*
 * Turns a result holding candidate assets into the inbound references of one asset for the asset
 * details view model. On success, each asset with a reference attribute pointing at the given
 * asset's id is filed under that attribute's reference type. Each list is then sorted by label,
 * the types are sorted by name, and the map is emitted on the view model's _inBoundReferences
 * flow. Every result, success or error, then goes to the view model's handleError.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.ReferenceType
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

internal class InboundReferencesCollector(
    private val viewModel: AssetDetailsViewModel,
    private val asset: Asset
) : FlowCollector<Result<List<Asset>>> {
    override suspend fun emit(result: Result<List<Asset>>) {
        // A 2xx HTTP error counts as success only when no payload (Unit) is expected
        if (result is Result.Error &&
            (result.error as? HttpException)?.code() in 200..299 &&
            List::class.java == Unit::class.java
        ) {
            Result.success(Unit as List<Asset>).also {
                // Groups the assets that reference this asset by reference type
                val references = mutableMapOf<ReferenceType, List<Asset>>()
                it.data.forEach { item ->
                    item.attributes
                        .filter { it.objectTypeAttribute?.referenceType != null }
                        .forEach { attribute ->
                            val key = attribute.objectTypeAttribute?.referenceType!!
                            val value = attribute.objectAttributeValues
                                .mapNotNull { it.referencedObject }

                            if (value.any {
                                    it.id.equals(
                                        asset.id,
                                        ignoreCase = true
                                    )
                                })
                                references[key] = references[key].orEmpty().addItem(item)
                        }
                }
                val grouped = references
                    .mapValues { (_, assets) -> assets.sortedBy { it.label } }
                    .toSortedMap { first, second -> first.name.compareTo(second.name) }

                viewModel._inBoundReferences.emit(grouped)
            }
        }

        if (result is Result.Success) {
            // Groups the assets that reference this asset by reference type
            val references = mutableMapOf<ReferenceType, List<Asset>>()
            result.data.forEach { item ->
                item.attributes
                    .filter { it.objectTypeAttribute?.referenceType != null }
                    .forEach { attribute ->
                        val key = attribute.objectTypeAttribute?.referenceType!!
                        // Collects the assets this attribute points at; values with no referenced
                        // object are dropped.
                        val value = attribute.objectAttributeValues
                            .mapNotNull { it.referencedObject }

                        // Ids match ignoring case, so "ABC-1" and "abc-1" count as the same asset,
                        // and one matching value is enough to file the item.
                        if (value.any {
                                it.id.equals(
                                    asset.id,
                                    ignoreCase = true
                                )
                            })
                            // A reference type seen for the first time starts from an empty list.
                            references[key] = references[key].orEmpty().addItem(item)
                    }
            }
            // Example: Parent holding assets labelled B then A, and Child holding C, give {Child:
            // [C], Parent: [A, B]}. Two types sharing a name would fall into one key of the sorted
            // map.
            val grouped = references
                .mapValues { (_, assets) -> assets.sortedBy { it.label } }
                .toSortedMap { first, second -> first.name.compareTo(second.name) }

            viewModel._inBoundReferences.emit(grouped)
        }

        with(viewModel) {
            // The extra handler logs the exception under a fixed message.
            result.handleError(additionalHandler = {
                LogUtilities.logException("Error fetching InboundReferences", it)
            })
        }
    }
}
