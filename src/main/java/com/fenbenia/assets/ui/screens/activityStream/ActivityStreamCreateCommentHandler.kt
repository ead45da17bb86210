/*
 * Adapts the screen action listener into a text-and-visibility callback that sends each comment as
 * an OnCreateComment action.
 */
package com.fenbenia.assets.ui.screens.activityStream

import com.fenbenia.assets.ui.entity.activity.CommentVisibility

internal fun createCommentHandler(
    actionListener: (ActivityStreamScreenAction) -> Unit,
): (String, CommentVisibility) -> Unit = { text, visibility ->
    actionListener(ActivityStreamScreenAction.OnCreateComment(text, visibility))
}
