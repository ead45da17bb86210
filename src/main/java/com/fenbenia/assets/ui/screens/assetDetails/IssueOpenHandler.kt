/*
 * Opens the issue detail activity for a clicked issue and passes the issue's key as the issueKey
 * extra. The activity class is looked up by its name each time the handler runs.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import android.content.Context
import android.content.Intent
import com.fenbenia.assets.ui.entity.AssetIssue

internal class IssueOpenHandler(private val context: Context) : (AssetIssue) -> Unit {
    override operator fun invoke(it: AssetIssue) {
        val intent = Intent(
            context,
            Class.forName("net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity")
        )

        intent.putExtra("issueKey", it.key)

        context.startActivity(intent)
    }
}
