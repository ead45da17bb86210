/*
 * Wraps one activity entry as either history or comment, and fixes its activityType from which
 * subclass holds it.
 */
package com.fenbenia.assets.repository.activity.remote.api

import com.fenbenia.assets.ui.entity.activity.ActivityType

public sealed class ActivityItemDto(public val activityType: ActivityType) {

    public data class HistoryContainerDto(val activity: HistoryDto) : ActivityItemDto(ActivityType.History)

    public data class CommentContainerDto(val activity: CommentDto): ActivityItemDto(ActivityType.Comment)
}
