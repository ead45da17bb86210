package com.fenbenia.dashboards.picker

// Default content type: every item maps to null.
object DashboardsListNoKeyFn : (Any?) -> Nothing? {
    /**
     * The Nothing? return type means callers can only ever get null.
     */
    override fun invoke(item: Any?) = null
}
