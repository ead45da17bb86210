/*
 * Embeds a plan screen in a list row by putting a single PlanFragment into the container view
 * through the fragment manager passed in. Each bind replaces the container's content with that
 * same fragment. The code in runOnCommit waits until the transaction has been committed, so the
 * fragment is added before its view model is set up and asked for data.
 */
package net.obrino.jiraconnectandroid.agile.ui.list

import android.view.View
import androidx.fragment.app.FragmentManager
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.ListItemComponentPlanBinding
import net.obrino.jiraconnectandroid.agile.plan.PlanFragment
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem

class PlanListItem(private val fragmentManager: FragmentManager) : BaseListItem<ListItemComponentPlanBinding>(R.layout.list_item_component_plan) {

    /**
     * Created once per item, so every bind reuses this same fragment instance.
     */
    val fragment:PlanFragment = PlanFragment.newInstance()
    
    override fun bind(viewBinding: ListItemComponentPlanBinding, position: Int) {
        LogUtilities.log("bind fragment ")
        fragmentManager
            .beginTransaction()
            .replace(R.id.container,fragment)
            .runOnCommit {
                LogUtilities.log("initialization" )
                fragment.initViewModel()
                // Data is loaded only on the first execution, so later binds don't reload. The
                // board is the one the shared view model holds for the screen.
                if(fragment.viewModel.firstExecution){
                    fragment.viewModel.loadData(fragment.sharedViewModel.rapidViewId.value)

                }
            }
            .commit()
    }

    override fun initializeViewBinding(view: View): ListItemComponentPlanBinding {
        return ListItemComponentPlanBinding.bind(view)
    }
}
