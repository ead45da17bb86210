// Part of the stand-in server (see StubServer.kt): Assets (CMDB) on the server API (/rest/insight/1.0): object
// schemas, object types with their counts, type attributes, objects found by AQL/IQL, object details, create and
// edit. The AQL evaluated: and/or/parentheses over label like, Key = / startswith, objectType (in
// objectTypeAndChildren(id)), objectTypeId, objectSchemaId, "<attribute>" = value, and
// object HAVING outboundReferences(...).
package stubserver

import java.util.Date

class AssetsHandler(private val data: Data) {
    private val insight = "/rest/insight/1\\.0"

    fun register(routes: Routes) {
        routes.add("GET", "$insight/objectschema/list") { call ->
            json(obj("objectschemas" to data.assetSchemas.map { schema(it) }))
        }
        routes.add("GET", "$insight/objectschema/([^/]+)/objecttypes/flat") { call ->
            val schema = data.assetSchemas.firstOrNull { it.id.toString() == call.groups[0] } ?: return@add error(404, "Object schema not found")
            json(array(data.assetTypes.filter { it.schema == schema }.map { type(call, it) }))
        }
        routes.add("GET", "$insight/objectschema/([^/]+)/attributes") { call ->
            val schema = data.assetSchemas.firstOrNull { it.id.toString() == call.groups[0] } ?: return@add error(404, "Object schema not found")
            json(array(data.assetAttributes.filter { it.type.schema == schema }.map { attribute(call, it) }))
        }
        routes.add("GET", "$insight/objecttype/([^/]+)/attributes") { call ->
            val type = data.assetTypes.firstOrNull { it.id.toString() == call.groups[0] } ?: return@add error(404, "Object type not found")
            json(array(data.attributesOf(type).map { attribute(call, it) }))
        }
        routes.add("GET", "$insight/object/([^/]+)") { call ->
            json(asset(call, find(call.groups[0]) ?: return@add missing(), true))
        }
        for ((path, param) in listOf("$insight/aql/objects" to "qlQuery", "$insight/iql/objects" to "iql")) {
            routes.add("GET", path) { call ->
                val query = call.param(param).orEmpty()
                val found = try { Aql(query).select() } catch (e: IllegalArgumentException) { return@add error(400, e.message ?: "Invalid query") }
                val start = call.int("startAt", 0)
                val page = found.drop(start).take(call.int("maxResults", 25))
                val attributes = call.param("includeAttributes") != "false"
                json(obj(
                    "objectEntries" to page.map { asset(call, it, attributes) },
                    "objectTypeAttributes" to page.map { it.type }.distinct().flatMap { data.attributesOf(it) }.distinct().map { attribute(call, it) },
                    "totalFilterCount" to found.size, "startIndex" to start, "toIndex" to start + page.size,
                    "pageSize" to page.size, "pageNumber" to 1, "pageObjectSize" to page.size,
                ))
            }
        }
        routes.add("GET", "$insight/attachments/object/([^/]+)") { call ->
            find(call.groups[0]) ?: return@add missing()
            json(array(emptyList<Any>()))
        }
        routes.add("GET", "$insight/objectconnectedtickets/([^/]+)/tickets") { call ->
            val asset = find(call.groups[0]) ?: return@add missing()
            json(obj("allTicketsQuery" to "issueFunction in assetsObject(\"Key = ${asset.key}\")", "tickets" to emptyList<Any>()))
        }
        routes.add("POST", "$insight/object/create") { call ->
            val body = call.obj()
            val type = data.assetTypes.firstOrNull { it.id == body.get("objectTypeId")?.asInt } ?: return@add error(400, "Object type not found")
            val asset = AssetObject((data.assets.maxOfOrNull { it.id } ?: 0) + 1, type, "${type.schema.key}-${(data.assets.maxOfOrNull { it.id } ?: 0) + 1}")
            values(asset, body)?.let { return@add it }
            if (data.attributesOf(type).any { it.label } && asset.values[data.attributesOf(type).first { it.label }.id].isNullOrEmpty()) {
                return@add error(400, "The label attribute is required")
            }
            data.assets += asset
            json(asset(call, asset, true), 201)
        }
        routes.add("PUT", "$insight/object/([^/]+)") { call ->
            val asset = find(call.groups[0]) ?: return@add missing()
            values(asset, call.obj())?.let { return@add it }
            asset.updated = Date()
            json(asset(call, asset, true))
        }
    }

