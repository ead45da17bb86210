/*
 * Wraps an agile board as a picker item with a favorite key, and runs regular expressions over its
 * query to detect a filter on exactly one project and pull out that project's bare value.
 */
package net.obrino.jiraconnectandroid.project.picker

import net.obrino.jiraconnectandroid.core.entity.Identifier

data class BoardModel(
    val id: Identifier,
    val name: String,
    val query: String
) : ProjectItem() {

    override var text: String = name
    override val favoriteKey: String = "agile-${id.stringvalue}"
    override var key: String = favoriteKey

    private enum class RegExpType(val pattern: String) {
        singleQuoted("'[^'\\\\]*(?:\\\\.[^'\\\\]*)*'"),
        doubleQuoted("\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\""),
        unQuoted("[^\\s’\"(),\\[\\]|!&~=<>\\?\\*]+");
    }

    private val anyValuePattern = "((?:${RegExpType.singleQuoted.pattern})|(?:${RegExpType.doubleQuoted.pattern})|(?:${RegExpType.unQuoted.pattern}))"
    private val singleProjectAllCases = listOf(
        "\\bproject\\s+in\\s*(\\(($anyValuePattern)\\))",
        "\\bproject\\s*=\\s*(($anyValuePattern))"
    )
    private val singleProjectIncorrectCases = listOf(
        "\\bproject\\s+in\\s*\\((${anyValuePattern})\\s*(?:,|\\()"
    )
    /**
     * Matches only the operator prefix, so replacing it leaves just the value part of a match.
     */
    private val redundant = "\\bproject\\s*=\\s*()|\\bproject\\s+in\\s*()"

    /**
     * Computed once at construction, so it must stay below the pattern fields, which are still
     * null while earlier initializers run.
     */
    val isSingleProjectBoard: Boolean = isSingleProject

    /**
     * Example: "project = 'Mobile App' ORDER BY Rank" matches "project = 'Mobile App'", then the
     * prefix and quotes are removed, giving "Mobile App".
     */
    fun getSingleProjectLiteral(): String? =
        getProjectWithLiteral()
            ?.replace(redundant.toRegex(RegexOption.IGNORE_CASE), "")
            ?.replace("'", "")
            ?.replace("\"", "")
            ?.replace("(", "")
            ?.replace(")", "")

    private fun getProjectWithLiteral(): String? = when {
        !this.isSingleProject -> null
        else -> singleProjectAllCases.mapNotNull { re ->
            val regex = re.toRegex(setOf(RegexOption.IGNORE_CASE))
            regex.find(this.query)?.value
        }.firstOrNull()
    }

    /**
     * A multi-value or function-style in-list rejects the board even when another clause matches,
     * as in "project in (A, B) OR project = C".
     */
    private val isSingleProject : Boolean
        get() = singleProjectAllCases.any {
            Regex(it, RegexOption.IGNORE_CASE).containsMatchIn(query)
        } && !(
            singleProjectIncorrectCases.any {
                Regex(it, RegexOption.IGNORE_CASE).containsMatchIn(query)
            }
        )
}
