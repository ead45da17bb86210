/*
 * Groups issue counts for four status buckets and derives each bucket's share of their sum. Every
 * percentage getter recomputes totalCount on each access, since nothing is cached.
 */
package net.obrino.jiraconnectandroid.core.repository.project.versions.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionStatusContainerData(
    val unmapped: VersionStatusData,
    val toDo: VersionStatusData,
    val inProgress: VersionStatusData,
    val complete: VersionStatusData
) : Parcelable {

    val totalCount: Int get() = unmapped.count + toDo.count + inProgress.count + complete.count
    val unMappedPercentage: Float get() = getStatusPercentage(unmapped)
    val toDoPercentage: Float get() = getStatusPercentage(toDo)
    val inProgressPercentage: Float get() = getStatusPercentage(inProgress)
    val completePercentage: Float get() = getStatusPercentage(complete)

    private fun getStatusPercentage(statusData: VersionStatusData) =
        if (statusData.count == 0) 0f else {
            statusData.count / totalCount.toFloat()
        }

    companion object
}
