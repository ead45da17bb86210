/*
 * Builds one activity-stream filter clause from four strings and renders it as a URL-escaped
 * query. The companion factories fix the first and third strings and join list values with single
 * spaces. The query string alone decides equality and hashing. Parceling writes the four strings
 * and the Parcel constructor reads them back in the same order.
 */
package net.obrino.jiraconnectandroid.core.repository.activity.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.common.net.UrlEscapers

class ActivityStreamFilter(
    private val key: String,
    private val optionKey: String,
    private val operatorKey: String,
    private val optionValue: String
) : Parcelable {
    /**
     * The companion serves as the Parcelable CREATOR and also holds the factories, so callers
     * build filters through it.
     */
    companion object CREATOR : Parcelable.Creator<ActivityStreamFilter> {
        fun project(key: String): ActivityStreamFilter {
            // Wraps a single key in a list, so it gives the same filter as projects(listOf(key)).
            return projects(listOf(key))
        }

        /**
         * Values are joined with single spaces, so ["A", "B"] becomes "A B" and query gives
         * streams=key+IS+A%20B. An empty list gives an empty value.
         */
        fun projects(keys: List<String>): ActivityStreamFilter {
            return ActivityStreamFilter(
                "streams",
                "key",
                "IS",
                keys.joinToString(separator = " ") { it }
            )
        }

        fun issues(issueKeys: List<String>): ActivityStreamFilter {
            return ActivityStreamFilter(
                "streams",
                "issue-key",
                "IS",
                issueKeys.joinToString(separator = " ") { it }
            )
        }

        fun users(ids: List<String>): ActivityStreamFilter {
            return ActivityStreamFilter(
                "streams",
                "user",
                "IS",
                ids.joinToString(separator = " ") { it }
            )
        }

        fun accountIds(ids: List<String>): ActivityStreamFilter {
            return ActivityStreamFilter(
                "streams",
                "account-id",
                "IS",
                ids.joinToString(separator = " ") { it }
            )
        }

        /**
         * This factory and issueTypes use "issues" as the first part, while the other factories
         * use "streams".
         */
        fun activities(rawValues: List<String>): ActivityStreamFilter {
            return ActivityStreamFilter(
                "issues",
                "activity",
                "IS",
                rawValues.joinToString(separator = " ") { it }
            )
        }

        fun issueTypes(issueTypes: List<String>): ActivityStreamFilter {
            return ActivityStreamFilter(
                "issues",
                "issue_type",
                "IS",
                issueTypes.joinToString(separator = " ") { it }
            )
        }

        override fun createFromParcel(parcel: Parcel): ActivityStreamFilter = ActivityStreamFilter(parcel)
        override fun newArray(size: Int): Array<ActivityStreamFilter?> = arrayOfNulls(size)
    }

    /**
     * Builds the URL-escaped filter query, e.g.
     *
     * streams=key+IS+PROJ
     */
    val query: String
        get() = "${key.urlEncode()}=${optionKey.urlEncode()}+${operatorKey.urlEncode()}+${optionValue.urlEncode()}"

    /**
     * Two filters are equal when their escaped queries match, and hashCode uses the same string so
     * the two stay consistent.
     */
    override fun equals(other: Any?) = other is ActivityStreamFilter && other.query == query
    override fun hashCode() = query.hashCode()

    /**
     * Each part is escaped on its own, so the '+' separators added by query stay literal.
     */
    private fun String.urlEncode(): String = UrlEscapers.urlFragmentEscaper().escape(this)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor, which reads the four strings back in this
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(optionKey)
        parcel.writeString(operatorKey)
        parcel.writeString(optionValue)
    }

    /**
     * The !! throws if any string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
