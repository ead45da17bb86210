/*
 * Shows a board's plan tab and picks a scrum or kanban plan view model depending on whether the
 * board config enables sprints. isEnabled records sprint support before it calls initViewModel, so
 * the flag is already set when the model class is chosen. onAttach also calls initViewModel.
 * onViewCreated observes one-shot events from the model to show or dismiss the create-sprint
 * dialog and the column "more" popup. Header button clicks are passed back into the model.
 * Scrum-only actions go through a type check and do nothing when the model is the kanban one.
 */
package net.obrino.jiraconnectandroid.agile.plan

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.AgileColumnHeaderBinding
import net.obrino.jiraconnectandroid.agile.dpToPx
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.Column
import net.obrino.jiraconnectandroid.agile.ui.CreateSprintBottomDialogFragment
import net.obrino.jiraconnectandroid.agile.ui.custom.TransitionOverlayHelper
import net.obrino.jiraconnectandroid.agile.ui.fragments.BaseAgileFragment
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.events.EventObserver
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.popup.CustomListPopup

class PlanFragment : BaseAgileFragment() {
    override var transitionOverlayHelper : TransitionOverlayHelper? = null
    private lateinit var createSprintDialog: CreateSprintBottomDialogFragment
    private var boardOptionsDropDown: CustomListPopup? = null
    override var tabPosition: Int = 0
    var sprintSupportEnabled : Boolean = false

    /**
     * Returns null when the current model is not a ScrumPlanViewModel, so callers' ?. chains skip
     * scrum-only work.
     */
    fun getScrumPlanViewModel() : ScrumPlanViewModel?{
        return viewModel as? ScrumPlanViewModel
    }

    /**
     * Precondition: viewModel must already hold a PlanViewModel, because the cast here is
     * unchecked.
     */
    private fun getPlanViewModel() : PlanViewModel{
        return viewModel as PlanViewModel
    }

    override val key: String
        get() = Companion.tag()

    override val title: String
        get() = CoreApp.getString(R.string.plan)

    override fun isEnabled(config: BoardConfig?): Boolean {
        // A null config or null current view config counts as no sprint support.
        sprintSupportEnabled = if(config?.currentViewConfig?.sprintSupportEnabled != null){
            config.currentViewConfig.sprintSupportEnabled
        }else{
            false
        }

        // The tab is enabled when kanplan or sprint support is on. With a null config both fall
        // back to false, so the tab is off and no view model is created.
        val enabled = config?.currentViewConfig?.isKanPlanEnabled ?: false || (config?.currentViewConfig?.sprintSupportEnabled ?: false)

        if(enabled) initViewModel()

        return enabled
    }

    override fun initViewModel() {
        LogUtilities.log("initViewModel for plan fragment")
		// The model is taken from the activity's provider, so it is scoped to the activity rather
		// than to this fragment. With no activity attached, viewModel is left unchanged.
		val context = activity
		if (context != null) {
            // sprintSupportEnabled starts as false, so a call made before isEnabled has run
            // selects the kanban model.
            val cls = if(sprintSupportEnabled) ScrumPlanViewModel::class.java else KanbanPlanViewModel::class.java
            viewModel = ViewModelProviders.of(context).get(cls)
			super.initViewModel()
		}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtilities.log("onViewCreated for plan fragment")

        // Only the scrum model exposes this event, so with the kanban model no observer is
        // registered.
        getScrumPlanViewModel()?.createSprintDialogVisible?.observe(viewLifecycleOwner, EventObserver {
            if (it is CreateSprintBottomDialogFragment.State.Visible) {
                createSprintDialog = CreateSprintBottomDialogFragment { option ->
                    getScrumPlanViewModel()?.onCreateSprintOptionSelected(option)
                }
                createSprintDialog.sprint = it.sprint
                createSprintDialog.isStartSprint = it.isStartSprint
                createSprintDialog.showNow(parentFragmentManager, "createSprintDialog")
            } else if (it is CreateSprintBottomDialogFragment.State.Invisible) {
                createSprintDialog.dismiss()
            }
        })

        getPlanViewModel().columnMorePopup.observe(viewLifecycleOwner, EventObserver {
            when(it){
                is PlanViewModel.ColumnMoreVisibility.Visible -> {
                    // Skips the event while the popup is already showing, which avoids stacking a
                    // second dropdown.
                    if (!(boardOptionsDropDown?.isShowing ?: false)) showColumnMorePopup(it.list, it.column)
                }
                PlanViewModel.ColumnMoreVisibility.Gone -> boardOptionsDropDown?.dismiss()
            }
        })
    }

    private fun showColumnMorePopup(list: List<String>, column: Int) {
        val anchor = boardView?.getHeaderView(column)?.findViewById<View>(R.id.boardActionMore)
        // The selected item's value and the column index captured here are passed on to the scrum
        // model.
        boardOptionsDropDown = initPopup(list) { item ->
            if(getPlanViewModel() is ScrumPlanViewModel) {
                (getPlanViewModel() as ScrumPlanViewModel).onColumnMoreOptionSelected(item.value, column)
            }
        }
        if (anchor == null) {
            LogUtilities.log("More popup Error: anchor is not found")
        } else {

            // Converts 8 dp to pixels using the anchor view's display density.
            boardOptionsDropDown?.elevation = anchor.dpToPx(8f).toFloat()
            boardOptionsDropDown?.showAsDropDown(anchor)

        }
    }

    override fun onHeaderInflated(header: View, column: Column, index: Int) {
        super.onHeaderInflated(header, column, index)
        val holder = AgileColumnHeaderBinding.bind(header)
        // Runs once per inflated column header. The index captured here tells the model which
        // column's "more" button was pressed.
        holder.createSprintBtn.setOnClickListener {
            getScrumPlanViewModel()?.onCreateSprintClicked()
        }
        holder.boardActionMore.setOnClickListener {
            if(getPlanViewModel() is ScrumPlanViewModel) {
                (getPlanViewModel() as ScrumPlanViewModel).onColumnMoreClick(index)
            }
        }
    }


    companion object {
		fun newInstance(): PlanFragment {
			return PlanFragment()
		}

        fun tag(): String {
            // This string also serves as the fragment's key through the key property.
            return "Plan"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel()
    }
}
