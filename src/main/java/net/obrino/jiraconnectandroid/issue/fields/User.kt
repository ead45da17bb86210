/*
 * Models a user field such as assignee or reporter, built either from a JiraAccountId or by the
 * companion PARSER from JSON. The avatar stays private; callers reach it only through the URL
 * methods, and bestMatchUrl always yields a non-null URL by falling back to a fixed default.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.system.Avatar
import org.json.JSONObject

data class User(
    val userName: String?,
    val accountId: String?,
    val displayName: String?,
    private val avatar: Avatar?
) : IssueField {

    constructor(id: JiraAccountId, displayName: String? = null, avatar: Avatar? = null):
            this(id.serverUserName, id.cloudAccountId, displayName, avatar)

    companion object {

        const val ASSIGNEE_SYSTEM_FIELD_KEY = "assignee"
        const val REPORTER_SYSTEM_FIELD_KEY = "reporter"

        val PARSER = object: IssueFieldParser<User> {
            override val innerType: List<FieldType> = listOf(FieldType.User)

            override fun parse(fieldJson: JSONObject): User {
                val userName = fieldJson.optString("username")
                val accountId = fieldJson.optString("accountId")
                val displayName = fieldJson.optString("displayName")
                val avatarUrls = fieldJson.optJSONObject("avatarUrls")
                // Avatar.parse runs only when avatarUrls is a JSON object; otherwise avatar stays
                // null.
                val avatar = avatarUrls?.let { Avatar.parse(avatarUrls) }
                return User(userName, accountId, displayName, avatar)
            }
        }
    }

    /**
     * Builds a new JiraAccountId from the stored fields on every read.
     */
    val id: JiraAccountId get() = JiraAccountId(accountId, userName)
    fun actualUrl(): String? = avatar?.url()
    fun bestMatchUrl(): String = actualUrl() ?: "https://avatar-cdn.atlassian.com/6bf279f27b6e370b72cca05a9ecde792"
}
