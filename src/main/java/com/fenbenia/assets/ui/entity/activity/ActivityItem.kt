/*
 * Models the two kinds of activity feed entry, change history and comments, as a sealed hierarchy
 * so a when over them is exhaustive; each keeps its raw dates and formats them once for display.
 */
package com.fenbenia.assets.ui.entity.activity

import com.fenbenia.assets.ui.entity.attribute.AssetUser
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

sealed class ActivityItem {

    /**
     * Medium date with short time in the default locale; each item builds its own formatter at
     * construction.
     */
    protected val dateFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

    data class History(
        val actor: AssetUser,
        val id: String,
        val affectedAttribute: String?,
        val oldValue: String?,
        val newValue: String?,
        val type: ActionType,
        val created: Date?,
        val objectId: String
    ) : ActivityItem() {

        // Null when created is null; declared in the body, so it is left out of equals, hashCode
        // and copy.
        val createdFormatted = created?.let { created -> dateFormat.format(created) }
    }

    data class Comment(
        val actor: AssetUser,
        val workspaceId: String,
        val globalId: String,
        val id: String,
        val created: Date?,
        val updated: Date?,
        val role: CommentVisibility,
        val body: AdfNode?,
        val objectId: String,
        val canEdit: Boolean,
        val canDelete: Boolean
    ) : ActivityItem() {

        val createdFormatted = created?.let { created -> dateFormat.format(created) }

        /**
         * Same as createdFormatted, for the last edit time.
         */
        val updatedFormatted = updated?.let { updated -> dateFormat.format(updated) }
    }
}
