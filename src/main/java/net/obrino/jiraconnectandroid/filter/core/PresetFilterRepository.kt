/*
 * Supplies preset filters: a Maybe for running issues that may complete empty, plus a stream of
 * defaults.
 */
package net.obrino.jiraconnectandroid.filter.core

import io.reactivex.Maybe
import io.reactivex.Observable
import net.obrino.jiraconnectandroid.core.trash.PresetFilter

interface PresetFilterRepository {
    fun getRunningIssuesFilter(): Maybe<PresetFilter>
    fun getDefaultPresetFilters(): Observable<PresetFilter>
}
