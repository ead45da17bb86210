/*
 * Handles picking one comment visibility option from a dropdown: each instance stores its own
 * option as the chosen visibility, then closes the menu.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.MutableState
import com.fenbenia.assets.ui.entity.activity.CommentVisibility

private class CommentVisibilityClick(
    private val commentVisibility: CommentVisibility,
    private val visibility: MutableState<CommentVisibility>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibility.value = commentVisibility
        expanded.value = false
    }
}
