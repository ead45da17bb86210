/*
 * Describes an issue status and its optional category, both read from one JSON object by the
 * companion PARSER. The parser reads the top-level id, icon and name, then builds a Category only
 * if a statusCategory object is present, taking its colour from Color.fromColorName. Properties
 * are mutable with null defaults, so an empty Status can be created and filled in later.
 */
package net.obrino.jiraconnectandroid.issue.fields

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.optIdentifier
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

data class Status(
    var identifier: Identifier? = null,
    var icon: String? = null,
    var name: String? = null,
    var category: Category? = null

) : IssueField {

    companion object {
        const val DEFAULT_SYSTEM_FIELD_KEY = "status"

        val PARSER = object: IssueFieldParser<Status> {
            override val innerType: List<FieldType> = listOf(FieldType.Status)

            override fun parse(fieldJson: JSONObject): Status {

                val identifier = fieldJson.optIdentifier("id")
                val icon = fieldJson.optString("iconUrl")
                val name = fieldJson.optString("name")

                val statusCategoryJson = fieldJson.optJSONObject("statusCategory")
                // A missing or non-object statusCategory leaves category null rather than
                // producing an empty Category.
                val category = statusCategoryJson?.let {
                    val color = Category.Color.fromColorName(statusCategoryJson.optString("colorName"))
                    val name = statusCategoryJson.optString("name")
                    val key = statusCategoryJson.optString("key")
                    Category(color, name, key)
                }

                return Status(identifier, icon, name, category)
            }
        }
    }

    data class Category(
        val color: Color?,
        val name: String,
        val key: String?,
    ) {
        enum class Color {
            Yellow,
            Blue,
            Green;

            companion object {
                @JvmStatic
                fun fromColorName(colorName: String?): Color? {
                    // Matching is exact and case-sensitive: "blue" maps to Blue, but "Blue", an
                    // unknown name or null all map to null.
                    return when(colorName) {
                        "yellow" -> Yellow
                        "blue" -> Blue
                        "green" -> Green
                        else -> null
                    }
                }
            }
        }
    }
}
