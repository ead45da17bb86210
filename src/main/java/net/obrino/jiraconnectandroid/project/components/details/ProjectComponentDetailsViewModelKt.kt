@file:JvmName("ProjectComponentDetailsViewModelKt")

package net.obrino.jiraconnectandroid.project.components.details

import androidx.annotation.StringRes
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.AssigneeType
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentUserData
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo
import net.obrino.jiraconnectandroid.project.R
import retrofit2.HttpException

/**
 * The when has no else branch, so adding an AssigneeType value breaks compilation until it gets a
 * label here.
 */
@StringRes
fun AssigneeType.getStringRes(): Int = when (this) {
    AssigneeType.PROJECT_DEFAULT -> R.string.admin_assignee_type_project_default
    AssigneeType.COMPONENT_LEAD -> R.string.admin_assignee_type_component_lead
    AssigneeType.PROJECT_LEAD -> R.string.admin_assignee_type_project_lead
    AssigneeType.UNASSIGNED -> R.string.admin_assignee_type_unassigned
}

// Server instances identify users by name, cloud instances by accountId.
fun UserInfo.toProjectComponentUserData() = ProjectComponentUserData(
    key = null,
    name = if (!CoreApp.baseUrl.isCloudUrl()) accountId else null,
    accountId = if (CoreApp.baseUrl.isCloudUrl()) accountId else null,
    displayName = displayName,
    avatarUrls = avatarUrls
)

/**
 * Runs [handler] when the call ended in an HTTP 2xx that carried no body, which arrives as an
 * error; only a Unit result can stand for such an answer.
 */
inline fun <reified T> Result<T>.handleError200(handler: (T) -> Unit): Result<T> {
    if (this is Result.Error && (error as? HttpException)?.code() in 200..299 && T::class == Unit::class) {
        handler(Unit as T)
    }
    return this
}
