// Part of the stand-in server (see StubServer.kt): projects (list, details, create), their create metadata,
// versions and components.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale

class ProjectHandler(private val data: Data) {
    private val api = "/rest/api/(?:2|latest)"

    fun register(routes: Routes) {
        routes.add("GET", "$api/project") { call ->
            json(array(data.projects.map { project ->
                call.render.projectRef(project).apply { add("projectKeys", array(listOf(project.key))); addProperty("isPrivate", false) }
            }))
        }
        routes.add("POST", "$api/project") { call ->
            if ("jira-administrators" !in call.me.groups) return@add error(403, "You must have global administrator rights in order to modify projects.")
            val body = call.obj()
            val key = body.get("key")?.asString?.uppercase()?.takeIf { it.matches(Regex("[A-Z][A-Z0-9]{1,9}")) }
                ?: return@add error(400, "You must specify a valid project key.")
            val name = body.get("name")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "You must specify a valid project name.")
            if (data.project(key) != null) return@add error(400, "A project with that project key already exists.")
            val lead = data.user(body.get("lead")?.asString ?: body.get("leadAccountId")?.asString) ?: call.me
            // A new project takes the issue types of the first held project, whereas Jira gives it
            // the issue type scheme of the chosen template.
            val types = data.projects.first().issueTypes
            val project = Project(data.nextId(), key, name, lead, types, body.get("projectTypeKey")?.asString ?: "software")
            synchronized(data) { data.projects += project }
            // The reply's self is an empty string, where Jira gives the new project's REST URL.
            json(obj("self" to "", "id" to project.id.toInt(), "key" to project.key), 201)
        }
        routes.add("GET", "$api/project/([^/]+)") { call ->
            json(call.render.project(find(call) ?: return@add missing()))
        }
        routes.add("GET", "$api/project/([^/]+)/role") { call ->
            val project = find(call) ?: return@add missing()
            val host = "http://${call.header("Host")}"
            // The three roles and their ids are fixed and the same for every project, behind an
            // http address; Jira lists the roles the site defines.
            json(obj("Administrators" to "$host/rest/api/2/project/${project.id}/role/10002",
                "Developers" to "$host/rest/api/2/project/${project.id}/role/10001",
                "Users" to "$host/rest/api/2/project/${project.id}/role/10000"))
        }
        routes.add("GET", "$api/project/([^/]+)/statuses") { call ->
            val project = find(call) ?: return@add missing()
            // Every issue type lists all of the site's statuses, where Jira gives only those of
            // the workflow the type uses in the project.
            json(array(project.issueTypes.map {
                obj("id" to it.id, "name" to it.name, "subtask" to it.subtask, "statuses" to data.statuses.map { s -> call.render.status(s) })
            }))
        }
        routes.add("GET", "/rest/project-templates/1\\.0/templates") {
            // Only one template of one project type is offered, where Jira lists every template
            // the site has.
            json(obj("projectTemplatesGroupedByType" to listOf(obj(
                "projectTypeBean" to obj("projectTypeKey" to "software", "projectTypeDisplayKey" to "Software",
                    "icon" to "PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIxNiIgaGVpZ2h0PSIxNiI+PHJlY3Qgd2lkdGg9IjE2IiBoZWlnaHQ9IjE2IiBmaWxsPSIjMDA1MkNDIi8+PC9zdmc+"), // a blue square, as a base64 SVG
                "projectTemplates" to listOf(obj("projectTemplateModuleCompleteKey" to "basic-software", "name" to "Basic software development",
                    "projectTypeKey" to "software", "description" to "Track development tasks and bugs.", "iconUrl" to "/images/icons/project.svg")),
            ))))
        }
        routes.add("GET", "$api/issue/createmeta/([^/]+)/issuetypes") { call ->
            val project = find(call) ?: return@add missing()
            // The startAt and maxResults parameters are ignored and the whole list comes in one
            // page, unlike Jira, which pages by them.
            json(obj("startAt" to 0, "maxResults" to 1000, "total" to project.issueTypes.size,
                "values" to project.issueTypes.map { call.render.issueType(it) }))
        }
        routes.add("GET", "$api/issue/createmeta/([^/]+)/issuetypes/([^/]+)") { call ->
            val project = find(call) ?: return@add missing()
            val type = project.issueTypes.firstOrNull { it.id == call.groups[1] || it.name == call.groups[1] }
                ?: return@add error(404, "Issue type not found")
            val fields = createFields(call, project, type)
            json(obj("startAt" to 0, "maxResults" to 1000, "total" to fields.size, "values" to fields))
        }
        routes.add("GET", "$api/issue/createmeta") { call ->
            val keys = call.query["projectKeys"]?.flatMap { it.split(',') } ?: call.query["projectIds"]?.flatMap { it.split(',') }
            json(obj("projects" to data.projects.filter { keys == null || it.key in keys || it.id in keys }.map { project ->
                call.render.projectRef(project).apply {
                    add("issuetypes", array(project.issueTypes.map { type ->
                        call.render.issueType(type).apply {
                            if (call.param("expand")?.contains("fields") == true) {
                                add("fields", JsonObject().apply { createFields(call, project, type).forEach { add(it.get("fieldId").asString, it) } })
                            }
                        }
                    }))
                }
            }))
        }
        routes.add("GET", "/rest/projects/1\\.0/project/([^/]+)/release/allversions") { call ->
            val project = find(call) ?: return@add missing()
            json(array(project.versions.map { version(call, project, it) }))
        }
        routes.add("GET", "$api/project/([^/]+)/versions") { call ->
            val project = find(call) ?: return@add missing()
            json(array(project.versions.map { call.render.version(project, it) }))
        }
        routes.add("POST", "$api/version") { call ->
            val body = call.obj()
            val project = data.project(body.get("projectId")?.asString ?: body.get("project")?.asString) ?: return@add error(400, "Project must be specified")
            val name = body.get("name")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "You must specify a valid version name")
            if (project.versions.any { it.name.equals(name, true) }) return@add error(400, "A version with this name already exists in this project.")
            val version = Version(data.nextId(), name)
            update(version, body)?.let { return@add it }
            project.versions += version
            json(call.render.version(project, version), 201)
        }
        routes.add("PUT", "$api/version/([^/]+)") { call ->
            val (project, version) = version(call.groups[0]) ?: return@add error(404, "Could not find version for id '${call.groups[0]}'")
            update(version, call.obj())?.let { return@add it }
            json(call.render.version(project, version))
        }
        routes.add("DELETE", "$api/version/([^/]+)") { call ->
            val (project, version) = version(call.groups[0]) ?: return@add error(404, "Could not find version for id '${call.groups[0]}'")
            // Parameters such as moveFixIssuesTo are ignored, so the version is simply taken off
            // every issue's fix versions, where Jira can move those issues to another version.
            project.versions -= version
            data.issues.forEach { it.fixVersions -= version }
            noContent()
        }
        routes.add("GET", "$api/project/([^/]+)/components") { call ->
            val project = find(call) ?: return@add missing()
            json(array(project.components.map { component(call, project, it) }))
        }
        routes.add("POST", "$api/component") { call ->
            val body = call.obj()
            val project = data.project(body.get("project")?.asString) ?: return@add error(400, "The project is not valid")
            val name = body.get("name")?.asString?.takeIf { it.isNotBlank() } ?: return@add error(400, "The component name specified is invalid")
            if (project.components.any { it.name.equals(name, true) }) return@add error(400, "A component with the name $name already exists in this project.")
            val component = Component(data.nextId(), name)
            update(component, body)
            project.components += component
            json(component(call, project, component), 201)
        }
        routes.add("PUT", "$api/component/([^/]+)") { call ->
            val (project, component) = component(call.groups[0]) ?: return@add error(404, "The component with id ${call.groups[0]} does not exist.")
            call.obj().get("name")?.asString?.takeIf { it.isNotBlank() }?.let { component.name = it }
            update(component, call.obj())
            json(component(call, project, component))
        }
        routes.add("DELETE", "$api/component/([^/]+)") { call ->
            val (project, component) = component(call.groups[0]) ?: return@add error(404, "The component with id ${call.groups[0]} does not exist.")
            // A moveIssuesTo parameter is ignored, so the component is simply dropped from every
            // issue, while Jira can move those issues to another component.
            project.components -= component
            data.issues.forEach { it.components -= component }
            noContent()
        }
    }

    private fun find(call: Call) = data.project(call.groups[0])

    private fun missing() = error(404, "No project could be found with the given key or id.")

    private fun version(id: String) = data.projects.firstNotNullOfOrNull { p -> p.versions.firstOrNull { it.id == id }?.let { p to it } }

    private fun component(id: String) = data.projects.firstNotNullOfOrNull { p -> p.components.firstOrNull { it.id == id }?.let { p to it } }

    private fun update(version: Version, body: JsonObject): Reply? {
        body.get("name")?.asString?.takeIf { it.isNotBlank() }?.let { version.name = it }
        body.get("description")?.takeIf { !it.isJsonNull }?.let { version.description = it.asString }
        body.get("released")?.let { version.released = it.asBoolean }
        body.get("archived")?.let { version.archived = it.asBoolean }
        for (name in listOf("startDate", "releaseDate")) {
            val value = body.get(name)?.takeIf { !it.isJsonNull }?.asString?.ifBlank { null }
            if (value != null && !value.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) return error(400, "Please enter the $name in the format yyyy-MM-dd")
            if (body.has(name)) if (name == "startDate") version.startDate = value else version.releaseDate = value
        }
        return null
    }

    private fun update(component: Component, body: JsonObject) {
        body.get("description")?.takeIf { !it.isJsonNull }?.let { component.description = it.asString }
        (body.get("leadUserName") ?: body.get("leadAccountId"))?.takeIf { !it.isJsonNull }?.let { component.lead = data.user(it.asString) }
        body.get("assigneeType")?.takeIf { !it.isJsonNull }?.let { component.assigneeType = it.asString }
    }

    private fun component(call: Call, project: Project, component: Component) = call.render.component(component).apply {
        add("lead", call.render.user(component.lead))
        addProperty("assigneeType", component.assigneeType)
        addProperty("realAssigneeType", component.assigneeType)
        addProperty("project", project.key)
        addProperty("projectId", project.id.toInt())
    }

    /** The version as the release page gives it, with the count of its issues in each status category. */
    private fun version(call: Call, project: Project, version: Version) = call.render.version(project, version).apply {
        add("startDate", date(version.startDate))
        add("releaseDate", date(version.releaseDate))
        val issues = data.issues.filter { version in it.fixVersions }
        fun count(category: String?) = obj(
            "count" to issues.count { category == null || it.status.category == category },
            "jqlUrl" to "/issues/?jql=fixVersion=${version.id}" + (category?.let { "%20AND%20statusCategory=$it" } ?: ""),
        )
        add("status", obj("unmapped" to obj("count" to 0, "jqlUrl" to ""), "toDo" to count("new"),
            "inProgress" to count("indeterminate"), "complete" to count("done")))
    }

    private fun date(iso: String?) = if (iso == null) obj("formatted" to "", "iso" to "", "datePickerFormatted" to "") else {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(iso)
        obj("formatted" to SimpleDateFormat("dd/MMM/yy", Locale.US).format(date), "iso" to iso,
            "datePickerFormatted" to SimpleDateFormat("dd/MMM/yy", Locale.US).format(date))
    }

    private fun createFields(call: Call, project: Project, type: IssueType): List<JsonObject> {
        fun field(id: String, name: String, required: Boolean, schema: JsonObject, allowed: List<JsonObject>? = null) = obj(
            "required" to required, "schema" to schema, "name" to name, "fieldId" to id, "key" to id,
            "hasDefaultValue" to false, "operations" to listOf("set"), "allowedValues" to allowed,
        )
        // The fields are a fixed set of system fields, and none of the project's custom fields
        // appear, unlike Jira's create metadata.
        return listOfNotNull(
            field("summary", "Summary", true, obj("type" to "string", "system" to "summary")),
            field("issuetype", "Issue Type", true, obj("type" to "issuetype", "system" to "issuetype"), listOf(call.render.issueType(type))),
            field("project", "Project", true, obj("type" to "project", "system" to "project"), listOf(call.render.projectRef(project))),
            if (type.subtask) field("parent", "Parent", true, obj("type" to "issuelink", "system" to "parent")) else null,
            field("description", "Description", false, obj("type" to "string", "system" to "description")),
            field("priority", "Priority", false, obj("type" to "priority", "system" to "priority"), data.priorities.map { call.render.priority(it) }),
            field("assignee", "Assignee", false, obj("type" to "user", "system" to "assignee")).apply {
                addProperty("autoCompleteUrl", "http://${call.header("Host")}/rest/api/latest/user/assignable/search?project=${project.key}&username=")
            },
            field("labels", "Labels", false, obj("type" to "array", "items" to "string", "system" to "labels")),
            field("components", "Component/s", false, obj("type" to "array", "items" to "component", "system" to "components"),
                project.components.map { call.render.component(it) }),
            field("fixVersions", "Fix Version/s", false, obj("type" to "array", "items" to "version", "system" to "fixVersions"),
                project.versions.map { call.render.version(project, it) }),
        )
    }
}
