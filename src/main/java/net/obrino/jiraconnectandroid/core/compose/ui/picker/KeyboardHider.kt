/*
 * Keyboard action that hides the software keyboard when a controller was supplied and does nothing
 * when it is null.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardHider(
    private val kc: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        kc?.hide()
    }
}
