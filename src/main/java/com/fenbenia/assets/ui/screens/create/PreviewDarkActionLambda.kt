package com.fenbenia.assets.ui.screens.create

// Preview action sink for the dark half of Light+Dark `@Preview` pairs.
private object PreviewDarkActionLambda : (CreateAssetAction) -> Unit {
    /**
     * Discards every action, so taps in the dark preview change nothing.
     */
    override fun invoke(action: CreateAssetAction) = Unit
}
