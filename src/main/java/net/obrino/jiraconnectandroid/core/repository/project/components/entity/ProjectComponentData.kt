/*
 * Holds one project component as a Parcelable value, so it can be written to a Parcel; the enum
 * assigneeType sits beside a separate raw string, realAssigneeType.
 */
package net.obrino.jiraconnectandroid.core.repository.project.components.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectComponentData(
    val id: String,
    val name: String,
    val description: String?,
    val lead: ProjectComponentUserData?,
    val assigneeType: AssigneeType,
    val realAssigneeType: String,
    val project: String,
    val projectId: Int,
) : Parcelable
