/*
 * Wraps one product type string and can be passed as a Parcelable.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity

import android.os.Parcel
import android.os.Parcelable

data class ProductData(
    val type: String
) : Parcelable {

    /**
     * Case-insensitive prefix test computed at construction: "jira-software" gives true,
     * "confluence" gives false.
     */
    val isJira = type.startsWith("JIRA", ignoreCase = true)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