    private fun find(id: String) = data.assets.firstOrNull { it.id.toString() == id || it.key == id }

    private fun missing() = error(404, "The object does not exist")

    /** Sets the values of the attributes the body lists; an empty list clears one. */
    private fun values(asset: AssetObject, body: com.google.gson.JsonObject): Reply? {
        val attributes = data.attributesOf(asset.type)
        body.getAsJsonArray("attributes")?.forEach { element ->
            val entry = element.asJsonObject
            val attribute = attributes.firstOrNull { it.id == entry.get("objectTypeAttributeId")?.asInt }
                ?: return error(400, "Attribute ${entry.get("objectTypeAttributeId")} is not an attribute of ${asset.type.name}")
            val values = entry.getAsJsonArray("objectAttributeValues")?.map { it.asJsonObject.get("value").asString }.orEmpty()
            if (attribute.defaultType == 1 && values.any { it.toIntOrNull() == null }) return error(400, "${attribute.name} must be a number")
            if (values.isEmpty()) asset.values.remove(attribute.id) else asset.values[attribute.id] = values
        }
        return null
    }

    private fun label(asset: AssetObject) =
        data.attributesOf(asset.type).firstOrNull { it.label }?.let { asset.values[it.id]?.firstOrNull() } ?: asset.key

    private fun schema(schema: AssetSchema) = obj(
        "id" to schema.id, "name" to schema.name, "objectSchemaKey" to schema.key, "description" to "", "status" to "Ok",
        "created" to Data.format(Date(0)), "updated" to Data.format(Date(0)),
        "objectCount" to data.assets.count { it.type.schema == schema },
        "objectTypeCount" to data.assetTypes.count { it.schema == schema }, "canManage" to true,
    )

    private fun type(call: Call, type: AssetType) = obj(
        "id" to type.id, "name" to type.name, "description" to "",
        "icon" to obj("id" to type.id, "name" to type.name, "url16" to "http://${call.header("Host")}/images/icons/assets/${type.id}_16.png",
            "url48" to "http://${call.header("Host")}/images/icons/assets/${type.id}_48.png"),
        "position" to data.assetTypes.indexOf(type), "created" to Data.format(type.created), "updated" to Data.format(type.created),
        "objectCount" to data.assets.count { isA(it.type, type) }, "parentObjectTypeId" to type.parent?.id?.toString(), "type" to 0,
        "objectSchemaId" to type.schema.id.toString(), "inherited" to (type.parent != null), "abstractObjectType" to false,
        "parentObjectTypeInherited" to (type.parent != null),
    )

    private fun attribute(call: Call, attribute: AssetAttribute) = obj(
        "id" to attribute.id, "objectType" to type(call, attribute.type), "name" to attribute.name, "label" to attribute.label,
        "type" to 0, "description" to "",
        "defaultType" to obj("id" to attribute.defaultType, "name" to when (attribute.defaultType) { 1 -> "Integer"; 2 -> "Boolean"; 4 -> "Date"; 6 -> "DateTime"; else -> "Text" }),
        "editable" to true, "system" to false, "indexed" to true, "sortable" to true, "summable" to (attribute.defaultType == 1),
        "minimumCardinality" to if (attribute.label) 1 else 0, "maximumCardinality" to 1, "removable" to !attribute.label,
        "hidden" to false, "includeChildObjectTypes" to false, "uniqueAttribute" to false, "options" to "", "position" to attribute.position,
    )

    private fun asset(call: Call, asset: AssetObject, withAttributes: Boolean) = obj(
        "id" to asset.id, "label" to label(asset), "objectKey" to asset.key,
        "avatar" to obj("url16" to null, "url48" to null, "url72" to null, "url144" to null, "url288" to null),
        "objectType" to type(call, asset.type), "created" to Data.format(asset.created), "updated" to Data.format(asset.updated),
        "hasAvatar" to false, "timestamp" to asset.updated.time.toDouble(),
        "attributes" to if (!withAttributes) null else data.attributesOf(asset.type).filter { asset.values.containsKey(it.id) }.map { attribute ->
            obj("id" to "${asset.id}-${attribute.id}", "objectTypeAttributeId" to attribute.id.toString(),
                "objectTypeAttribute" to attribute(call, attribute),
                "objectAttributeValues" to asset.values[attribute.id].orEmpty().map { obj("value" to it, "displayValue" to it, "searchValue" to it) })
        },
    )

