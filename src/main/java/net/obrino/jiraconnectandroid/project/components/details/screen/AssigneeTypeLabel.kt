/*
 * Turns an AssigneeType into its localized label by looking up the string resource id that
 * getStringRes gives for it.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.AssigneeType
import net.obrino.jiraconnectandroid.project.components.details.getStringRes

internal object AssigneeTypeLabel {

    /**
     * This must be called from a composable, because stringResource reads the resources from
     * composition.
     */
    @Composable
    operator fun invoke(it: AssigneeType): String = stringResource(id = it.getStringRes())
}
