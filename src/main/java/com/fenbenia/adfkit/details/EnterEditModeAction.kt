/*
 * A callback with no arguments that switches the activity's view model into edit mode by passing
 * true.
 */
package com.fenbenia.adfkit.details

internal class EnterEditModeAction(val activity: FormsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.viewModel.changeEditMode(true)
    }

}
