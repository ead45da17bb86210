/*
 * Turns activity DTOs from the remote API into UI entities. The page mapper copies the paging
 * fields and runs the item mapper over every value, and the item mapper builds a Comment or a
 * History entry depending on the DTO subtype. Both branches map the actor through the assets
 * attributes mapper and read timestamps with the one shared serverFormat. Comment bodies are
 * parsed from raw ADF JSON by the ADF interactor.
 */
package com.fenbenia.assets.repository.activity.remote

import com.fenbenia.assets.repository.activity.remote.api.ActivityItemDto
import com.fenbenia.assets.repository.activity.remote.api.ActivityPageDto
import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper
import com.fenbenia.assets.ui.entity.activity.ActionType
import com.fenbenia.assets.ui.entity.activity.ActivityItem
import com.fenbenia.assets.ui.entity.activity.ActivityPage
import com.fenbenia.assets.ui.entity.activity.CommentVisibility
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.AdfInteractor

class ActivityMapper @Inject constructor(
    private val attributesMapper: AssetsAttributesMapper,
    private val adfInteractor: AdfInteractor,
) {
    /**
     * The trailing Z is a quoted literal, so timestamps are read in this formatter's time zone,
     * which is set to UTC. parse throws ParseException on any string not
     * matching this pattern, which fails the whole item.
     */
    private val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Items keep their server order, and an empty values list gives a page with no items. An
     * exception from any single item, such as a malformed timestamp, stops the whole page from
     * mapping.
     */
    fun mapToData(dto: ActivityPageDto): ActivityPage {
        return ActivityPage(
            startAt = dto.startAt,
            maxResults = dto.maxResults,
            total = dto.total,
            isLast = dto.isLast,
            values = dto.values.map(::mapToData)
        )
    }

    /**
     * The when is an expression with no else branch, so these two is branches must cover every
     * ActivityItemDto subtype. A new subtype will not compile until it gets its own branch here.
     */
    fun mapToData(dto: ActivityItemDto): ActivityItem {
        return when (dto) {
            is ActivityItemDto.CommentContainerDto -> {
                ActivityItem.Comment(
                    actor = attributesMapper.mapToData(dto.activity.actor),
                    workspaceId = dto.activity.workspaceId,
                    globalId = dto.activity.globalId,
                    id = dto.activity.id,
                    created = serverFormat.parse(dto.activity.created),
                    updated = serverFormat.parse(dto.activity.updated),
                    // Unknown roles fall back to the most visible setting
                    role = CommentVisibility.values().find { it.rawValue == dto.activity.role }
                        ?: CommentVisibility.AllUsers,
                    body = adfInteractor.parseDocument(rawJson = dto.activity.body.raw),
                    objectId = dto.activity.objectId,
                    canEdit = dto.activity.canEdit,
                    canDelete = dto.activity.canDelete
                )
            }
            is ActivityItemDto.HistoryContainerDto -> {
                ActivityItem.History(
                    actor = attributesMapper.mapToData(dto.activity.actor),
                    id = dto.activity.id,
                    oldValue = dto.activity.oldValue?.replace("\n", " "),
                    affectedAttribute = dto.activity.affectedAttribute,
                    newValue = dto.activity.newValue?.replace("\n", " "),
                    type = ActionType.values().find { it.rawValue == dto.activity.type }
                        ?: ActionType.Created,
                    created = serverFormat.parse(dto.activity.created),
                    objectId = dto.activity.objectId
                )
            }
        }
    }
}
