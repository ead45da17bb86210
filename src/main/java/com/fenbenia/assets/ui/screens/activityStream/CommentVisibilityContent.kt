/*
 * Renders a comment visibility by handing the given value straight to CommentVisibilityValue.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.Composable
import com.fenbenia.assets.ui.entity.activity.CommentVisibility

@Composable
internal fun CommentVisibilityContent(commentVisibility: CommentVisibility, isPressed: Boolean) {
    CommentVisibilityValue(visibility = commentVisibility)
}
