/*
 * Wraps a collector of asset type attribute lists so that it accepts any T, clearing the
 * required-info flag on every attribute before passing the list on.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
internal class ShowRequiredInfoResetCollector<T>(
    private val collector: FlowCollector<List<AssetTypeAttribute>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value throws here instead of becoming empty. apply changes the same objects that
        // were received, so the upstream objects change as well.
        val attributes = (value as List<AssetTypeAttribute>).map { attribute ->
            attribute.apply {
                shouldShowRequiredInfo = false
            }
        }
        collector.emit(attributes)
    }
}
