/*
 * Editor contract whose default tryUpdateEditor passes JQL, including null, straight to
 * updateEditorWithErrorHandling.
 */
package net.obrino.jiraconnectandroid.issue.filter.core

interface IssueFilterEditorFragment {

    fun updateEditorWithErrorHandling(jql: String?)
    fun tryUpdateEditor(jql: String?) {
        updateEditorWithErrorHandling(jql)

    }

    fun focusEditor()
}
