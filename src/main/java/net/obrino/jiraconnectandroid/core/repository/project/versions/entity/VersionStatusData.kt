/*
 * Pairs one status bucket's issue count with its jqlUrl string.
 */
package net.obrino.jiraconnectandroid.core.repository.project.versions.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionStatusData(
    val count: Int,
    val jqlUrl: String
) : Parcelable
