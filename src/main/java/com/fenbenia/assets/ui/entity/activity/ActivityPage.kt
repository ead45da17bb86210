/*
 * One page of activity items with offset, page size, total and last-page flag.
 */
package com.fenbenia.assets.ui.entity.activity

data class ActivityPage(
    val startAt: Int,
    val maxResults: Int,
    val total: Int,
    val isLast: Boolean,
    val values: List<ActivityItem>
)
