/*
 * Adapts the view model's confirmComponentCreation into a no-argument function value, usable
 * wherever a () -> Unit callback is expected.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsViewModel

internal class ConfirmComponentCreationAction(private val viewModel: ProjectComponentDetailsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.confirmComponentCreation()
    }
}
