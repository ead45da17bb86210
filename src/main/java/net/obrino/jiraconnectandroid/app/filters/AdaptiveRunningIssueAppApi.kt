/*
 * Turns the running timer issue keys saved in default shared preferences into a JQL clause for
 * RunningIssueAppApi, emitted lazily as an RxJava Maybe.
 */
package net.obrino.jiraconnectandroid.app.filters

import android.preference.PreferenceManager

import io.reactivex.Maybe

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.filter.core.data.RunningIssueAppApi

class AdaptiveRunningIssueAppApi
@Inject
constructor() : RunningIssueAppApi {
    // Running issue keys are stored as one string joined by ":&".
    override fun getRunningIssuesAsJql(): Maybe<String> = Maybe.fromCallable {
        // A missing or empty preference makes the callable return null, so the Maybe completes
        // with no value.
        PreferenceManager.getDefaultSharedPreferences(CoreApp.context).getString("timer_issue_keys",
                "")?.takeUnless {
            // Blank pieces are dropped and each key is quoted, so "AB-1:&AB-2" yields issuekey in
            // ("AB-1","AB-2").
            it.isEmpty()
        }?.split(":&")?.asSequence()
                ?.filter { it.isNotEmpty() && !it.isBlank() }
                ?.map { "\"$it\"" }
                ?.let { "issuekey in (${it.joinToString(",")})" }
    }
}
