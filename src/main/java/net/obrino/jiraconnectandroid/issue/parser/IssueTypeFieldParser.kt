/*
 * Builds an IssueType from an issue-type field's JSON object, reading id through optIdentifier and
 * name and icon through optString, and declares FieldType.IssueType as the type it handles.
 */
package net.obrino.jiraconnectandroid.issue.parser

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.optIdentifier
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.issue.fields.IssueType

import org.json.JSONObject

class IssueTypeFieldParser @Inject constructor() : IssueFieldParser<IssueType> {

    override val innerType: List<FieldType> = listOf(FieldType.IssueType)

    /**
     * A missing name or iconUrl key does not throw, because optString returns an empty string.
     */
    override fun parse(fieldJson: JSONObject): IssueType {
        return IssueType(
            id = fieldJson.optIdentifier("id"),
            name = fieldJson.optString("name"),
            icon = fieldJson.optString("iconUrl")
        )
    }

}
