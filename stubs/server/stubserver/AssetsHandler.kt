// Part of the stand-in server (see StubServer.kt): Assets (CMDB) on the server API (/rest/insight/1.0) and on the
// cloud gateway (gateway/api/jsm/assets/workspace/{id}/v1): object schemas, object types with their counts, type
// attributes, objects found by AQL/IQL or by text, object details, create, edit (whole or one attribute at a time),
// status types, user, object and Bitbucket repository pickers, attachments, an object's activity (its value changes and comments) and commenting. The AQL evaluated: and/or/parentheses over label like, Key = / startswith, objectType (in
// objectTypeAndChildren(id)), objectTypeId, objectSchemaId, "<attribute>" = value, and
// object HAVING outboundReferences(...).
package stubserver

import java.util.Date

/**
 * Answers Assets requests from the in-memory Data and builds every reply as JSON through the
 * shared schema, type, attribute and asset builders, with both server and cloud routes added in
 * register. Each cloud route runs through a local wrapper that answers 404 unless the path's
 * workspace group equals WORKSPACE, then drops that group so the handler reads its own path groups
 * from index 0. The builders pass their JSON through the cloud extension, which adds workspaceId
 * and globalId only when the request path starts with /gateway/. Aql tokenizes the query and
 * parses it by recursive descent into a predicate, which select then applies to data.assets. A
 * parse error is raised as IllegalArgumentException and the routes turn it into a 400 reply.
 */
class AssetsHandler(private val data: Data) {
    private val insight = "/rest/insight/1\\.0"

