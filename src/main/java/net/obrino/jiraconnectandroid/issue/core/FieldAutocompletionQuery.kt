/*
 * Copies the field autocompletion query parameters out of a suggestion's meta data.
 */
package net.obrino.jiraconnectandroid.issue.core

import net.obrino.jiraconnectandroid.issue.jql.autocomplete.AutocompleteSuggestion

class FieldAutocompletionQuery(meta: AutocompleteSuggestion.Meta) {

    val fieldName: String = meta.fieldName
    /**
     * Removes every double quote, so "In Progress" becomes In Progress; a null value stays null.
     */
    val fieldValue: String? = meta.fieldValue?.replace("\"", "")
    val predicateName: String = meta.predicateName
    val predicateValue: String = meta.predicateValue

}
