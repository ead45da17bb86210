/*
 * Describes a product site by id, avatar, name and product types, and can be passed as a
 * Parcelable with its `ProductData` list written inline.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity

import android.os.Parcel
import android.os.Parcelable

data class AtlassianProduct(
    val cloudId: String,
    val avatar: String?,
    val displayName: String,
    val productTypes: List<ProductData>
) : Parcelable {

    /**
     * Computed once at construction and not written to the parcel, so it is rebuilt on read; an
     * empty list gives false.
     */
    val isJira = productTypes.any { it.isJira }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudId)
        parcel.writeString(avatar)
        parcel.writeString(displayName)
        // The count comes first so the reader knows how many entries follow.
        parcel.writeInt(productTypes.size)
        productTypes.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AtlassianProduct> {
        override fun createFromParcel(parcel: Parcel): AtlassianProduct {
            val cloudId = parcel.readString()!!
            val avatar = parcel.readString()
            val displayName = parcel.readString()!!
            // Entries are read with `ProductData.createFromParcel` directly, matching the inline
            // writes above.
            val productTypes = List(parcel.readInt()) { ProductData.createFromParcel(parcel) }

            return AtlassianProduct(cloudId, avatar, displayName, productTypes)
        }

        override fun newArray(size: Int): Array<AtlassianProduct?> {
            return arrayOfNulls(size)
        }
    }
}
