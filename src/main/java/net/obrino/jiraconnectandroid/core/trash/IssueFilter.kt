/*
 * Holds a saved issue filter and makes it Parcelable so it can travel in Bundles and Intents. The
 * JQL may be null, so callers get a fallback query from jqlOrDefault, and the nested helper
 * compares queries loosely.
 */
package net.obrino.jiraconnectandroid.core.trash

import android.os.Parcel
import android.os.Parcelable

class IssueFilter(
    val id: Int = -1,
    /**
     *  Raw JQL, may be null; see [jqlOrDefault] for the fallback query.
     */
    val jql: String? = null,
    val name: String? = null,
    val favourite: Boolean = false
) : Parcelable {

    fun jqlOrDefault(): String = jql ?: "order by created desc"

    fun isJqlTheSame(jql: String?) = JqlHelper.areJqlTheSame(jql, this.jql)

    object JqlHelper {
        /**
         * Compares two JQL strings ignoring double quotes and case; null counts as empty.
         * @see IssueFilter.jqlOrDefault
         */
        fun areJqlTheSame(jql1: String?, jql2: String?): Boolean {
            // Example: project = "ABC" and PROJECT = abc match once quotes are stripped; null
            // matches an empty string.
            return (jql1.orEmpty()).replace("\"", "")
                .equals(jql2.orEmpty().replace("\"", ""), ignoreCase = true)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The write order must match the read order in createFromParcel; favourite is stored
            // as the Int 1 or 0.
            writeInt(id)
            writeString(jql)
            writeString(name)
            writeInt(if (favourite) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<IssueFilter> {
        override fun createFromParcel(parcel: Parcel) = IssueFilter(
            id = parcel.readInt(),
            jql = parcel.readString(),
            name = parcel.readString(),
            favourite = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<IssueFilter>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueFilter> = Creator()
    }

}
