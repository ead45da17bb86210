/*
 * Models an agile board issue built from a JSON string, with an optional EntityData lookup
 * supplying type and priority icon URLs, the priority name and the status whenever the JSON lacks
 * them. parse fills the constructor fields first, then sets status, estimate, fix version ids and
 * epic. If the JSON embeds an "entityData" object, parse then overrides the type, status, priority
 * and epic ids and the icon URLs from it. Status is stored both as a Status object and as private
 * fallback id and name, read through statusId and statusName. Issues turn into list view models as
 * parent, plain or missing-parent rows.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueParentViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.MissingParentViewModel
import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.json.JSONObject

data class AgileIssue(
        var id: Identifier,
        var key: String,
        var summary: String,
        var isHidden: Boolean,
        var typeUrl: String?,
        var isDone: Boolean,
        var color: String?,
        var isFlagged: Boolean,
        private var _statusId: Identifier?,
        private var _statusName: String?,
        var priorityUrl: String? = null,
        var assignee: Assignee? = null,
        var priorityName: String? = null,
        var epicField: EpicField?,
        var parentId: Identifier? = null,
        var projectId: Identifier,
        var parentKey: String? = null
) {
    var parent: AgileIssue? = null
    var linkedPagesCount: Int = 0
    var priorityId: Identifier? = null
    var typeId: Identifier? = null
    var epicId: Identifier? = null
    var typeName: String? = null
    var estimateStatisticRequired: Boolean = false

    // Keeps the fallback status id and name in sync with the assigned status
    var status: Status? = null
        set(value) {
            // The backing field is written first, so the reads of status below already see the new
            // value. Assigning null changes neither fallback, so statusId and statusName then
            // return the last synced or parsed values.
            field = value
            value?.id?.let {
                _statusId = status?.id
            }
            status?.name?.let {
                _statusName = status?.name
            }
        }
        get() = field

    /**
     * Prefers the Status object's id and falls back to the private id only when no status is set
     * or it has no id.
     */
    val statusId: Identifier?
        get() = status?.id ?: _statusId
    val statusName: String?
        get() = status?.name ?: _statusName

    var estimateStatistic: EstimateStatistic? = null
    var fixVersionIds: List<Identifier>? = null
    var fixVersions: List<Version>? = null

    /**
     * defaultId is widened to Long for the view model. isParent picks the parent row type;
     * otherwise a plain issue row is made.
     */
    fun convertToIViewModel(defaultId: Int = 0, group: IssueGroup? = null, isParent: Boolean = false): IViewModel {
        return if (isParent) IssueParentViewModel(defaultId.toLong(), this, group) else IssueViewModel(defaultId.toLong(), this, group)
    }

    /**
     * size goes, widened to Long, into the same first argument that convertToIViewModel fills with
     * defaultId.
     */
    fun convertToMissingParent(size: Int, group: IssueGroup? = null): IViewModel = MissingParentViewModel(size.toLong(), this, group)

    val versionsText: String?
        get() {
            val versions = fixVersions
            // Null and empty lists give no text. One version gives its name, and three versions
            // give "3 " followed by the localized versions title.
            if (versions == null || versions.isEmpty()) {
                return null
            }
            return if (versions.size == 1) {
                versions.first().name
            } else "${versions.size} ${CoreApp.getString(R.string.filter_versions_title)}"
        }

    fun hasParent() = parent != null

    companion object {
        @JvmStatic
        fun parse(str: String, entityData: EntityData? = null): AgileIssue {
            val json = JSONObject(str)
            val typeId = json.optString("typeId")
            val typeEntity = entityData?.types?.get(typeId)

            val priorityId = json.optString("priorityId")
            val priorityEntity = entityData?.priorities?.get(priorityId)

            val statusId = json.optString("statusId")
            val statusEntity = entityData?.statuses?.get(statusId)
            // Each URL or name read from the JSON wins; the matching EntityData entry is used only
            // when the JSON value is absent.
            val issue = AgileIssue(Identifier(json.optString("id")), json.optString("key"), json.optString("summary"),
                    json.optBoolean("hidden"), json.optString("typeUrl", null) ?: typeEntity?.iconUrl, json.optBoolean("done"),
                    json.optString("color", null),
                    json.optBoolean("flagged"),
                    Identifier(json.optString("statusId")),
                    json.optString("statusName", null),
                    json.optString("priorityUrl", null) ?: priorityEntity?.iconUrl,
                    Assignee.parse(json),
                    json.optString("priorityName", null) ?: priorityEntity?.name,
                    EpicField.parse(json.optJSONObject("epicField")),
                    json.opt("parentId")?.let { if (it == JSONObject.NULL) null else if (it is Int) Identifier(it) else Identifier(it.toString()) },
                    Identifier(json.optString("projectId")), json.optString("parentKey", null)
            )
            // An embedded status object takes precedence over the EntityData status. Assigning
            // through the setter also syncs the fallback id and name.
            issue.status = Status.parse(json.optJSONObject("status")) ?: statusEntity
            issue.estimateStatisticRequired = json.optBoolean("estimateStatisticRequired")
            issue.estimateStatistic = EstimateStatistic.parse(json.optJSONObject("estimateStatistic"))

            val versionIds = json.optJSONArray("fixVersions")
            issue.fixVersionIds = versionIds.asSequence().map { Identifier(it) }.toList()

            // Sets epicId from the epic key here, but an embedded entityData block below
            // overwrites it with the "epicId" value.
            val epicKey = json.optString("epic", null)
            if (epicKey != null) {
                issue.epicId = Identifier(epicKey)
            }

            val entityDataJson = json.optJSONObject("entityData")
            if (entityDataJson != null) {
                issue.typeId = Identifier(json.optString("typeId"))
                // Written after status was assigned, so statusId still returns the Status object's
                // id whenever one is set.
                issue._statusId = Identifier(json.optString("statusId"))
                issue.priorityId = Identifier(json.optString("priorityId"))
                issue.epicId = Identifier(json.optString("epicId"))

                // Replaces typeUrl with the embedded entry's value, including a URL read earlier.
                // It becomes null when no entry matches the type id.
                issue.typeUrl = entityDataJson.optJSONObject("types")
                        ?.optJSONObject(issue.typeId.toString())
                        ?.optString("typeUrl", null)

                // Looked up by the raw statusId string. The fallback name is replaced only when
                // the entry has a statusName.
                entityDataJson.optJSONObject("statuses")?.let {
                    it.optJSONObject(statusId)?.let {
                        it.optString("statusName", null)?.let {
                            issue._statusName = it
                        }
                    }
                }

                // Unlike typeUrl, priorityUrl keeps its earlier value when no matching entry or
                // URL exists.
                entityDataJson.optJSONObject("priorities")?.let {
                    it.optJSONObject(issue.priorityId.toString())?.let {
                        it.optString("priorityUrl", null)?.let {
                            issue.priorityUrl = it
                        }
                    }
                }
            }

            return issue
        }
    }


    data class StatusCategory(
            var id: Identifier,
            var key: String,
            var colorName: String
    ) {
        companion object {
            @JvmStatic
            fun parse(json: JSONObject?): StatusCategory? {
                json?.let {
                    return StatusCategory(Identifier(json.optString("id")),
                            json.optString("key"),
                            json.optString("colorName"))
                }
                return null
            }
        }
    }


    class EpicField(
            var key: String,
            colorName: String,
            var text: String,
            val editable: Boolean) {
        /**
         * Hyphens are stripped, so a colorName of "label-3" is stored as "label3".
         */
        var color: String = colorName.replace("-", "")

        companion object {
            fun parse(json: JSONObject?): EpicField? {
                return json?.run {
                    EpicField(json.optString("epicKey"),
                            json.optString("epicColor"),
                            json.optString("text"),
                            json.optBoolean("editable"))
                }
            }

            // A missing epic label becomes empty text, and converted epic fields are never
            // editable.
            fun convert(it: Epic): EpicField = EpicField(it.key, it.color, it.label ?: "", false)
        }
    }
}
