/*
 * Describes the agile board's report tab at position 2, titled from a string resource, with key
 * returning the same value as the companion tag().
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.core.CoreApp

internal class ReportFragment : BaseAgileFragment() {
    companion object {
        fun newInstance(): BaseAgileFragment {
            return ReportFragment()
        }

        fun tag(): String {
            return "Report"
        }
    }

    override lateinit var viewModel: FragmentViewModel

    override var tabPosition: Int = 2

    /**
     * Enabled only with sprint support on and KanPlan off; a null config or view config reads both
     * flags as false, disabling the tab.
     */
    override fun isEnabled(config: BoardConfig?): Boolean {
        val isKanPlanEnabled = config?.currentViewConfig?.isKanPlanEnabled ?: false
        val isSprintSupportEnabled = config?.currentViewConfig?.sprintSupportEnabled ?: false
        return isSprintSupportEnabled && !isKanPlanEnabled
    }

    override val title: String
        get() = CoreApp.getString(net.obrino.jiraconnectandroid.agile.R.string.report)

    override val key: String
        get() = tag()
}
