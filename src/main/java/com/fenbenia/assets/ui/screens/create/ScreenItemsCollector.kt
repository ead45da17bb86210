/*
 * Publishes each emitted list of screen items to the view model's state as an immutable list and
 * marks loading finished, keeping the other state fields through copy.
 */
package com.fenbenia.assets.ui.screens.create

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toImmutableList

internal class ScreenItemsCollector(val model: CreateAssetViewModel) :
    FlowCollector<List<CreateAssetViewModel.ScreenItem>> {
    override suspend fun emit(value: List<CreateAssetViewModel.ScreenItem>) {
        model.state = model.state.copy(
            isLoading = false,
            items = value.toImmutableList()
        )
    }
}
