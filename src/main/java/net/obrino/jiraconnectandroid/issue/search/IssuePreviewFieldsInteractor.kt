/*
 * Builds text previews of issue fields. For each field name it finds the field's schema in the
 * wrapper's schemaMap, parses the issue's value with IssueParser and renders it with
 * FieldRenderer. Fields with no schema drop out. getFieldPreview runs this for one key and joins
 * the result, and getNonDefaultFields removes a fixed set of common field names.
 */
package net.obrino.jiraconnectandroid.issue.search

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.issue.IssueFieldPreviewHelper
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer

class IssuePreviewFieldsInteractor @Inject constructor(
    private val parser: IssueParser,
    private val renderer: FieldRenderer,
) : IssueFieldPreviewHelper {

    private val defaultFields = listOf(
        "issuekey",
        "status",
        "summary",
        "assignee",
        "issuetype"
    )

    fun getNonDefaultFields(
        allFields: List<String>,
        exclude: List<String> = emptyList()
    ): List<String> {
        val query = exclude + defaultFields

        // List minus drops every occurrence of each listed name, so allFields [summary, labels,
        // labels] with no exclude gives [labels, labels].
        return allFields - query
    }

    fun getAdditionalFieldsData(
        fields: List<String>,
        issueWrapper: IssueWithSchema
    ): List<String> {

        return fields.map { field ->

            val schema = issueWrapper.schemaMap?.get(field)
            val issue = issueWrapper.issue

            val fieldParsed: List<IssueField>? = schema?.let { parser.parse(field, schema, issue) }

            // If a schema exists but parse returns null, the field still renders, with an empty
            // list.
            val renderedData = schema?.let { renderer.render(field, fieldParsed.orEmpty(), schema) }

            renderedData
        }.filterNotNull()
    }

    override fun getFieldPreview(key: String, issue: IssueWithSchema): String {
        val additionalFieldsList = getAdditionalFieldsData(listOf(key), issue)

        // Empty when nothing renders.
        return additionalFieldsList.joinToString(", ")
    }
}