    private fun isA(type: AssetType, ancestor: AssetType): Boolean = type == ancestor || (type.parent?.let { isA(it, ancestor) } ?: false)

    /** An AQL query over the held objects. */
    private inner class Aql(query: String) {
        private val tokens = Regex("\"[^\"]*\"|[()=,]|!=|[^\\s()=,!\"]+").findAll(query).map { it.value }.toList()
        private var at = 0

        fun select(): List<AssetObject> {
            if (tokens.isEmpty()) return data.assets.toList()
            val where = or()
            require(at == tokens.size) { "Unexpected '${tokens[at]}' in the query" }
            return data.assets.filter(where)
        }

        private fun or(): (AssetObject) -> Boolean {
            var left = and()
            while (peekIs("or")) { next(); val a = left; val b = and(); left = { a(it) || b(it) } }
            return left
        }

        private fun and(): (AssetObject) -> Boolean {
            var left = factor()
            while (peekIs("and")) { next(); val a = left; val b = factor(); left = { a(it) && b(it) } }
            return left
        }

        private fun factor(): (AssetObject) -> Boolean {
            if (peekIs("(")) { next(); val inner = or(); expect(")"); return inner }
            if (peekIs("object")) {
                next(); expect("HAVING"); val relation = next()
                require(relation.equals("outboundReferences", true) || relation.equals("inboundReferences", true)) { "Unknown reference function $relation" }
                expect("("); val inner = or(); expect(")")
                val targets = data.assets.filter(inner).map { it.key }.toSet()
                return { asset -> asset.values.values.flatten().any { it in targets } }
            }
            val field = unquote(next())
            val op = next().lowercase()
            val value = if (peekIs("(") && op == "in") list() else listOf(value())
            return { asset -> matches(asset, field, op, value) }
        }

        private fun value(): String {
            val token = unquote(next())
            if (token.equals("objectTypeAndChildren", true)) {
                expect("("); val id = unquote(next()); expect(")")
                return "children:$id"
            }
            return token
        }

        private fun list(): List<String> {
            expect("(")
            val values = mutableListOf<String>()
            while (!peekIs(")")) { val v = value(); if (v != ",") values += v }
            expect(")")
            return values
        }

        private fun matches(asset: AssetObject, field: String, op: String, wanted: List<String>): Boolean {
            val candidates: List<String> = when (field.lowercase()) {
                "label", "name" -> listOf(label(asset))
                "key", "objectkey" -> listOf(asset.key)
                "objecttype" -> generateSequence(asset.type) { it.parent }.flatMap { sequenceOf(it.name, it.id.toString(), "children:${it.id}") }.toList()
                    .filter { it.startsWith("children:") || it == asset.type.name || it == asset.type.id.toString() }
                "objecttypeid" -> listOf(asset.type.id.toString())
                "objectschemaid", "objectschema" -> listOf(asset.type.schema.id.toString(), asset.type.schema.name)
                else -> {
                    val attribute = data.attributesOf(asset.type).firstOrNull { it.name.equals(field, true) } ?: return false
                    asset.values[attribute.id].orEmpty()
                }
            }
            return when (op) {
                "=", "in", "==" -> wanted.any { w -> candidates.any { it.equals(w, true) } }
                "!=" -> wanted.none { w -> candidates.any { it.equals(w, true) } }
                "like" -> wanted.any { w -> candidates.any { it.contains(w, true) } }
                "startswith" -> wanted.any { w -> candidates.any { it.startsWith(w, true) } }
                else -> throw IllegalArgumentException("Unknown operator '$op'")
            }
        }

        private fun unquote(token: String) = token.removeSurrounding("\"")
        private fun peekIs(word: String) = tokens.getOrNull(at)?.equals(word, true) == true
        private fun next(): String = tokens.getOrNull(at++) ?: throw IllegalArgumentException("The query ends too early")
        private fun expect(word: String) { val t = next(); require(t.equals(word, true)) { "Expected '$word' but found '$t'" } }
    }

    companion object {
        const val WORKSPACE = "1"
    }
}
