/*
 * Binds a MissingParentViewModel into the swimlane row layout. It shows only the parent's key and
 * type icon, hides the summary and status views, and pushes the card down with a 10dp top margin.
 * The row uses the same IssueViewHolder as the swimlane issue adapter, and onAttached gives that
 * holder this adapter's click controller. The base adapter selects this binder for positions that
 * hold a MissingParentViewModel.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.RowAgileSwimlaneIssueBinding
import net.obrino.jiraconnectandroid.agile.dpToPx
import net.obrino.jiraconnectandroid.agile.ui.fragments.IssueClickController
import net.obrino.jiraconnectandroid.agile.ui.list.BaseDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.MissingParentViewModel
import net.obrino.jiraconnectandroid.core.utils.ImageHelper

class MissingParentDelegatedAdapter(
    private val contentClickListener: IssueClickController
) : BaseDelegatedAdapter<IssueViewHolder<RowAgileSwimlaneIssueBinding>, MissingParentViewModel>() {

    override val layoutId: Int = R.layout.row_agile_swimlane_issue

    override fun onBindViewHolder(
        view: View,
        item: MissingParentViewModel,
        vh: IssueViewHolder<RowAgileSwimlaneIssueBinding>
    ) {
        val binding = vh.binding
        val params = binding.issueColumnRoot.layoutParams as ViewGroup.MarginLayoutParams
        // For example, at a density of 2 this gives a 20px top margin, converted through dpToPx
        // and truncated to Int.
        params.topMargin = binding.root.dpToPx(10f).toInt()
        // The summary and status views are hidden on every bind, leaving the key and type icon as
        // the only content in this row.
        binding.summary.isVisible = false
        binding.status.isVisible = false
        binding.issueKey.text = item.parent.key
        ImageHelper.load(item.parent.typeUrl)?.into(binding.issueType)
    }

    override fun createViewHolder(parent: View): IssueViewHolder<RowAgileSwimlaneIssueBinding> {
        // The binding and root id match SwimlaneIssueDelegatedAdapter, since both use the
        // row_agile_swimlane_issue layout.
        return IssueViewHolder(RowAgileSwimlaneIssueBinding.bind(parent), R.id.issueColumn_root)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        // Matches only MissingParentViewModel items, so it does not compete with the issue and
        // swimlane binders.
        return items[position] is MissingParentViewModel
    }

    override fun onAttached(
        holder: IssueViewHolder<RowAgileSwimlaneIssueBinding>,
        data: List<*>
    ) {
        // Passes the controller that the holder's more button and row taps report to.
        holder.onAttached(data, contentClickListener)
    }

}
