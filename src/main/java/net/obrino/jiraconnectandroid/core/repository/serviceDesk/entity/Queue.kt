/*
 * Queue travels through Android Parcels, so the parcel constructor reads the field list, id, name,
 * count and jql in exactly the order writeToParcel writes them.
 */
package net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity

import android.os.Parcel
import android.os.Parcelable

data class Queue(
    val fields: List<String>,
    val id: String,
    val name: String,
    // Number of issues in the queue, null if unknown
    val issueCount: Int?,
    val jql: String
) :
    Parcelable {
    /**
     * The !! assertions throw on a null string or list, and any reorder here or in writeToParcel
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // a leading flag tells whether the count was written
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(fields)
        parcel.writeString(id)
        parcel.writeString(name)
        // A null count writes only the 0 marker, while a count of 5 writes 1 and then 5.
        if (issueCount!=null) {
            parcel.writeInt(1)
            parcel.writeInt(issueCount)

        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(jql)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * It is named CREATOR so the framework can rebuild Queue instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Queue> {
        override fun createFromParcel(parcel: Parcel): Queue {
            return Queue(parcel)
        }

        override fun newArray(size: Int): Array<Queue?> {
            return arrayOfNulls(size)
        }
    }
}
