// Part of the stand-in server (see StubServer.kt): the nFeed plug-in's custom fields, whose options come from a data
// source of the site (here: the site's projects, id and name). A field's input configuration (single or multiple
// choice), its options filtered by what the user types, with the ones the issue (or the form) holds marked selected,
// and the older plug-in version's configuration values. Issues keep the picked option ids (Issue.nfeed).
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class NfeedHandler(private val data: Data) {

    fun register(routes: Routes) {
        // "field" (older plug-in versions) and "field-new" take the same requests
        routes.add("GET", "/rest/nfeed/3\\.0/nFeed/field(?:-new)?/input/configuration") { call ->
            val field = field(call.param("fieldId")) ?: return@add error(404, "No nFeed field ${call.param("fieldId")}")
            json(array(listOf(obj("fieldId" to "customfield_${field.id}", "name" to field.name,
                "viewType" to (call.param("viewType") ?: "VIEW"), "isMultiple" to field.multiple))))
        }
        routes.add("POST", "/rest/nfeed/3\\.0/nFeed/field(?:-new)?/input/options") { call ->
            val body = call.obj()
            val field = field(body.get("customFieldId")?.asString) ?: return@add error(404, "No nFeed field ${body.get("customFieldId")}")
            val context = body.getAsJsonObject("fieldContext")
            val issue = context?.get("issueKeyOrId")?.asString?.let { data.issue(it) }
            // the values the form holds, else the issue's
            val selected = body.getAsJsonObject("formData")?.getAsJsonArray("customfield_${field.id}")?.let { inputValues(it) }
                ?: issue?.nfeed?.get(field.id).orEmpty()
            val query = body.get("userInput")?.asString.orEmpty()
            val options = data.projects.filter { query.isBlank() || it.name.contains(query, true) || it.key.contains(query, true) }
            json(obj(
                "customFieldId" to "customfield_${field.id}",
                "options" to options.drop(body.get("startIndex")?.asInt ?: 0).map {
                    obj("id" to it.id, "values" to listOf(it.name), "isSelected" to (it.id in selected))
                },
                "selectedOptions" to data.projects.filter { it.id in selected }.map { obj("id" to it.id, "values" to listOf(it.name)) },
            ))
        }
        // the older plug-in version: each field's values, as the configuration of the fields asked for
        routes.add("POST", "/rest/nfeed/2\\.0/nFeed/field/configuration") { call ->
            val asked = call.obj().getAsJsonArray("contexts")?.flatMap { it.asJsonObject.getAsJsonArray("fields")?.toList().orEmpty() }.orEmpty()
            json(obj("fields" to asked.mapNotNull { field(it.asJsonObject.get("name")?.asString) }.map { field ->
                obj("name" to "customfield_${field.id}", "isMultiple" to field.multiple, "valueContainer" to obj("values" to data.projects.map {
                    obj("id" to it.id, "texts" to listOf(it.name), "selected" to false)
                }))
            }))
        }
    }

    private fun field(id: String?) = data.nfeedFields.firstOrNull { "customfield_${it.id}" == id || it.id == id }

    /** Plain values, or (older plug-in versions) a text holding {"inputValues": [...]}. */
    private fun inputValues(values: Iterable<JsonElement>): List<String> = values.flatMap { value ->
        val text = value.asString
        if (text.trimStart().startsWith("{")) (JsonParser.parseString(text) as JsonObject).getAsJsonArray("inputValues").map { it.asString }
        else listOf(text)
    }.filter { it.isNotBlank() }

    companion object {
        /** The custom type the app tells nFeed fields by (a "standard" one: options picked from a list). */
        const val CUSTOM = "stubserver.nfeed:nfeed-standard-field"

        fun schema(field: NfeedField) = obj("type" to "array", "items" to "string", "custom" to CUSTOM, "customId" to field.id.toInt())
    }
}
