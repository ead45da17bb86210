/*
 * Function object that logs any throwable passed to it as a LinkedIssues fetch error.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal object LinkedIssuesErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtilities.logException("Error fetching LinkedIssues", throwable)
    }
}
