/*
 * Names the two activity kinds, matching the two ActivityItem subclasses.
 */
package com.fenbenia.assets.ui.entity.activity

enum class ActivityType {
    Comment, History
}
