/*
 * Listener that ignores every enable flag it receives and does nothing.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

internal object ApplyChangesNoOpListener : Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) = Unit
}
