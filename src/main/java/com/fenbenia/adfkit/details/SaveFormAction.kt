/*
 * A callback with no arguments that asks the activity's view model to save the form.
 */
package com.fenbenia.adfkit.details

internal class SaveFormAction(val activity: FormsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.viewModel.saveForm()
    }

}
