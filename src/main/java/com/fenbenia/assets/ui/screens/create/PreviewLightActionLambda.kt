package com.fenbenia.assets.ui.screens.create

// Preview action sink for the light half of Light+Dark `@Preview` pairs.
private object PreviewLightActionLambda : (CreateAssetAction) -> Unit {
    /**
     * Ignores each action; the light preview stays static whatever is tapped.
     */
    override fun invoke(action: CreateAssetAction) = Unit
}
