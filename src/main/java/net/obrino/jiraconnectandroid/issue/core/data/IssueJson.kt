/*
 * Wraps one issue's raw JSON and parses it once in the constructor. Field lookups by key then hand
 * each value to a caller-supplied parser.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import net.obrino.jiraconnectandroid.core.optList
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Issue
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import org.json.JSONObject

class IssueJson(
        override val key: String,
        override val rawData: String
) : Issue {

    private val fieldsJson: JSONObject
    override val rawFields: String

    init {
        // JSONObject throws if rawData is not a JSON object, so construction fails for malformed
        // input.
        val json = JSONObject(rawData)
        // A missing or non-object "fields" becomes an empty object, so lookups yield null or an
        // empty list instead of throwing.
        fieldsJson = json.optJSONObject("fields") ?: JSONObject()
        // If "fields" is a plain string, rawFields holds that string even though fieldsJson is
        // empty.
        rawFields = json.optString("fields")
    }

    override fun <T : IssueField> getFieldByKey(
            key: Field.Key, parser: IssueFieldParser<out T>
    ): T? = getField(key.text, parser)

    override fun <T : IssueField> getField(
            key: String, parser: IssueFieldParser<out T>
    ): T? = parseAny(fieldsJson.opt(key), parser, key)

    override fun <T : IssueField> getArrayFieldByKey(
            key: Field.Key, parser: IssueFieldParser<out T>
    ): List<T> = getArrayField(key.text, parser)

    /**
     * When optList gives null, for example for an absent key, the result is an empty list.
     */
    override fun <T : IssueField> getArrayField(
            key: String, parser: IssueFieldParser<out T>
    ): List<T> = fieldsJson.optList(key) { parseAny(it, parser, key) } ?: emptyList()

    private fun <T : IssueField> parseAny(
            parseSource: Any?, parser: IssueFieldParser<out T>, key: String
    ): T? = when (parseSource) {
        is String -> parser.parse(parseSource)
        is JSONObject -> parser.parse(parseSource)
        else -> {
            // JSON null and missing keys return null silently. Any other present value, such as
            // the number 5 or an array, is logged before returning null.
            if (parseSource != JSONObject.NULL && parseSource != null) {
                LogUtilities.log("ERROR when parsing issueField $key. " +
                        "Expected single value, but received source=$parseSource")
            }
            null
        }
    }
}
