/*
 * Describes an API token and passes it between Android components as a Parcelable, writing its
 * four strings in declaration order.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity

import android.os.Parcel
import android.os.Parcelable

data class ApiTokenDescriptor(
    val id: String,
    val label: String,
    val createdAt: String,
    val lastAccess: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(createdAt)
        parcel.writeString(lastAccess)
    }

    companion object CREATOR : Parcelable.Creator<ApiTokenDescriptor> {
        override fun createFromParcel(parcel: Parcel): ApiTokenDescriptor {
            // Reads must follow the write order; the first three use `!!`, so a null there throws,
            // while `lastAccess` may be null.
            return ApiTokenDescriptor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ApiTokenDescriptor?> {
            return arrayOfNulls(size)
        }
    }
}
