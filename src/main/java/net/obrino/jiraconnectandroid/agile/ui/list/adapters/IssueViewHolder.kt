/*
 * Holds a row's view binding and routes user actions to an IssueClickController. A tap on the row
 * reports the tagged issue through onIssueSelected, and the more button reports the whole view
 * model through onMoreClicked. The controller is stored only when onAttached runs, so clicks
 * before that reach no controller. Both handlers read itemView.tag as IssueViewModel, so every
 * binder using this holder has to set that tag.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.adapters

import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.ui.fragments.IssueClickController
import net.obrino.jiraconnectandroid.agile.ui.list.BaseViewHolder
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class IssueViewHolder<T : ViewBinding>(val binding: T, rootId: Int) :
    BaseViewHolder(binding.root, rootId) {
    private var contentClickListener: IssueClickController? = null
    /**
     * Looked up once and nullable, so a layout without issueActionMore simply gets no more-button
     * handler.
     */
    private val issueActionMore: View? = binding.root.findViewById(R.id.issueActionMore)

    override fun onItemClicked(view: View) {
        // A missing or wrong tag makes the cast throw. That error is logged, and
        // super.onItemClicked still runs afterwards.
        try {
            contentClickListener?.also {
                it.onIssueSelected((itemView.tag as IssueViewModel).issue)
            }
        } catch (e: Exception) {
            LogUtilities.log("IssueAdapter Onclick exception: " + e.message)
        }
        super.onItemClicked(view)
    }

    override fun clear() {}

    override fun onItemTouch(view: View, event: MotionEvent): Boolean {
        return super.onItemTouch(view, event)
    }

    override fun onItemLongClicked(view: View): Boolean {
        return super.onItemLongClicked(view)
    }
    fun onAttached(data: List<*>, contentClickListener: IssueClickController) {
        this.contentClickListener = contentClickListener
        // The listener reads this.contentClickListener when the click happens, so a later
        // onAttached with a new controller takes effect without re-registering.
        issueActionMore?.setOnClickListener {
            this.contentClickListener?.also {
                it.onMoreClicked((itemView.tag as IssueViewModel))
            }
        }
    }

}
