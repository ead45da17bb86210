/*
 * Returns a UserInfo's displayName through a composable invoke operator; it reads nothing from
 * composition itself.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.runtime.Composable
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo

internal object UserDisplayName {
    @Composable
    operator fun invoke(it: UserInfo): String {
        return it.displayName
    }
}
