/*
 * Contract for agile board use cases: expose the repository, fetch a board's configuration, build
 * a board picker with an optional preselected rapid view, and load a dashboard.
 */
package net.obrino.jiraconnectandroid.agile.interactor

import io.reactivex.Maybe

import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

interface AgileIssueInteractor {
    val agileRepo: AgileRepository
    fun getBoardConfig(rapidViewId: Int): Maybe<BoardConfig>
    fun getDashboardPicker(rapidViewId: Int? = null): Picker.Builder
    fun loadDashboard(rapidViewID: Int)
}