    fun register(routes: Routes) {
        registerCloud(routes)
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
            val asset = find(call.groups[0]) ?: return@add missing()
            json(array(asset.attachments.map {
                obj("id" to it.id, "author" to it.author.name, "mimeType" to it.mimeType, "filename" to it.filename,
                    "filesize" to it.content.size.toString(), "created" to Data.format(asset.created),
                    "url" to "http://${call.header("Host")}/rest/insight/1.0/attachments/${it.id}/download")
            }))
        }
        routes.add("GET", "$insight/attachments/([^/]+)/download") { call ->
            val attachment = data.assets.firstNotNullOfOrNull { a -> a.attachments.firstOrNull { it.id == call.groups[0] } }
                ?: return@add error(404, "The attachment does not exist")
            Reply(200, attachment.content, attachment.mimeType)
        }
        routes.add("GET", "$insight/objectconnectedtickets/([^/]+)/tickets") { call ->
            val asset = find(call.groups[0]) ?: return@add missing()
            json(obj("allTicketsQuery" to "issueFunction in assetsObject(\"Key = ${asset.key}\")", "tickets" to linked(call, asset, false)))
        }
        routes.add("POST", "$insight/object/create") { call -> create(call) }
        // the Insight custom fields' pickers: a field's context, its objects, the field it refers to and the objects
        // that refer to the picked parent objects
        routes.add("GET", "/rest/jiraconnect/1\\.0/customfieldcontext/project/([^/]+)/customfield/([^/.]+)\\.json") { call ->
            if (data.project(call.groups[0]) == null) return@add error(404, "No project could be found with the given key or id.")
            if (call.groups[1].removePrefix("customfield_") !in data.insightFields) return@add error(404, "No Assets field ${call.groups[1]}")
            json(obj("customFieldContextId" to call.groups[1].removePrefix("customfield_"), "projectKey" to call.groups[0]))
        }
        routes.add("POST", "$insight/customfield/(?:default|deprecated)/([^/]+)/objects") { call ->
            val (typeId, _) = data.insightFields[call.groups[0]] ?: return@add error(404, "No Assets field context ${call.groups[0]}")
            pickable(call, typeId, "", emptySet())
        }
        routes.add("GET", "$insight/customfield/reference/([^/]+)/refconnect") { call ->
            val (typeId, parent) = data.insightFields[call.groups[0]] ?: return@add error(404, "No Assets field context ${call.groups[0]}")
            json(obj("customField" to obj("id" to call.groups[0], "objectTypeId" to typeId, "parentCustomFieldId" to (parent ?: ""))))
        }
        routes.add("POST", "$insight/customfield/reference/([^/]+)/objects") { call ->
            val (typeId, _) = data.insightFields[call.groups[0]] ?: return@add error(404, "No Assets field context ${call.groups[0]}")
            val body = call.obj()
            val parents = body.get("parentKeys")?.takeIf { !it.isJsonNull }?.asString.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            pickable(call, typeId, body.get("query")?.takeIf { !it.isJsonNull }?.asString.orEmpty(), parents)
        }
        for (kind in listOf("objects", "referencedobjects")) {
            routes.add("GET", "$insight/customfield/([^/]+)/$kind") { call ->
                val (typeId, _) = data.insightFields[call.groups[0].removePrefix("customfield_")] ?: return@add error(404, "No Assets field ${call.groups[0]}")
                pickable(call, typeId, call.param("query").orEmpty().trim('.'), call.param("parentKeys").orEmpty().split(',').filter { it.isNotBlank() }.toSet())
            }
        }
        routes.add("GET", "$insight/customfield/([^/]+)/refconnect") { call ->
            val (typeId, parent) = data.insightFields[call.groups[0].removePrefix("customfield_")] ?: return@add error(404, "No Assets field ${call.groups[0]}")
            json(obj("customField" to obj("id" to call.groups[0], "objectTypeId" to typeId, "parentCustomFieldId" to (parent ?: ""))))
        }
        routes.add("GET", "$insight/user/picker") { call -> users(call, call.param("query").orEmpty()) }
        routes.add("GET", "$insight/bitbucket/repositories") { call -> repos(call) }
        routes.add("GET", "$insight/objecttypeattribute/([^/]+)/options") { call -> options(call.groups[0], call.param("query").orEmpty()) }
        routes.add("GET", "$insight/config/statustype/picker") { call -> statuses(call) }
        for (path in listOf("$insight/object/search", "$insight/object/searchbyattributes")) {
            routes.add("GET", path) { call ->
                val schema = call.param("schemaId")
                val excluded = call.param("excludekeys").orEmpty().split(',').toSet()
                val query = call.param("query").orEmpty()
                val limit = call.int("limit", 25)
                val found = data.assets.filter { a ->
                    (schema == null || a.type.schema.id.toString() == schema) && a.key !in excluded &&
                        (label(a).contains(query, true) || a.key.contains(query, true) || (path.endsWith("attributes") && a.values.values.flatten().any { it.contains(query, true) }))
                }
                json(array(found.drop((call.int("page", 1) - 1) * limit).take(limit).map { asset(call, it, true) }))
            }
        }
        for (path in listOf("/rest/servicedesk/cmdb/1/proforma/field/([^/]+)/config/([^/]+)/autocomplete", "/rest/servicedesk/cmdb/1/field/([^/]+)/config/([^/]+)/autocomplete")) {
            routes.add("POST", path) { call ->
                val query = call.obj().get("query")?.asString.orEmpty()
                json(obj("results" to data.assets.filter { label(it).contains(query, true) || it.key.contains(query, true) }.map {
                    obj("id" to it.id.toString(), "label" to label(it), "avatar" to null)
                }))
            }
        }
        routes.add("PUT", "$insight/object/([^/]+)") { call ->
            val asset = find(call.groups[0]) ?: return@add missing()
            values(asset, call.obj())?.let { return@add it }
            asset.updated = Date()
            json(asset(call, asset, true))
        }
    }

    private fun registerCloud(routes: Routes) {
        val ws = "/gateway/api/jsm/assets/workspace/([^/]+)/v1"
        fun cloud(method: String, path: String, handler: (Call) -> Reply) = routes.add(method, ws + path) { call ->
            if (call.groups[0] != WORKSPACE) error(404, "No workspace ${call.groups[0]}")
            else handler(Call(call.exchange, call.groups.drop(1), call.user, call.session))
        }
        // This stub ignores startAt and maxResults and returns every schema in one page with
        // isLast true, unlike the real gateway list, which pages by those parameters.
        cloud("GET", "/objectschema/list") { call -> json(obj("startAt" to 0, "maxResults" to 1000, "total" to data.assetSchemas.size, "isLast" to true,
            "values" to data.assetSchemas.map { schema(it).cloud(call, it.id) })) }
        cloud("GET", "/objectschema/([^/]+)/objecttypes/flat") { call ->
            val schema = data.assetSchemas.firstOrNull { it.id.toString() == call.groups[0] } ?: return@cloud error(404, "Object schema not found")
            json(array(data.assetTypes.filter { it.schema == schema }.map { type(call, it) }))
        }
        cloud("GET", "/objectschema/([^/]+)/attributes") { call ->
            val schema = data.assetSchemas.firstOrNull { it.id.toString() == call.groups[0] } ?: return@cloud error(404, "Object schema not found")
            json(array(data.assetAttributes.filter { it.type.schema == schema }.map { attribute(call, it) }))
        }
        cloud("GET", "/objecttype/([^/]+)/attributes") { call ->
            val type = data.assetTypes.firstOrNull { it.id.toString() == call.groups[0] } ?: return@cloud error(404, "Object type not found")
            json(array(data.attributesOf(type).map { attribute(call, it) }))
        }
        cloud("GET", "/object/([^/]+)") { call -> find(call.groups[0])?.let { json(asset(call, it, true)) } ?: missing() }
        // The cloud route always answers with an empty list, even for an object whose attachments
        // the server route above does list, whereas the real gateway returns the object's
        // attachments.
        cloud("GET", "/attachments/object/([^/]+)") { call -> if (find(call.groups[0]) == null) missing() else json(array(emptyList<Any>())) }
        cloud("POST", "/object/aql") { call ->
            val found = try { Aql(call.obj().get("qlQuery")?.asString.orEmpty()).select() } catch (e: IllegalArgumentException) { return@cloud error(400, e.message ?: "Invalid query") }
            val start = call.int("startAt", 0)
            val page = found.drop(start).take(call.int("maxResults", 1000))
            json(obj("startAt" to start, "maxResults" to call.int("maxResults", 1000), "total" to found.size, "isLast" to (start + page.size >= found.size),
                "values" to page.map { asset(call, it, call.param("includeAttributes") != "false") },
                "objectTypeAttributes" to page.map { it.type }.distinct().flatMap { data.attributesOf(it) }.distinct().map { attribute(call, it) }))
        }
        cloud("GET", "/global/config/object") { call ->
            val admin = "jira-administrators" in call.me.groups
            // insightDeveloper and insightDeveloperForObjectType are true for every caller here,
            // and the manager and administrator flags come only from membership of
            // jira-administrators, whereas the real Assets configuration derives these rights from
            // the workspace's roles.
            json(obj("insightDeveloper" to true, "insightDeveloperForObjectType" to true, "insightManager" to admin,
                "insightManagerForObjectType" to admin, "insightAdministrator" to admin))
        }
        cloud("POST", "/user/picker") { call -> users(call, call.obj().get("query")?.asString.orEmpty()) }
        cloud("POST", "/objecttype/([^/]+)/objects") { call ->
            val type = data.assetTypes.firstOrNull { it.id.toString() == call.groups[0] } ?: return@cloud error(404, "Object type not found")
            val body = call.obj()
            val children = body.get("includeChildren")?.asBoolean == true
            val query = body.get("query")?.asString.orEmpty()
            val found = try { Aql(body.get("qlQuery")?.asString.orEmpty()).select() } catch (e: IllegalArgumentException) { return@cloud error(400, e.message ?: "Invalid query") }
            json(array(found.filter { (it.type == type || (children && isA(it.type, type))) && label(it).contains(query, true) }.map { asset(call, it, true) }))
        }
        cloud("GET", "/bitbucket/repositories") { call -> repos(call) }
        cloud("GET", "/objectconnectedtickets/([^/]+)/paginatedtickets") { call ->
            val asset = find(call.groups[0]) ?: return@cloud missing()
            val linked = linked(call, asset, call.param("hideResolved") == "true")
            val start = call.int("startAt", 0)
            val page = linked.drop(start).take(call.int("limit", 10))
            json(obj("startAt" to start, "maxResults" to call.int("limit", 10), "total" to linked.size,
                "allTicketsQuery" to "issueFunction in assetsObject(\"Key = ${asset.key}\")",
                "last" to (start + page.size >= linked.size), "isLast" to (start + page.size >= linked.size), "values" to page))
        }
        cloud("GET", "/objecttypeattribute/([^/]+)/options") { call -> options(call.groups[0], call.param("query").orEmpty()) }
        cloud("POST", "/objectattribute/([^/]+)/create") { call -> value(call, call.groups[0], call.obj().get("objectTypeAttributeId")?.asString, call.obj()) }
        cloud("PUT", "/objectattribute/([^/]+)/([^/]+)") { call -> value(call, call.groups[0], call.groups[1], call.obj()) }
        cloud("DELETE", "/objectattribute/([^/]+)/([^/]+)") { call -> value(call, call.groups[0], call.groups[1], null) }
        cloud("POST", "/object/create") { call -> create(call) }
        cloud("GET", "/config/statustype/picker") { call -> statuses(call) }
        cloud("GET", "/object/([^/]+)/activity") { call ->
            val asset = find(call.groups[0]) ?: return@cloud missing()
            val types = call.param("types").orEmpty().lowercase().takeIf { it != "all" }.orEmpty()
            // the gateway gives activity times in UTC with a Z
            val zulu = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            val items = (asset.comments.mapIndexed { i, (user, body, time) ->
                time to obj("activityType" to "comment", "activity" to obj("actor" to assetUser(call, user), "workspaceId" to WORKSPACE,
                    "globalId" to "$WORKSPACE:${asset.id}:c$i", "id" to "c$i", "created" to zulu.format(time), "updated" to zulu.format(time),
                    "role" to 0, "body" to body, "objectId" to asset.id.toString(), "canEdit" to (user == call.me), "canDelete" to (user == call.me)))
            }.filter { types.isEmpty() || "comment" in types } + asset.history.map { change ->
                change.time to obj("activityType" to "history", "activity" to obj("actor" to assetUser(call, change.user), "id" to change.id,
                    "affectedAttribute" to change.attribute, "oldValue" to change.from, "newValue" to change.to, "type" to change.type,
                    "created" to zulu.format(change.time), "objectId" to asset.id.toString()))
            }.filter { types.isEmpty() || "history" in types }).sortedBy { it.first }.let { if (call.param("asc") == "true") it else it.reversed() }
            val start = call.int("startAt", 0)
            val page = items.drop(start).take(call.int("maxResults", 20))
            json(obj("startAt" to start, "maxResults" to call.int("maxResults", 20), "total" to items.size,
                "isLast" to (start + page.size >= items.size), "values" to page.map { it.second }))
        }
        cloud("POST", "/objectcomment") { call ->
            val body = call.obj()
            val asset = find(body.get("objectId")?.asString.orEmpty()) ?: return@cloud missing()
            val text = body.get("body") ?: return@cloud error(400, "The comment is empty")
            asset.comments += Triple(call.me, text, Date())
            json(obj("objectId" to asset.id.toString(), "body" to text), 201)
        }
    }

    /** The objects of a type (and its children) whose label or key has the text; with parent keys, those of their sub-types. */
    private fun pickable(call: Call, typeId: Int, query: String, parents: Set<String>): Reply {
        val type = data.assetTypes.firstOrNull { it.id == typeId } ?: return error(404, "Object type not found")
        val parentTypes = data.assets.filter { it.key in parents }.map { it.type }
        val found = data.assets.filter { a ->
            isA(a.type, type) && (parents.isEmpty() || parentTypes.any { isA(a.type, it) }) &&
                (label(a).contains(query, true) || a.key.contains(query, true))
        }
        val host = "http://${call.header("Host")}"
        return json(obj("objects" to found.map {
            obj("id" to it.id, "label" to label(it), "objectKey" to it.key, "name" to it.type.name,
                "avatar" to obj("url16" to "$host/images/icons/assets/${it.type.id}_16.png", "url48" to "$host/images/icons/assets/${it.type.id}_48.png"))
        }, "totalCount" to found.size))
    }

    /** The issues whose Assets fields hold the object. */
    private fun linked(call: Call, asset: AssetObject, hideResolved: Boolean) = data.issues
        .filter { i -> i.assets.values.any { asset in it } && !(hideResolved && i.resolution != null) }
        .map { i ->
            val r = call.render
            obj("workspaceId" to WORKSPACE, "globalId" to "$WORKSPACE:${i.id}", "key" to i.key, "id" to i.id, "reporter" to i.reporter.displayName,
                "created" to Data.format(i.created), "updated" to Data.format(i.updated), "title" to i.summary,
                "status" to obj("name" to i.status.name, "colorName" to r.status(i.status).getAsJsonObject("statusCategory").get("colorName")),
                "type" to obj("name" to i.type.name, "iconUrl" to r.issueType(i.type).get("iconUrl")),
                "priority" to obj("name" to i.priority.name, "iconUrl" to r.priority(i.priority).get("iconUrl")))
        }

    private fun users(call: Call, query: String) = data.users.filter { it.name.contains(query, true) || it.displayName.contains(query, true) }.let { users ->
        json(obj("header" to "Showing ${users.size} of ${users.size} matching users", "users" to users.map { assetUser(call, it) }))
    }

    private fun assetUser(call: Call, user: User) = obj("avatarUrl" to call.render.avatars("ownerId", user.name).get("48x48"),
        "displayName" to user.displayName, "name" to user.name, "key" to user.accountId, "emailAddress" to user.email,
        "html" to "${user.displayName} - ${user.email}", "renderedLink" to null, "isDeleted" to false, "lastSeenVersion" to null)

    /** The options of a select attribute that hold the query. */
    private fun options(attributeId: String, query: String) =
        data.assetAttributes.firstOrNull { it.id.toString() == attributeId }?.let { a -> json(array(a.options.filter { it.contains(query, true) })) }
            ?: error(404, "Attribute not found")

    private fun statuses(call: Call): Reply {
        val ids = call.param("ids").orEmpty().split(',').filter { it.isNotBlank() }
        val query = call.param("query").orEmpty()
        // Only the three fixed entries in STATUSES exist in this stub. In the real Assets API,
        // status types are configured per schema, and the objectSchemaId parameter is only echoed
        // back here, never used to filter.
        val found = STATUSES.filter { (id, name, _) -> (ids.isEmpty() || id in ids) && name.contains(query, true) }.take(call.int("maxresult", 10))
        return json(obj("header" to "Showing ${found.size} statuses", "statuses" to found.map { (id, name, category) ->
            obj("id" to id, "name" to name, "description" to null, "category" to category, "objectSchemaId" to call.param("objectSchemaId"))
        }))
    }

    /** Sets (body with values) or clears (null) one attribute of an object, keeping the change in its history. */
    private fun value(call: Call, assetId: String, attributeId: String?, body: com.google.gson.JsonObject?): Reply {
        val asset = find(assetId) ?: return missing()
        // by the type attribute's id (create) or the object attribute's own id, as the object gives it (edit, delete)
        val attribute = data.attributesOf(asset.type).firstOrNull { it.id.toString() == attributeId || "${asset.id}-${it.id}" == attributeId }
            ?: return error(400, "Attribute $attributeId is not an attribute of ${asset.type.name}")
        val values = body?.getAsJsonArray("objectAttributeValues")?.map { it.asJsonObject.get("value").asString }.orEmpty()
        if (attribute.defaultType == 1 && values.any { it.toIntOrNull() == null }) return error(400, "${attribute.name} must be a number")
        if (attribute.label && values.isEmpty()) return error(400, "The label attribute is required")
        val old = asset.values[attribute.id]
        if (values.isEmpty()) asset.values.remove(attribute.id) else asset.values[attribute.id] = values
        asset.history += AssetChange(data.nextId(), call.me, attribute.name, old?.joinToString(), values.joinToString().ifEmpty { null }, if (old == null) 1 else 2)
        asset.updated = Date()
        return noContent()
    }

    private fun create(call: Call): Reply {
        val body = call.obj()
        val type = data.assetTypes.firstOrNull { it.id == body.get("objectTypeId")?.asInt } ?: return error(400, "Object type not found")
        val next = (data.assets.maxOfOrNull { it.id } ?: 0) + 1
        val asset = AssetObject(next, type, "${type.schema.key}-$next")
        values(asset, body)?.let { return it }
        if (data.attributesOf(type).any { it.label } && asset.values[data.attributesOf(type).first { it.label }.id].isNullOrEmpty()) {
            return error(400, "The label attribute is required")
        }
        data.assets += asset
        asset.history += AssetChange(data.nextId(), call.me, null, null, label(asset), 0)
        return json(asset(call, asset, true), 201)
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

    private fun label(asset: AssetObject) = data.label(asset)

    /**
     * Every schema reports epoch created and updated times, an empty description, status Ok and
     * canManage true for every caller, whereas the real Assets API reports the schema's own times
     * and the caller's permissions.
     */
    private fun schema(schema: AssetSchema) = obj(
        "id" to schema.id, "name" to schema.name, "objectSchemaKey" to schema.key, "description" to "", "status" to "Ok",
        "created" to Data.format(Date(0)), "updated" to Data.format(Date(0)),
        "objectCount" to data.assets.count { it.type.schema == schema },
        "objectTypeCount" to data.assetTypes.count { it.schema == schema }, "canManage" to true,
    )

    /** What the cloud gateway adds to a schema, type or object: its workspace and global id. */
    private fun com.google.gson.JsonObject.cloud(call: Call, id: Any) = apply {
        if (call.path.startsWith("/gateway/")) { addProperty("workspaceId", WORKSPACE); addProperty("globalId", "$WORKSPACE:$id") }
    }

    /**
     * The updated time is always the type's created time, the description is empty and
     * abstractObjectType is always false here, unlike the real API, which reports what the type
     * holds.
     */
    private fun type(call: Call, type: AssetType) = obj(
        "id" to type.id, "name" to type.name, "description" to "",
        "icon" to obj("id" to type.id, "name" to type.name, "url16" to "http://${call.header("Host")}/images/icons/assets/${type.id}_16.png",
            "url48" to "http://${call.header("Host")}/images/icons/assets/${type.id}_48.png"),
        "position" to data.assetTypes.indexOf(type), "created" to Data.format(type.created), "updated" to Data.format(type.created),
        "objectCount" to data.assets.count { isA(it.type, type) }, "parentObjectTypeId" to type.parent?.id?.toString(), "type" to 0,
        "objectSchemaId" to type.schema.id.toString(), "inherited" to (type.parent != null), "abstractObjectType" to false,
        "parentObjectTypeInherited" to (type.parent != null),
    ).cloud(call, type.id)

    /**
     * editable, indexed and sortable are always true here, and system, hidden and uniqueAttribute
     * are always false, whatever the attribute is; the real API reports each attribute's own
     * configuration.
     */
    private fun attribute(call: Call, attribute: AssetAttribute) = obj(
        "id" to attribute.id, "objectType" to type(call, attribute.type), "name" to attribute.name, "label" to attribute.label,
        "type" to attribute.kind, "description" to "",
        "defaultType" to if (attribute.kind != 0) null else obj("id" to attribute.defaultType,
            "name" to when (attribute.defaultType) { 1 -> "Integer"; 2 -> "Boolean"; 4 -> "Date"; 6 -> "DateTime"; 10 -> "Select"; else -> "Text" }),
        "editable" to true, "system" to false, "indexed" to true, "sortable" to true, "summable" to (attribute.defaultType == 1),
        "minimumCardinality" to if (attribute.label) 1 else 0, "maximumCardinality" to 1, "removable" to !attribute.label,
        "hidden" to false, "includeChildObjectTypes" to false, "uniqueAttribute" to false, "options" to attribute.options.joinToString(","), "position" to attribute.position,
        "referenceObjectTypeId" to attribute.reference?.id?.toString(), "referenceObjectType" to attribute.reference?.let { type(call, it) },
        "referenceType" to attribute.reference?.let { obj("name" to "Reference") },
    ).cloud(call, attribute.id)

    private fun asset(call: Call, asset: AssetObject, withAttributes: Boolean) = obj(
        "id" to asset.id, "label" to label(asset), "objectKey" to asset.key,
        "avatar" to obj("url16" to null, "url48" to null, "url72" to null, "url144" to null, "url288" to null),
        "objectType" to type(call, asset.type), "created" to Data.format(asset.created), "updated" to Data.format(asset.updated),
        "hasAvatar" to false, "timestamp" to asset.updated.time.toDouble(),
        "attributes" to if (!withAttributes) null else data.attributesOf(asset.type).filter { asset.values.containsKey(it.id) }.map { attribute ->
            obj("id" to "${asset.id}-${attribute.id}", "objectTypeAttributeId" to attribute.id.toString(),
                "objectTypeAttribute" to attribute(call, attribute),
                "objectAttributeValues" to asset.values[attribute.id].orEmpty().map { v ->
                    val status = STATUSES.firstOrNull { attribute.kind == 7 && it.first == v }
                    val (shown, held) = kindValue(call, attribute, v)
                    obj("value" to v, "displayValue" to (status?.second ?: shown), "searchValue" to v, held,
                        "status" to status?.let { (id, name, category) -> obj("id" to id, "name" to name, "description" to null, "category" to category,
                            "objectSchemaId" to asset.type.schema.id.toString()) })
                })
        },
    ).cloud(call, asset.id)

    /** What a value of a user (2), group (4), project (6), object reference (1) or Bitbucket repository (8) attribute shows,
     *  and the object it names. */
    private fun kindValue(call: Call, attribute: AssetAttribute, v: String): Pair<String, Pair<String, Any?>> = when (attribute.kind) {
        2 -> data.users.firstOrNull { it.accountId == v }.let { (it?.displayName ?: v) to ("user" to it?.let { u -> assetUser(call, u) }) }
        4 -> v to ("group" to obj("name" to v))
        6 -> data.projects.firstOrNull { it.id == v }.let { p -> (p?.name ?: v) to ("project" to p?.let {
            obj("avatarUrl" to call.render.avatars("pid", it.id).get("48x48"), "id" to it.id, "key" to it.key, "name" to it.name) }) }
        1 -> find(v).let { (it?.let(::label) ?: v) to ("referencedObject" to it?.let { o -> asset(call, o, false) }) }
        8 -> data.bitbucketRepos.firstOrNull { it.uuid == v }.let { (it?.name ?: v) to ("bitbucketRepo" to it?.let(::repo)) }
        else -> v to ("additionalValue" to null)
    }

    /** The linked Bitbucket site's repositories whose name holds the query. */
    private fun repos(call: Call) = json(obj("values" to data.bitbucketRepos.filter { it.name.contains(call.param("query").orEmpty(), true) }.map(::repo)))

    /**
     * avatarUrl is always null in this stub, and the url is built from the workspace and
     * repository name, not taken from the linked site.
     */
    private fun repo(repo: BitbucketRepo) = obj("uuid" to repo.uuid, "name" to repo.name, "bitbucketWorkspaceId" to repo.workspace,
        "avatarUrl" to null, "url" to "https://bitbucket.org/${repo.workspace}/${repo.name}")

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
                // Here inboundReferences is read the same way as outboundReferences: both keep
                // objects that hold, in any attribute, a value equal to the key of an object
                // matching the inner query. In AQL, inboundReferences instead selects objects that
                // the matching objects refer to.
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
            // This stub knows only equality, in, inequality, like and startswith. Other AQL
            // operators, such as the comparisons < and >, are answered here with a 400 error,
            // while real AQL accepts them.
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
        /**
         * The real gateway identifies workspaces by their own generated ids, but this stub accepts
         * only this one fixed id; any other id in a cloud path gets a 404.
         */
        const val WORKSPACE = "1"
        /** The object status types: id, name, category (0 inactive, 1 active, 2 pending). */
        val STATUSES = listOf(Triple("1", "Active", 1), Triple("2", "In repair", 2), Triple("3", "Retired", 0))
    }
}
