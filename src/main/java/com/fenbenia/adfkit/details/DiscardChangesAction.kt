/*
 * A callback with no arguments that asks the activity's view model to discard changes.
 */
package com.fenbenia.adfkit.details

internal class DiscardChangesAction(val activity: FormsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.viewModel.discardChanges()
    }

}
