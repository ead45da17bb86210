// Part of the stand-in server (see StubServer.kt): the data it holds in memory, built from a small seed at start.
// Every change the API makes lands here and is read back by later calls.
package stubserver

import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class User(
    val name: String,
    var password: String,
    val displayName: String,
    val email: String,
    val groups: List<String>,
) {
    val key: String get() = name
    val accountId: String = "acc-" + name
    /** User properties by key, such as the home configuration. */
    val properties = ConcurrentHashMap<String, JsonElement>()
    /** The avatar picked (0: the default one), and one uploaded but not yet cropped into an avatar. */
    @Volatile var avatarId = 0
    @Volatile var temporaryAvatar: ByteArray? = null
    @Volatile var avatar: ByteArray? = null
    @Volatile var pendingAvatarId = -1
    /** Preferences (mypreferences) by key, as the raw text stored. */
    val preferences = ConcurrentHashMap<String, String>()
    @Volatile var failedLogins = 0
    /** The cloud account's API tokens (each a password for basic auth on the sites, see login). */
    val apiTokens = java.util.concurrent.CopyOnWriteArrayList<ApiToken>()
}

class ApiToken(val id: String, val label: String, val secret: String, val created: Date = Date())

class IssueType(val id: String, val name: String, val subtask: Boolean = false)

/** A custom field of a plain kind (type: grouppicker, select, radiobuttons, multiselect, gh-epic-link) in one project's context. */
class CustomField(val id: String, val name: String, val type: String, val project: Project, val options: List<String> = emptyList()) {
    /** An option's id: the field's id and the option's place. */
    fun optionId(value: String) = "${id}${options.indexOf(value)}"
}

class Status(val id: String, val name: String, val category: String)

/** A workflow transition; screen: the fields its screen asks for besides a resolution, field id to whether it is required. */
class Transition(val id: String, val name: String, val to: Status, val screen: Map<String, Boolean> = emptyMap())

class Priority(val id: String, val name: String)

class Version(val id: String, var name: String, var released: Boolean = false, var description: String = "") {
    var archived = false
    /** yyyy-MM-dd, or null. */
    var startDate: String? = null
    var releaseDate: String? = null
}

class Component(val id: String, var name: String, var description: String = "") {
    var lead: User? = null
    var assigneeType = "PROJECT_DEFAULT"
}

class Project(
    val id: String,
    val key: String,
    var name: String,
    var lead: User,
    val issueTypes: List<IssueType>,
    val projectTypeKey: String = "software",
) {
    val versions = mutableListOf<Version>()
    val components = mutableListOf<Component>()
}

class Comment(val id: String, val author: User, var body: String, val created: Date) {
    var updated: Date = created
    /** Entity properties by key, such as sd.public.comment. */
    val properties = ConcurrentHashMap<String, JsonElement>()
}

class Worklog(val id: String, val author: User, var timeSpentSeconds: Long, var comment: String, var started: Date) {
    var updated: Date = Date()
}

class Attachment(val id: String, val filename: String, val author: User, val mimeType: String, val content: ByteArray) {
    val created = Date()
    /** Its id in the media store (a cloud site's; see MediaHandler). */
    var mediaId = "media-$id"
}

/** A link from an issue to a page elsewhere (here: a wiki page of the site). */
class RemoteLink(val id: String, val title: String, val path: String)

/** A file of the media store, in a collection (such as a project's uploads); project: attached to it. */
class MediaFile(val id: String, val collection: String, val name: String, val mimeType: String, val content: ByteArray) {
    val created = Date()
    var project: Project? = null
}

/** A wiki page that remote links point at. */
class WikiPage(val id: String, val title: String, val space: String)

class LinkType(val id: String, val name: String, val inward: String, val outward: String)

class IssueLink(val id: String, val type: LinkType, val inward: Issue, val outward: Issue)

