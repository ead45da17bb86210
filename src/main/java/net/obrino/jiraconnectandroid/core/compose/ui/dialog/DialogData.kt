/*
 * Describes one dialog as optional composable slots, a title, a dismiss callback and a top-bar
 * style, plus a mutable minimum height.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

data class DialogData(
    val content: (@Composable () -> Unit)?,
    val dialogTopBar: (@Composable () -> Unit)? = null,
    val dialogFullScreenTopBar: (@Composable () -> Unit)? = null,
    val title: String? = null,
    val onDismiss: (() -> Unit)? = null,
    val topBarStyle: Style = Style.DEFAULT
) {
    enum class Style {
        DEFAULT,
        ACTIVITY_LIKE
    }
    /**
     * Declared in the class body rather than the constructor, so equals, hashCode, toString and
     * copy ignore it, and a copy starts with null.
     */
    private var _minHeight: Dp? = null
    var minHeight: Dp?
        get() = _minHeight
        set(value) {
            _minHeight = value
        }
}
