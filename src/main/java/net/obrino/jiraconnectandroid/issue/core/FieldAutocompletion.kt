/*
 * Holds one autocomplete suggestion whose display name has bold tags removed in any letter case,
 * so "<B>Open</b>" becomes "Open".
 */
package net.obrino.jiraconnectandroid.issue.core

class FieldAutocompletion(
        val value: String,
        rawDisplayName: String
) {

    val displayName = rawDisplayName
            .replace("<b>", "", ignoreCase = true)
            .replace("</b>", "", ignoreCase = true)

}
