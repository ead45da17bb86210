/*
 * Turns one notification JSON object into display fields, and loads its user avatar and comment
 * text on demand. The init block runs three steps in a fixed order. parseData reads the top-level
 * fields and the metadata, initTemplate fills the placeholders in the template it read, and
 * initStatus maps the stored issue status to colors. getTime turns the stored UTC timestamp into
 * relative text. The two loaders need usersRest and commentsRest assigned first; they subscribe on
 * the io scheduler and observe on the Android main thread.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications

import android.text.format.DateUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.CommentsRestRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.UsersRestRepository
import net.obrino.jiraconnectandroid.model.Issue
import net.obrino.jiraconnectandroid.utils.CommonUtilities
import org.json.JSONObject

class NotificationEntity(private val json: JSONObject) {

    var title: String? = null
    var template: String? = null
    var isNew = true
    var status: NotificationStatus? = null
    lateinit var commentsRest: CommentsRestRepository

    var notificationIcon: String? = null
    private var userAvatarUrl: String? = null
    private var timestamp: String? = null
    private var content: String? = null
    private var contenId: String? = null
    lateinit var usersRest: UsersRestRepository
    var issue: JSONObject? = null

    init {
        parseData()
        initTemplate()
        initStatus()
    }

    private fun initStatus() {
        // Status stays null when there is no issue or the issue has no status object. A "done"
        // category gets a green background and green text, "inprogress" gets only its background
        // color, and any other category gets the defaults.
        issue?.let { json ->
            json.optJSONObject("status")?.let { statusobj ->
                status = when (statusobj.optString("categoryKey")) {
                    "done" -> {
                        NotificationStatus(statusobj.optString("name"), R.color.status_green_bg, R.color.status_green_fg)
                    }
                    "inprogress" -> {
                        NotificationStatus(statusobj.optString("name"), R.color.notification_in_progress_color)
                    }
                    else -> {
                        NotificationStatus(statusobj.optString("name"))
                    }
                }
            }
        }
    }

    private fun parseData() {
        val meta = json.optJSONObject("metadata")
        title = json.optString("title")
        template = json.optString("template")
        // True only when readState is exactly "unread", replacing the default of true.
        isNew = json.optString("readState") == "unread"
        timestamp = json.optString("timestamp")
        notificationIcon = meta?.optJSONObject("notificationIcon")?.optString("url")
        issue = meta?.optJSONObject("issue")
        // This is the comment id that loadContent requests; hasContent checks it against null.
        contenId =
            CommonUtilities.getPathFromUrl(meta?.optJSONObject("content")?.optString("url"), "focusedCommentId")
    }

    // Replaces {key} placeholders with the "name" of the matching metadata entry
    private fun initTemplate() {
        // Matches runs such as {user}. removeSurrounding strips one brace from each side, so
        // {user} is replaced by the name of metadata.user. Keys with no matching metadata object
        // stay as written.
        val variables = Regex("\\{+\\w+\\}").findAll(template ?: "")
        for (variable in variables) {
            val meta = json.optJSONObject("metadata")
            variable.value.removeSurrounding("{", "}").let { key ->
                val identifier = meta?.optJSONObject(key)
                identifier?.optString("name")?.let {
                    template = template?.replace(variable.value, it, false)
                }
            }
        }
    }

    fun getTime(): String {
        Issue.parseDateFormat.timeZone = TimeZone.getDefault()
        // Parses the timestamp as UTC with milliseconds and formats it against the current time at
        // minute resolution, such as "5 minutes ago". An unparsable value yields an empty string.
        return try {
            DateUtils.getRelativeTimeSpanString(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(timestamp).time,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the cached avatar url if one is present. Otherwise it takes the first "user" entry
     * of images and uses its value as the account id to fetch the user. It then caches that user's
     * avatar url and emits it, or an empty string when the url is null. With no user entry, the
     * Single fails.
     */
    fun loadUserIcon(): Single<String> = userAvatarUrl?.let { Single.just(it) } ?:
        Observable.just(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .map { it.getJSONArray("images") }
            .flatMapIterable { JSONHelper.convertJSONArrayToList(it) }
            .map { JSONObject(it) }
            .filter { it.optString("type") == "user" }
            .firstOrError()
            .map { it.getString("value") }
            .flatMap { usersRest.getUserbyAccountId(it) }
            .map {
                userAvatarUrl = it.avatarUrl
                userAvatarUrl ?: ""
            }

    fun getIssueKey() = issue?.optString("issueKey")

    fun hasContent() = contenId != null

    /**
     * Call only when hasContent is true, because contenId!! throws otherwise. Emits the comment's
     * body field.
     */
    fun loadContent(): Single<String> = content?.let { Single.just(it) } ?:
        commentsRest.getCommentById(
            getIssueKey(),
            contenId!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { JSONObject(it) }
            .map { it.optString("body") }
}
