/*
 * Builds, for each asset from the source flow, a map from reference type to the assets its
 * attributes reference. Lists are merged per type and sorted by label, and keys are ordered by
 * their string form. A null asset emits an empty map.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset
import com.fenbenia.assets.ui.entity.ReferenceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.SortedMap

internal class OutBoundReferencesFlow(private val sourceFlow: Flow<Asset?>) : Flow<SortedMap<ReferenceType, List<Asset>>> {
    override suspend fun collect(collector: FlowCollector<SortedMap<ReferenceType, List<Asset>>>) {
        sourceFlow.collect { asset ->
            val refs = mutableMapOf<ReferenceType, List<Asset>>()
            // Attributes without a reference type are skipped, and values without a referenced
            // object are dropped.
            asset?.attributes?.forEach { attr ->
                attr.objectTypeAttribute?.referenceType?.let { refType ->
                    val referencedAssets = attr.objectAttributeValues.mapNotNull { attrValue ->
                        attrValue.referencedObject
                    }
                    // Skip a list that is already stored for this reference type
                    if (refs[refType] != referencedAssets) {
                        // Appends to what is already stored: attributes of one type referencing
                        // [A] and then [B] give [A, B], while [A] followed by another [A] stays
                        // [A].
                        refs += (
                                refType to (refs[refType]
                                    ?: emptyList()) + referencedAssets
                                )
                    }
                }
            }
            // The comparator treats keys with equal toString as the same key, so one would replace
            // the other.
            collector.emit(refs.mapValues { (_, list) -> list.sortedBy { it.label } }
                .toSortedMap { first, second -> first.toString().compareTo(second.toString()) })

        }
    }

}
