/*
 * Builds the fixed list of activity option labels used when creating shortcuts.
 */
package net.obrino.shortcuts.create.data

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.R

class ActivityOptionsRepository @Inject constructor(
        private val resourceManager: ResourceManager
) {

    /**
     * Labels are resolved through ResourceManager on every call, in this fixed order, so callers
     * that store a position rely on the order staying the same.
     */
    fun getActivityOptions(): List<String> {
        return listOf(
                resourceManager.getString(R.string.attachment_added),
                resourceManager.getString(R.string.comment_added),
                resourceManager.getString(R.string.issue_closed),
                resourceManager.getString(R.string.issue_created),
                resourceManager.getString(R.string.issue_opened),
                resourceManager.getString(R.string.issue_progress_started),
                resourceManager.getString(R.string.issue_progress_stopped),
                resourceManager.getString(R.string.issue_reopened),
                resourceManager.getString(R.string.issue_resolved),
                resourceManager.getString(R.string.issue_transitioned))
    }
}
