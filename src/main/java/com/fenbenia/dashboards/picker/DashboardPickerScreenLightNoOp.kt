package com.fenbenia.dashboards.picker

// Ignores every action; used where no real listener is needed.
internal object DashboardPickerScreenLightNoOp : (DashboardPickerScreenAction) -> Unit {
    /**
     * Being an object, every caller gets the same listener instance.
     */
    override fun invoke(it: DashboardPickerScreenAction) {

    }
}
