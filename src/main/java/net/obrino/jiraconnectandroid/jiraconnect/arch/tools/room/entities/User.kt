/*
 * Describes one user row, tied to its account through accountGUID, and builds users from JSON.
 * parseUser(String) accepts a bare object or an array and hands the object to
 * parseUser(JSONObject). That overload copies the known fields, picks an avatar and flattens group
 * names into groups. Users travel as Parcelables, so writeToParcel and the Parcel constructor must
 * keep the same field order. equals(User) and equalsJson judge identity by accountId when it is
 * present, and otherwise by name or email.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.converters.ListOfStringsConverter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "User")
class User() : Parcelable {
    /**
     * A value of 0 lets Room assign a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true) var uid: Int = 0
    /**
     * Holds the owning account's row id and stays 0 until AccountDao.insert links it.
     */
    var accountGUID: Int = 0
    var accountId: String? = null
    var email: String? = null
    var name: String? = null
    var avatarUrl: String? = null
    var displayName: String? = null
    var timeZone: String? = null

    @TypeConverters(ListOfStringsConverter::class)
    var groups: List<String>? = null

    constructor(parcel: Parcel) : this() {
        uid = parcel.readInt()
        accountGUID = parcel.readInt()
        accountId = parcel.readString()
        email = parcel.readString()
        name = parcel.readString()
        avatarUrl = parcel.readString()
        displayName = parcel.readString()
        timeZone = parcel.readString()
        // groups is rebuilt into a new list here, so it is non-null after unparceling.
        val list = ArrayList<String>()
        parcel.readStringList(list)
        groups = list
    }

    fun equalsJson(json: JSONObject): Boolean {
        try {
            // Going through the String overload lets array-shaped JSON work too; a parse failure
            // returns false.
            val user = CREATOR.parseUser(json.toString())
            return equals(user)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * For example, an empty accountId and name "bob" give "bob".
     */
    val accountIdentifier: String?
        get() = if (accountId.isNullOrEmpty()) name else accountId

    fun hasAccountId(): Boolean {
        return !accountId.isNullOrEmpty()
    }

    /**
     * Names which of the two values accountIdentifier returned.
     */
    val userNameUrlPrefix: String
        get() = if (accountId.isNullOrEmpty()) "username" else "accountId"

    /**
     * This is an overload, not an override of Any.equals, so == and collections never call it. For
     * example, with an empty accountId, different names and the same non-empty email, it returns
     * true.
     */
    fun equals(other: User): Boolean {
        return if (!TextUtils.isEmpty(accountId)) {
            TextUtils.equals(accountId, other.accountId)
        } else {
            TextUtils.equals(name, other.name) ||
                (!TextUtils.isEmpty(email) && TextUtils.equals(email, other.email))
        }
    }

    override fun toString(): String {
        return String.format("@USER accountId=%s, displayName=%s, email=%s, name=%s",
            accountId,
            displayName,
            email,
            name
        )
    }

    /**
     * The write order must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uid)
        parcel.writeInt(accountGUID)
        parcel.writeString(accountId)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeString(displayName)
        parcel.writeString(timeZone)
        parcel.writeStringList(groups)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it also serves as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        fun parseUser(obj: JSONObject): User {
            val user = User()
            user.accountId = obj.optString("accountId", null)
            user.displayName = obj.optString("displayName", null)
            user.name = obj.optString("name", null)
            user.email = obj.optString("emailAddress", null)
            // Prefers the 48x48 size, then 32x32, then a fixed default. Without an avatarUrls
            // object, avatarUrl stays null.
            val avatarUrls = obj.optJSONObject("avatarUrls")
            if (avatarUrls != null) {
                var avatar: String? = avatarUrls.optString("48x48", null)
                if (avatar == null) {
                    avatar = avatarUrls.optString("32x32", null)
                    if (avatar == null) {
                        // default avatar when no size is available
                        avatar =
                            "https://avatar-cdn.atlassian.com/6bf279f27b6e370b72cca05a9ecde792"
                    }
                }
                user.avatarUrl = avatar
            }
            user.timeZone = obj.optString("timeZone", null)
            val groupsObject = obj.optJSONObject("groups")
            if (groupsObject != null) {
                groupsObject.optJSONArray("items")?.let { array ->
                    user.groups = with(array) {
                            // Entries that are not objects are logged and skipped. An item lacking
                            // "name" makes getString throw out of parseUser.
                            val list = ArrayList<JSONObject>(length())
                            for (i in 0 until length()) {
                                try {
                                    list += getJSONObject(i)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            list
                        }
                        .asSequence()
                        .map { it.getString("name") }
                        .toList()
                }
            }
            return user
        }

        @Throws(JSONException::class)
        fun parseUser(data: String): User {
            // Only element 0 of an array is used, and an empty array throws from getJSONObject.
            return if (JSONHelper.isValidJsonArray(data)) {
                val array = JSONArray(data)
                val obj = array.getJSONObject(0)
                parseUser(obj)
            } else {
                val obj = JSONObject(data)
                parseUser(obj)
            }
        }

        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Parcelable.Creator needs this to build typed arrays when unparceling.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
