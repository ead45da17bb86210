/*
 * Carries one project version with its flags, dates, description and per-status counts, parcelable
 * so it can pass through a Bundle or Intent.
 */
package net.obrino.jiraconnectandroid.core.repository.project.versions.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionData(
    val id: String,
    val name: String,
    val released: Boolean,
    val archived: Boolean,
    val startDate: DateData,
    val releaseDate: DateData,
    val description: String,
    val status: VersionStatusContainerData
) : Parcelable