class Issue(
    val id: String,
    val key: String,
    val project: Project,
    var type: IssueType,
    var summary: String,
    var description: String?,
    var status: Status,
    var priority: Priority,
    var assignee: User?,
    val reporter: User,
    val created: Date,
) {
    var updated: Date = created
    var resolution: String? = null
    val labels = mutableListOf<String>()
    val comments = mutableListOf<Comment>()
    val worklogs = mutableListOf<Worklog>()
    val attachments = mutableListOf<Attachment>()
    /** Entity properties by key, such as request.channel.type. */
    val properties = ConcurrentHashMap<String, JsonElement>()
    val remoteLinks = mutableListOf<RemoteLink>()
    /** Seconds; null when never estimated. */
    var remainingEstimate: Long? = null
    val watchers = mutableSetOf<User>()
    val voters = mutableSetOf<User>()
    val components = mutableListOf<Component>()
    val fixVersions = mutableListOf<Version>()
    var parent: Issue? = null
    var sprint: Sprint? = null
    var flagged = false
    /** Board order: lower comes first. */
    var rank: Long = id.toLong() * 100
    /** Service desk requests: the request type's id, the participants and the approvals. */
    var requestType: String? = null
    val participants = mutableSetOf<User>()
    /** Assets objects by the id of the Insight field that holds them. */
    val assets = mutableMapOf<String, MutableList<AssetObject>>()
    /** Text custom fields' values by field id (see Data.textFields). */
    val texts = mutableMapOf<String, String>()
    /** Number custom fields' values by field id (see Data.numberFields). */
    val numbers = mutableMapOf<String, Double>()
    /** yyyy-MM-dd, or null. */
    var dueDate: String? = null
    /** nFeed custom fields' picked option ids by field id (see Data.nfeedFields). */
    val nfeed = mutableMapOf<String, MutableList<String>>()
    /** Group, option and epic-link custom fields' values (group names, option values, epic keys) by field id (see Data.customFields). */
    val custom = mutableMapOf<String, MutableList<String>>()
    val approvals = mutableListOf<Approval>()

    fun touch() {
        updated = Date()
    }
}

/** An entry of the activity stream: who did what to which issue, when. */
class Event(val id: String, val time: Date, val user: User, val issue: Issue, val verb: String, val content: String = "") {
    /** For a change of a field (the issue's history): which field, from what, to what. */
    var field: String? = null
    var from: String? = null
    var to: String? = null
    /** The comment an event of commenting added. */
    var commentId: String? = null
}

class Filter(val id: String, var name: String, var jql: String, val owner: User, var description: String = "") {
    val favouredBy = mutableSetOf<User>()
}

/** An agile board: the issues of its filter, in columns by status. */
class Board(val id: Int, var name: String, val filter: Filter, val type: String = "scrum") {
    /** Column name to the ids of its statuses. */
    val columns = linkedMapOf("To Do" to listOf("1"), "In Progress" to listOf("3"), "Done" to listOf("10001"))
    /** How the work board groups its cards: none, assignee, epic... */
    var swimlaneStrategy = "none"
    /** Quick filters: id to name and the JQL that narrows the board's issues. */
    val quickFilters = linkedMapOf<Int, Pair<String, String>>()
}

/** A sprint of a board; dates as the agile API writes them (d/MMM/yy h:mm a), state FUTURE, ACTIVE or CLOSED. */
class Sprint(val id: Int, var name: String, val board: Board) {
    var state = "FUTURE"
    var goal = ""
    var startDate: String? = null
    var endDate: String? = null
}

/** A service desk over a project, with its queues (name to JQL). */
class ServiceDesk(val id: Int, val project: Project) {
    class Queue(val id: String, val name: String, val jql: String)
    class RequestType(val id: String, val name: String, val icon: String)
    val queues = mutableListOf<Queue>()
    val requestTypes = mutableListOf<RequestType>()
}

/** An approval of a request: each approver's decision (pending, approved, declined), then the final one. */
class Approval(val id: String, val name: String, approvers: List<User>) {
    val decisions = linkedMapOf<User, String>().apply { approvers.forEach { put(it, "pending") } }
    val finalDecision: String
        get() = when {
            "declined" in decisions.values -> "declined"
            decisions.values.all { it == "approved" } -> "approved"
            else -> "pending"
        }
}

