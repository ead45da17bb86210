/*
 * Runs when the user confirms a sprint deletion and hands the sprint to the plan view model. It
 * does so only if the pending confirmation is a sprint deletion and the fragment's view model is a
 * plan view model.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import android.content.DialogInterface

import net.obrino.jiraconnectandroid.agile.plan.ScrumPlanViewModel

/**
 * Confirmation action triggered when the user deletes a sprint on the plan screen
 */
internal class DeleteSprintConfirmedHandler(
    private val confirmation : FragmentViewModel.ConfirmationState,
    private val fragment: BaseAgileFragment
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // Any other confirmation or view model type makes this callback do nothing, and the dialog
        // argument is never read.
        if (confirmation.confirmation is FragmentViewModel.Confirmation.DeleteSprint &&
            fragment.viewModel is ScrumPlanViewModel) {
            (fragment.viewModel as ScrumPlanViewModel).onDeleteSprintSelected(
                confirmation.confirmation.sprint
            )
        }
    }
}
