package com.fenbenia.assets.ui.screens.activityStream

/**
 * Ignores every action, for previews that need a listener with no effect.
 */
private object ActivityStreamPreviewLightAction : (ActivityStreamScreenAction) -> Unit {
    override fun invoke(it: ActivityStreamScreenAction) {
        //nothing to do - local no-action
    }
}
