/*
 * Makes a dashboard summary Parcelable by hand. Each nullable Boolean is written as a presence
 * int, then its 1 or 0 value only when present, and the Creator reads the fields back in that same
 * order.
 */
package net.obrino.jiraconnectandroid.core.repository.dashboard.entity

import android.os.Parcel
import android.os.Parcelable

data class DashboardData(
    val id: String,
    val name: String,
    val systemDashboard: Boolean?,
    val isFavourite: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        if (systemDashboard == null)
            writeInt(0) else {
            writeInt(1)
            writeInt(if (systemDashboard) 1 else 0)
        }
        if (isFavourite == null)
            writeInt(0) else {
            writeInt(1)
            writeInt(if (isFavourite) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashboardData> {
        override fun createFromParcel(parcel: Parcel): DashboardData = with(parcel) {
            // Arguments evaluate left to right, matching the write order; for example,
            // systemDashboard true and isFavourite null write ints 1, 1, 0 and read back as true
            // and null.
            DashboardData(
                readString()!!,
                readString()!!,
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() != 0) readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<DashboardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardData> = Creator()
    }
}