/** A form (ProForma) template: its questions by id, and whether submitting locks a form. */
class FormTemplate(val id: Int, val name: String, val lock: Boolean, val questions: List<FormQuestion>, val projects: List<Project>)

/** type: ts short text, tl long text, cs radio, cm checkboxes, da date, no number, us user, ob Assets objects (ids), at attachments. */
class FormQuestion(val id: String, val type: String, val label: String, val required: Boolean = false, val choices: List<String> = emptyList(),
                   val jiraField: String? = null)

/** A form on an issue: status o(pen), s(ubmitted) or l(ocked), visibility i(nternal) or e(xternal), answers by question id. */
class IssueForm(val id: String, val template: FormTemplate, val issue: Issue) {
    var status = "o"
    var visibility = "i"
    val answers = com.google.gson.JsonObject()
    var updated = Date()
}

/** Assets (CMDB): schemas hold object types, types define attributes, objects hold values by attribute id. */
class AssetSchema(val id: Int, val name: String, val key: String)

class AssetType(val id: Int, val name: String, val schema: AssetSchema, val parent: AssetType? = null) {
    val created = Date()
}

/** defaultType: 0 Text, 1 Integer, 2 Boolean, 4 Date, 6 DateTime, 10 Select (of [options]); kind: 0 a default type, 7 Status
 *  (values are status ids); label: the attribute that names the object. */
class AssetAttribute(val id: Int, val type: AssetType, val name: String, val defaultType: Int = 0, val label: Boolean = false,
                     val position: Int = 0, val kind: Int = 0, val options: List<String> = emptyList(),
                     /** kind 1 (object reference): the type of the objects it refers to (values are their keys) */
                     val reference: AssetType? = null)

class AssetObject(val id: Int, val type: AssetType, val key: String) {
    val created = Date()
    var updated = Date()
    /** Attribute id to its values. */
    val values = ConcurrentHashMap<Int, List<String>>()
    /** Comments (author, ADF body, time) and the history of value changes, newest last. */
    val comments = java.util.concurrent.CopyOnWriteArrayList<Triple<User, JsonElement, Date>>()
    val history = java.util.concurrent.CopyOnWriteArrayList<AssetChange>()
    val attachments = java.util.concurrent.CopyOnWriteArrayList<Attachment>()
}

/** A repository of the Bitbucket site linked to Assets (kind 8 attributes hold its uuid). */
class BitbucketRepo(val uuid: String, val name: String, val workspace: String)

class AssetChange(val id: String, val user: User, val attribute: String?, val from: String?, val to: String?, val type: Int,
                  val time: Date = Date())

/** An nFeed plug-in custom field: its options are the site's projects (see NfeedHandler); multiple: more than one may be picked. */
class NfeedField(val id: String, val name: String, val multiple: Boolean = false)

class Gadget(val id: String, val title: String, val uri: String, val color: String, val column: Int, val row: Int) {
    val prefs = mutableMapOf<String, String>()
}

class Dashboard(val id: String, var name: String, val owner: User) {
    val favouredBy = mutableSetOf<User>()
    val gadgets = mutableListOf<Gadget>()
}

