/*
 * Parcelable account record whose cloud flag is derived from its URL.
 */
package net.obrino.jiraconnectandroid.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import net.obrino.jiraconnectandroid.core.isCloudUrl

@Parcelize
data class CoreAccount(
    val id: String?,
    val username: String?,
    val url: String,
) : Parcelable {
    val isCloud
        get() = url.isCloudUrl()

    /**
     * Cloud accounts are identified by id and others by username, and either can be null.
     */
    val accountIdentifier
        get() = if (isCloud) id else username
}
