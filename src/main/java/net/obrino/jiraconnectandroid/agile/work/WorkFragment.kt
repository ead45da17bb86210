/*
 * Fragment for the Work tab at position 1. It uses a WorkViewModel scoped to the host activity, so
 * fragments of that activity share one instance. The tab is enabled only once a board config is
 * present.
 */
package net.obrino.jiraconnectandroid.agile.work

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.ui.fragments.BaseAgileFragment
import net.obrino.jiraconnectandroid.agile.ui.fragments.FragmentViewModel
import net.obrino.jiraconnectandroid.core.CoreApp

class WorkFragment : BaseAgileFragment() {

    override lateinit var viewModel: FragmentViewModel

    override var tabPosition: Int = 1

    override fun initViewModel() {
        // The lateinit viewModel is assigned before super.initViewModel runs, because reading it
        // while unassigned throws UninitializedPropertyAccessException.
        viewModel = ViewModelProviders.of(requireActivity()).get(WorkViewModel::class.java)

        super.initViewModel()
    }


    /**
     * Initialisation waits for attach because requireActivity throws while the fragment has no
     * activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel()
    }

    override val title: String
        get() = CoreApp.getString(R.string.work)

    /**
     * The key is the same constant as tag(), "Work".
     */
    override val key: String
        get() = tag()

    override fun isEnabled(config: BoardConfig?): Boolean {
        return config != null
    }

    companion object {

        fun newInstance() = WorkFragment()
        fun tag(): String {
            return "Work"
        }
    }
}