class Data {
    val users = mutableListOf<User>()
    val sessions = ConcurrentHashMap<String, User>()
    /** Expected CAPTCHA answers by session. */
    val captchas = ConcurrentHashMap<String, String>()
    val statuses = mutableListOf<Status>()
    val transitions = mutableListOf<Transition>()
    val priorities = mutableListOf<Priority>()
    val projects = mutableListOf<Project>()
    val issues = mutableListOf<Issue>()
    val filters = mutableListOf<Filter>()
    val dashboards = mutableListOf<Dashboard>()
    val boards = mutableListOf<Board>()
    val sprints = java.util.concurrent.CopyOnWriteArrayList<Sprint>()
    val serviceDesks = mutableListOf<ServiceDesk>()
    /** Push devices of the plug-in: device id and user to the device's registration and notification settings. */
    val devices = ConcurrentHashMap<Pair<String, String>, com.google.gson.JsonObject>()
    val assetSchemas = mutableListOf<AssetSchema>()
    val assetTypes = mutableListOf<AssetType>()
    val bitbucketRepos = mutableListOf(BitbucketRepo("{b1}", "web-app", "office"), BitbucketRepo("{b2}", "mobile-app", "office"))
    val assetAttributes = mutableListOf<AssetAttribute>()
    val assets = java.util.concurrent.CopyOnWriteArrayList<AssetObject>()
    /** The media store: uploaded chunks by id, uploads (their chunk ids in order) and files by id. */
    val chunks = ConcurrentHashMap<String, ByteArray>()
    val uploads = ConcurrentHashMap<String, MutableList<String>>()
    val mediaFiles = ConcurrentHashMap<String, MediaFile>()
    /** Assets custom fields on issues (the Insight plug-in's): field id to its object type and the field it refers to. */
    val insightFields = mutableMapOf<String, Pair<Int, String?>>()
    /** Single-line text custom fields on issues: field id to its name. */
    val textFields = mutableMapOf<String, String>()
    /** Number custom fields (set on a transition's screen): field id to its name. */
    val numberFields = mutableMapOf<String, String>()
    val nfeedFields = mutableListOf<NfeedField>()
    val customFields = mutableListOf<CustomField>()
    val formTemplates = mutableListOf<FormTemplate>()
    val forms = java.util.concurrent.CopyOnWriteArrayList<IssueForm>()
    /** The site's id as the cloud edge gives it (tenant_info). */
    val cloudId = UUID.nameUUIDFromBytes("stand-in".toByteArray()).toString()
    /** The cloud sites (<name>.atlassian.net, the test's hosts file) that this stand-in answers as, the users' sites. */
    val sites = listOf("stand-in", "other-site")

    /** The object's name: the value of its label attribute, else its key. */
    fun label(asset: AssetObject): String =
        attributesOf(asset.type).firstOrNull { it.label }?.let { asset.values[it.id]?.firstOrNull() } ?: asset.key

    /** The attributes of a type, its parents' first. */
    fun attributesOf(type: AssetType): List<AssetAttribute> =
        (type.parent?.let { attributesOf(it) } ?: emptyList()) + assetAttributes.filter { it.type == type }
    val linkTypes = mutableListOf(
        LinkType("10000", "Blocks", "is blocked by", "blocks"),
        LinkType("10001", "Cloners", "is cloned by", "clones"),
        LinkType("10003", "Relates", "relates to", "relates to"),
    )
    val links = java.util.concurrent.CopyOnWriteArrayList<IssueLink>()
    val wikiPages = mutableListOf(WikiPage("65537", "Session handling design", "DEV"), WikiPage("65538", "Release checklist", "DEV"))
    val events = java.util.concurrent.CopyOnWriteArrayList<Event>()
    /** When each user last viewed each issue (issueHistory(), ORDER BY lastViewed). */
    val views = ConcurrentHashMap<User, MutableMap<Issue, Long>>()
    private val ids = AtomicInteger(20000)

    fun nextId() = ids.incrementAndGet().toString()

    fun log(user: User, issue: Issue, verb: String, content: String = "", time: Date = Date()): Event =
        Event(nextId(), time, user, issue, verb, content).also { events += it }

    fun viewsOf(user: User?): MutableMap<Issue, Long> =
        if (user == null) mutableMapOf() else views.getOrPut(user) { ConcurrentHashMap() }

    fun user(name: String?): User? = users.firstOrNull {
        it.name.equals(name, true) || it.accountId == name || it.email.equals(name, true)
    }

    fun project(keyOrId: String?): Project? = projects.firstOrNull { it.key.equals(keyOrId, true) || it.id == keyOrId }

    fun issue(keyOrId: String?): Issue? = issues.firstOrNull { it.key.equals(keyOrId, true) || it.id == keyOrId }

