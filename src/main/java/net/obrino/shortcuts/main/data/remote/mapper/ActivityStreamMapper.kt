/*
 * Converts activity-stream shortcuts between the remote DTO form and the entity form, in both
 * directions, field by field. Each filter list (issues, users, issue types, projects) is rebuilt
 * element by element with map, so order and size carry over and an empty list stays empty. The
 * activities list is passed over directly rather than mapped. Avatar URLs of users and projects go
 * through the injected AvatarMapper. Only the user identifier is handled unevenly: the entity
 * keeps a single accountId, and the DTO side splits it into accountId or username depending on
 * CoreApp.baseUrl.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig
import net.obrino.jiraconnectandroid.core.repository.activity.entity.IssueTypesFilter
import net.obrino.jiraconnectandroid.core.repository.activity.entity.IssuesFilter
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ProjectsFilter
import net.obrino.jiraconnectandroid.core.repository.activity.entity.UsersFilter
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper
import net.obrino.shortcuts.main.data.remote.shortcuts.ActivityStreamDto
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueTypesFilterDto
import net.obrino.shortcuts.main.data.remote.shortcuts.IssuesFilterDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ProjectsFilterDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutFilterDto
import net.obrino.shortcuts.main.data.remote.shortcuts.UsersFilterDto
import net.obrino.shortcuts.main.entity.shortcuts.ActivityStream

/**
 * Holds no state beyond the injected AvatarMapper, so both methods can be called in any order.
 * Only mapToDto reads the global CoreApp.baseUrl.
 */
class ActivityStreamMapper @Inject constructor(private val avatarMapper: AvatarMapper) {

    /**
     * Builds the entity from a DTO: colorHex and name are copied directly, and the filter DTO
     * becomes an ActivityStreamConfig.
     */
    fun mapToData(from: ActivityStreamDto): ActivityStream =
                    ActivityStream(colorHex = from.colorHex,
                            name = from.name,
                            filter = ActivityStreamConfig(
                                    issues = from.filter.issues.map {
                                        // Issue entries copy key, summaryText and img unchanged.
                                        IssuesFilter(key = it.key, summaryText = it.summaryText, img = it.img) },
                                    users = from.filter.users.map {
                                        // A non-null accountId wins; otherwise username fills the
                                        // entity's accountId. For example, a DTO with accountId
                                        // null and username "u1" yields accountId "u1". If both
                                        // are null, the result is null.
                                        UsersFilter(accountId = it.accountId?: it.username,
                                                emailAddress = it.emailAddress,
                                                avatarUrls = avatarMapper.mapToData(it.avatarUrls),
                                                displayName = it.displayName) },
                                    activities = from.filter.activities,
                                    issueTypes = from.filter.issueTypes.map {
                                        IssueTypesFilter(
                                                hierarchyLevel = it.hierarchyLevel,
                                                id = it.id,
                                                name = it.name,
                                                subtask = it.subtask,
                                                iconUrl = it.iconUrl
                                        )
                                    },
                                    projects = from.filter.projects.map {
                                        // Project avatars go through AvatarMapper.mapToData in the
                                        // same way as user avatars; the other project fields are
                                        // copied as they are.
                                        ProjectsFilter(
                                                avatarUrls = avatarMapper.mapToData(it.avatarUrls),
                                                id = it.id,
                                                key = it.key,
                                                name = it.name,
                                                projectKeys = it.projectKeys,
                                                projectTypeKey = it.projectTypeKey)
                                    }
                            )
            )

    /**
     * Reverse direction. For users, the single entity accountId is written to exactly one of the
     * two DTO identifier fields, chosen by CoreApp.baseUrl.isCloudUrl() at call time. True gives
     * accountId = id and username = null; false gives accountId = null and username = id. Because
     * the check reads global state, the same entity maps to different DTOs if the base URL changes
     * between calls. Together with the fallback in mapToData, a username read from a DTO comes
     * back as username while isCloudUrl() is false.
     */
    fun mapToDto(from: ActivityStream): ActivityStreamDto =
            ActivityStreamDto(colorHex = from.colorHex,
                            name = from.name,
                            filter = ShortcutFilterDto(
                                    issues = from.filter.issues.map { IssuesFilterDto(key = it.key, summaryText = it.summaryText, img = it.img) },
                                    users = from.filter.users.map { UsersFilterDto(
                                            emailAddress = it.emailAddress,
                                            avatarUrls = avatarMapper.mapToDto(it.avatarUrls),
                                            displayName = it.displayName,
                                            accountId = if (CoreApp.baseUrl.isCloudUrl()) it.accountId else null,
                                            username = if (CoreApp.baseUrl.isCloudUrl()) null else it.accountId )
                                                           },
                                    activities = from.filter.activities,
                                    issueTypes = from.filter.issueTypes.map { IssueTypesFilterDto(
                                            hierarchyLevel = it.hierarchyLevel,
                                            id = it.id,
                                            name = it.name,
                                            subtask = it.subtask,
                                            iconUrl = it.iconUrl
                                    )
                                    },
                                    projects = from.filter.projects.map {
                                        // Project DTO avatars come from AvatarMapper.mapToDto, the
                                        // counterpart of the call used in mapToData.
                                        ProjectsFilterDto(
                                                avatarUrls = avatarMapper.mapToDto(it.avatarUrls),
                                                id = it.id,
                                                key = it.key,
                                                name = it.name,
                                                projectKeys = it.projectKeys,
                                                projectTypeKey = it.projectTypeKey)
                                    }
                            )
            )

}
