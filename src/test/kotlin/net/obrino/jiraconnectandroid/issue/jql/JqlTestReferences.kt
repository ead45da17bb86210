package net.obrino.jiraconnectandroid.issue.jql

import com.google.gson.Gson
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData

/**
 * Reference data as the server sends it (jql/autocompletedata), read with Gson as the app reads it.
 */
fun jqlTestReferences(): JqlReferenceData = Gson().fromJson(
    """
    {"visibleFieldNames": [
      {"value": "status", "displayName": "Status", "orderable": "true", "operators": ["=", "!=", "in", "not in", "was", "changed"]},
      {"value": "project", "displayName": "Project", "orderable": "true"},
      {"value": "priority", "displayName": "Priority", "orderable": "true"},
      {"value": "issuekey", "displayName": "Key"},
      {"value": "text", "displayName": "Text"},
      {"value": "created", "displayName": "Created", "orderable": "true"},
      {"value": "\"Story Points\"", "displayName": "Story Points", "cfid": "cf[10002]", "orderable": "true"}
    ]}
    """.trimIndent(),
    JqlReferenceData::class.java
)