    fun status(nameOrId: String?): Status? = statuses.firstOrNull { it.name.equals(nameOrId, true) || it.id == nameOrId }

    /** The user with this name (or e-mail) and password; counts failures towards a CAPTCHA. */
    @Synchronized
    fun login(name: String, password: String): User? {
        val user = user(name) ?: return null
        if ((user.password == password || user.apiTokens.any { it.secret == password }) && !needsCaptcha(name)) {
            user.failedLogins = 0
            return user
        }
        user.failedLogins++
        return null
    }

    fun needsCaptcha(name: String) = (user(name)?.failedLogins ?: 0) >= CAPTCHA_AFTER

    fun newSession(user: User?): String = UUID.randomUUID().toString().replace("-", "").uppercase().also {
        if (user != null) sessions[it] = user
    }

    @Synchronized
    fun createIssue(project: Project, type: IssueType, summary: String, reporter: User): Issue {
        val number = issues.count { it.project == project } + 1
        return Issue(nextId(), "${project.key}-$number", project, type, summary, null, statuses.first(),
            priorities[2], null, reporter, Date()).also {
            issues += it
            log(reporter, it, "created")
        }
    }

    companion object {
        const val CAPTCHA_AFTER = 3

        private val dateFormat = ThreadLocal.withInitial {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        }

        fun format(date: Date): String = dateFormat.get().format(date)

        /** A date as the API writes it (2024-01-31T10:00:00.000+0000), or null. */
        fun parse(text: String?): Date? = text?.let {
            try { dateFormat.get().parse(it) } catch (e: java.text.ParseException) { null }
        }

        /** "1w 2d 3h 30m" (weeks of 5 days of 8 hours) in seconds, or null when it is not a duration. */
        fun seconds(text: String?): Long? {
            val parts = text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return null
            if (parts.isEmpty()) return null
            return parts.sumOf { part ->
                val match = Regex("(\\d+(?:\\.\\d+)?)([wdhm])").matchEntire(part.lowercase()) ?: return null
                val minutes = when (match.groupValues[2]) { "w" -> 2400.0; "d" -> 480.0; "h" -> 60.0; else -> 1.0 }
                (match.groupValues[1].toDouble() * minutes * 60).toLong()
            }
        }

        fun seed(): Data = Data().apply {
            val admin = User("admin", "admin", "Ada Admin", "admin@example.com", listOf("jira-administrators", "jira-users"))
            val jdoe = User("jdoe", "jdoe", "John Doe", "jdoe@example.com", listOf("jira-users"))
            users += listOf(admin, jdoe)

            val open = Status("1", "Open", "new")
            val progress = Status("3", "In Progress", "indeterminate")
            val done = Status("10001", "Done", "done")
            statuses += listOf(open, progress, done)
            numberFields["11005"] = "Story points"
            transitions += listOf(
                Transition("11", "To Do", open), Transition("21", "In Progress", progress), Transition("31", "Done", done),
                Transition("41", "Schedule", progress, mapOf("duedate" to true, "customfield_11005" to false)),
            )
            priorities += listOf(Priority("1", "Highest"), Priority("2", "High"), Priority("3", "Medium"),
                Priority("4", "Low"), Priority("5", "Lowest"))

            val bug = IssueType("10004", "Bug")
            val task = IssueType("10002", "Task")
            val story = IssueType("10001", "Story")
            val subtask = IssueType("10003", "Sub-task", subtask = true)
            val epic = IssueType("10006", "Epic")
            val demo = Project("10000", "DEMO", "Demo Project", admin, listOf(bug, task, story, subtask, epic))
            val web = Project("10001", "WEB", "Website", jdoe, listOf(bug, task))
            demo.versions += listOf(Version("10100", "1.0", released = true), Version("10101", "2.0"))
            demo.components += listOf(Component("10200", "Backend"), Component("10201", "Mobile"))
            val help = Project("10002", "HELP", "Help Desk", admin, listOf(IssueType("10005", "Service Request"), bug), "service_desk")
            projects += listOf(demo, web, help)
            serviceDesks += ServiceDesk(1, help).apply {
                requestTypes += ServiceDesk.RequestType("1", "Get IT help", "10901")
                requestTypes += ServiceDesk.RequestType("2", "Request new hardware", "10902")
                queues += ServiceDesk.Queue("1", "All open", "project = HELP AND resolution = Unresolved ORDER BY created DESC")
                queues += ServiceDesk.Queue("2", "Assigned to me", "project = HELP AND assignee = currentUser() AND resolution = Unresolved")
                queues += ServiceDesk.Queue("3", "Unassigned", "project = HELP AND assignee is EMPTY AND resolution = Unresolved")
            }

            val day = 24 * 3600 * 1000L
            val now = System.currentTimeMillis()
            fun issue(project: Project, type: IssueType, summary: String, status: Status, assignee: User?, reporter: User,
                      ageDays: Int) = createIssue(project, type, summary, reporter).apply {
                this.status = status
                this.assignee = assignee
                description = "$summary.\n\nSeeded by the stand-in server."
                updated = Date(now - ageDays * day)
                if (status == done) resolution = "Done"
            }
            val login = issue(demo, bug, "Login fails with an expired session", open, admin, jdoe, 1).apply {
                remoteLinks += RemoteLink(nextId(), "Session handling design", "/wiki/pages/viewpage.action?pageId=65537")
                labels += "auth"; components += demo.components[0]; fixVersions += demo.versions[1]; watchers += admin
                comments += Comment(nextId(), jdoe, "Seen again this morning.", Date(now - day))
                log(jdoe, this, "commented on", "Seen again this morning.", Date(now - day))
            }
            issue(demo, story, "Offline list of assigned issues", progress, admin, admin, 3).apply {
                components += demo.components[1]; fixVersions += demo.versions[1]
            }
            issue(demo, task, "Update the release notes", done, jdoe, admin, 10).apply { fixVersions += demo.versions[0] }
            issue(demo, subtask, "Reproduce on a test server", open, jdoe, admin, 2).apply { parent = login }
            issue(web, bug, "Broken link on the home page", open, jdoe, jdoe, 5)
            issue(web, task, "Renew the certificate", progress, null, admin, 7)
            issue(help, help.issueTypes[0], "Cannot reach the VPN", open, null, jdoe, 1)
            issue(help, help.issueTypes[0], "New laptop for Ada", progress, admin, admin, 4).apply {
                requestType = "2"; participants += jdoe; approvals += Approval(nextId(), "Manager approval", listOf(admin))
            }
            issues.last { it.project == help && it.requestType == null }.requestType = "1"
            issues.filter { it.project == help }.forEach {
                it.properties["request.channel.type"] = com.google.gson.JsonObject().apply { addProperty("value", "portal") }
            }

            formTemplates += FormTemplate(1, "Hardware request", lock = true, questions = listOf(
                FormQuestion("1", "ts", "Item", required = true), FormQuestion("2", "cs", "Urgency", choices = listOf("Low", "High")),
                FormQuestion("3", "tl", "Reason"), FormQuestion("4", "da", "Needed by"), FormQuestion("5", "us", "Approver")), projects = listOf(help, demo))
            formTemplates += FormTemplate(2, "Incident review", lock = false, questions = listOf(
                FormQuestion("1", "tl", "What happened", required = true, jiraField = "description"), FormQuestion("2", "cm", "Affected", choices = listOf("Web", "Mobile", "API")),
                FormQuestion("3", "no", "Users affected")), projects = listOf(demo))
            formTemplates += FormTemplate(3, "Server check", lock = false, questions = listOf(
                FormQuestion("1", "ob", "Server", jiraField = "customfield_10701"), FormQuestion("2", "at", "Photos")), projects = listOf(web))
            forms += IssueForm(UUID.randomUUID().toString(), formTemplates[0], issues.first { it.project == help && it.requestType == "2" }).apply {
                answers.add("1", com.google.gson.JsonObject().apply { addProperty("text", "Laptop") })
            }
            forms += IssueForm(UUID.randomUUID().toString(), formTemplates[2], issues.first { it.key == "WEB-2" })

            filters += Filter(nextId(), "My open issues", "assignee = currentUser() AND resolution = Unresolved ORDER BY updated DESC", admin)
                .apply { favouredBy += admin }
            filters += Filter(nextId(), "Demo bugs", "project = DEMO AND issuetype = Bug", jdoe).apply { favouredBy += jdoe }

            val schema = AssetSchema(1, "IT Assets", "ITA")
            assetSchemas += schema
            val hardware = AssetType(1, "Hardware", schema)
            val laptop = AssetType(2, "Laptop", schema, hardware)
            val server = AssetType(3, "Server", schema, hardware)
            assetTypes += listOf(hardware, laptop, server)
            // attribute ids come from their own sequence, apart from schema and type ids (the create screen keys its rows by both)
            val name = AssetAttribute(101, hardware, "Name", label = true, position = 1)
            val serial = AssetAttribute(102, hardware, "Serial", position = 2)
            val ram = AssetAttribute(103, laptop, "RAM (GB)", defaultType = 1, position = 3)
            val inUse = AssetAttribute(104, hardware, "In use", defaultType = 2, position = 4)
            val colour = AssetAttribute(105, laptop, "Colour", defaultType = 10, position = 5, options = listOf("Silver", "Space Grey"))
            val stateAttr = AssetAttribute(106, laptop, "State", position = 6, kind = 7)
            val audited = AssetAttribute(107, laptop, "Audited", defaultType = 6, position = 7)
            val purchased = AssetAttribute(108, laptop, "Purchased", defaultType = 4, position = 8)
            assetAttributes += listOf(name, serial, ram, inUse, colour, stateAttr, audited, purchased)
            fun asset(type: AssetType, vararg values: Pair<AssetAttribute, String>) =
                AssetObject(assets.size + 1, type, "ITA-${assets.size + 1}").apply {
                    values.forEach { (attribute, value) -> this.values[attribute.id] = listOf(value) }
                    assets += this
                }
            asset(laptop, name to "MacBook 14", serial to "SN-100", ram to "16", inUse to "true", colour to "Silver", stateAttr to "1",
                audited to "2026-03-15T10:30:00.000Z", purchased to "2025-01-10")
                .attachments += Attachment(nextId(), "invoice.pdf", admin, "application/pdf", "%PDF-1.4 invoice".toByteArray())
            asset(laptop, name to "ThinkPad X1", serial to "SN-200", ram to "32")
            asset(server, name to "db-01", serial to "SN-300")
            // a second schema whose desk holds a value of each picker kind: 2 user (account id), 4 group (name),
            // 6 project (id), 1 object reference (object key), 8 Bitbucket repository (uuid)
            val office = AssetSchema(2, "Office", "OFF").also { assetSchemas += it }
            val room = AssetType(4, "Room", office).also { assetTypes += it }
            val desk = AssetType(5, "Desk", office).also { assetTypes += it }
            val roomName = AssetAttribute(201, room, "Name", label = true, position = 1)
            val deskName = AssetAttribute(202, desk, "Name", label = true, position = 1)
            val owner = AssetAttribute(203, desk, "Owner", position = 2, kind = 2)
            val team = AssetAttribute(204, desk, "Team", position = 3, kind = 4)
            val deskProject = AssetAttribute(205, desk, "Project", position = 4, kind = 6)
            val inRoom = AssetAttribute(206, desk, "Room", position = 5, kind = 1, reference = room)
            val repo = AssetAttribute(207, desk, "Repository", position = 6, kind = 8)
            assetAttributes += listOf(roomName, deskName, owner, team, deskProject, inRoom, repo)
            // a type with no objects yet, of a user and a status attribute (K4 on a cloud site)
            val phone = AssetType(6, "Phone", office).also { assetTypes += it }
            assetAttributes += listOf(AssetAttribute(208, phone, "Name", label = true, position = 1), AssetAttribute(209, phone, "Holder", position = 2, kind = 2),
                AssetAttribute(210, phone, "State", position = 3, kind = 7))
            fun officeAsset(type: AssetType, vararg values: Pair<AssetAttribute, String>) =
                AssetObject(assets.size + 1, type, "OFF-${assets.size + 1}").apply { values.forEach { (a, v) -> this.values[a.id] = listOf(v) }; assets += this }
            val room1 = officeAsset(room, roomName to "Room 1")
            officeAsset(room, roomName to "Room 2")
            officeAsset(desk, deskName to "Desk A1", owner to jdoe.accountId, team to "jira-users", deskProject to web.id, inRoom to room1.key,
                repo to bitbucketRepos[0].uuid)
            insightFields["10701"] = hardware.id to null
            insightFields["10702"] = laptop.id to "10701"
            issues.first { it.key == "DEMO-1" }.assets["10701"] = mutableListOf(assets[0])
            textFields["10800"] = "Location"
            issues.first { it.key == "WEB-1" }.texts["10800"] = "47.3769, 8.5417"
            nfeedFields += NfeedField("10900", "Related project")
            issues.first { it.key == "DEMO-3" }.nfeed["10900"] = mutableListOf(web.id)
            customFields += CustomField("11000", "Team", "grouppicker", help)
            customFields += CustomField("11001", "Browser", "select", help, listOf("Chrome", "Firefox", "Safari"))
            customFields += CustomField("11002", "Platforms", "multiselect", help, listOf("Android", "iOS", "Linux", "macOS", "Windows"))
            customFields += CustomField("11004", "Severity", "radiobuttons", help, listOf("Minor", "Major", "Critical"))

            val demoFilter = Filter(nextId(), "Filter for DEMO board", "project = DEMO ORDER BY Rank ASC", admin)
            filters += demoFilter
            val board = Board(1, "DEMO board", demoFilter)
            boards += board
            val sprint = Sprint(1, "DEMO Sprint 1", board).apply {
                state = "ACTIVE"; goal = "Sign-in works"; startDate = "1/Dec/26 9:00 AM"; endDate = "31/Dec/26 5:00 PM"
            }
            sprints += sprint
            issues.filter { it.project == demo && it.status != done }.take(2).forEach { it.sprint = sprint }

            dashboards += Dashboard("10000", "System Dashboard", admin).apply {
                favouredBy += admin
                gadgets += Gadget("10001", "Issue Statistics", "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:stats-gadget/gadgets/stats-gadget.xml", "color1", 0, 0)
                    .apply { prefs["projectOrFilterId"] = "project-" + demo.id; prefs["statType"] = "statuses" }
                gadgets += Gadget("10002", "Filter Results", "rest/gadgets/1.0/g/com.atlassian.jira.gadgets:filter-results-gadget/gadgets/filter-results-gadget.xml", "color2", 1, 0)
                    .apply { prefs["filterId"] = filters[1].id }
                val (pie, _, twoDimensional, _, stream) = DashboardHandler.GADGETS.map { it.second }
                gadgets += Gadget("10003", "Pie Chart", pie, "color3", 0, 1).apply { prefs["type"] = "project"; prefs["id"] = demo.id; prefs["statType"] = "issuetype" }
                gadgets += Gadget("10004", "Two Dimensional Filter Statistics", twoDimensional, "color4", 0, 2)
                    .apply { prefs["filterId"] = "filter-" + filters[1].id; prefs["xstattype"] = "statuses"; prefs["ystattype"] = "priorities"; prefs["numberToShow"] = "5" }
                gadgets += Gadget("10005", "Activity Stream", stream, "color5", 1, 1).apply { prefs["numofentries"] = "5" }
                gadgets += Gadget("10006", "Road Map", DashboardHandler.GADGETS[5].second, "color6", 1, 2)
            }
            dashboards += Dashboard("10010", "Web team", jdoe)
            issue(demo, epic, "Offline mode", progress, null, admin, 6)
            customFields += CustomField("11003", "Epic Link", "gh-epic-link", demo)
        }
    }
}
