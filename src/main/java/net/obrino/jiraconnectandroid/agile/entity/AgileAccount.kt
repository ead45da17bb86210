/*
 * Parcelable holder for an account identifier, a url and a map of headers. writeToParcel writes
 * the two strings, then the header count, then alternating key and value strings. The Parcel
 * constructor reads them back in exactly that order, so the write side and the read side must
 * change together.
 */
package net.obrino.jiraconnectandroid.agile.entity

import android.os.Parcel
import android.os.Parcelable

data class AgileAccount(var accountIdentifier: String?, var url: String?, var headers: Map<String, String>) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
            buildTheMap(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accountIdentifier)
            writeString(url)
            writeToMap()
        }
    }

    /**
     * For headers {"A"="1","B"="2"} this writes 2, "A", "1", "B", "2".
     */
    private fun Parcel.writeToMap() {
        writeInt(headers.size)
        headers.forEach()
        {
            val key = it.key
            val value = it.value
            writeString(key)
            writeString(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgileAccount> = object : Parcelable.Creator<AgileAccount> {
            override fun createFromParcel(source: Parcel): AgileAccount = AgileAccount(source)
            override fun newArray(size: Int): Array<AgileAccount?> = arrayOfNulls(size)
        }

        /**
         * Reads the count, then that many key/value pairs. With a count of 0, the range 1..0 is
         * empty and an empty map is returned. A null string throws through !!.
         */
        private fun buildTheMap(parcel: Parcel): HashMap<String, String> {

            val mapSize = parcel.readInt()
            val map = HashMap<String, String>(mapSize)

            for (i in 1..mapSize) {
                val key: String = parcel.readString()!!
                val value: String = parcel.readString()!!
                map[key] = value
            }
            return map
        }
    }

}
