/*
 * Implements the agile interactor by handing work to the injected repository. Board configs and
 * the picker's items both come from it, and agileRepo returns that same instance.
 */
package net.obrino.jiraconnectandroid.agile.interactor

import javax.inject.Inject

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

class AgileIssueInteractorImpl @Inject constructor(private val repo: AgileRepository) : AgileIssueInteractor {

    override fun getBoardConfig(rapidViewId: Int) = repo.getBoardConfig(rapidViewId)

    override val agileRepo: AgileRepository
        get() = repo

    /**
     * The picker allows one choice. A given id is preselected as its string form, and null leaves
     * nothing selected. The item request returns repo.getRapidViews().
     */
    override fun getDashboardPicker(rapidViewId: Int?) = Picker.Builder()
            .maxSelection(1)
            .selection(rapidViewId?.let { mutableListOf(it.toString()) })
            .toolbarTitle(R.string.agile_boards)
            .requestItemsAction { offset: Int, limit: Int, query: String ->
                repo.getRapidViews()
            }


    override fun loadDashboard(rapidViewID: Int) {

    }


}
