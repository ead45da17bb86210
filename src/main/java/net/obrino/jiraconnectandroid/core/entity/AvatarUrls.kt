/*
 * Holds parcelable avatar URLs in four sizes; iconUrl returns the largest one that is non-null, or
 * null when all four are null.
 */
package net.obrino.jiraconnectandroid.core.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarUrls(
    val avatar48: String? = null,
    val avatar32: String? = null,
    val avatar24: String? = null,
    val avatar16: String? = null,
) : Parcelable {

    @IgnoredOnParcel
    val iconUrl get() = avatar48 ?: avatar32 ?: avatar24 ?: avatar16
}
