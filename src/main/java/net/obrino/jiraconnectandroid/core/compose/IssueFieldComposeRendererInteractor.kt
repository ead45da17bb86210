/*
 * Contract for getting the renderers that display the field with a given key on an issue that
 * carries its schema.
 */
package net.obrino.jiraconnectandroid.core.compose

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema

interface IssueFieldComposeRendererInteractor {

    fun getFieldRenderer(key: String, issueWithSchema : IssueWithSchema) : List<IssueFieldComposeRenderer>

}
