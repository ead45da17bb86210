/*
 * Lists the user actions the activity stream screen can send: picking a filter, loading the next
 * page, posting a comment with a visibility, refreshing and going back.
 */
package com.fenbenia.assets.ui.screens.activityStream

import com.fenbenia.assets.ui.entity.activity.CommentVisibility

sealed class ActivityStreamScreenAction {
   data class OnFilterSelected(val filter: ActivityStreamViewModel.Filter) : ActivityStreamScreenAction()
   object OnLoadNextPage : ActivityStreamScreenAction()
   data class OnCreateComment(val comment: String, val visibility: CommentVisibility) : ActivityStreamScreenAction()
   object OnRefresh : ActivityStreamScreenAction()
   object OnBackPressed : ActivityStreamScreenAction()
}
