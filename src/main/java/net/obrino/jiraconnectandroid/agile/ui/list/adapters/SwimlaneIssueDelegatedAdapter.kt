/*
 * Binds a SwimlaneIssueViewModel's parent issue into the swimlane row layout. The row shows the
 * parent's summary, key and type icon, plus a status chip colored by status category. The view
 * model's id and parent are rewrapped as an IssueViewModel tag, so the shared IssueViewHolder can
 * report clicks as it does for plain issue cards. onAttached supplies the controller that those
 * clicks go to. The base adapter selects this binder for positions holding a
 * SwimlaneIssueViewModel.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.RowAgileSwimlaneIssueBinding
import net.obrino.jiraconnectandroid.agile.ui.fragments.IssueClickController
import net.obrino.jiraconnectandroid.agile.ui.list.BaseDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneIssueViewModel
import net.obrino.jiraconnectandroid.core.utils.ImageHelper

class SwimlaneIssueDelegatedAdapter(
    private val contentClickListener: IssueClickController
) : BaseDelegatedAdapter<IssueViewHolder<RowAgileSwimlaneIssueBinding>, SwimlaneIssueViewModel>() {

    override val layoutId: Int = R.layout.row_agile_swimlane_issue

    override fun onAttached(
        holder: IssueViewHolder<RowAgileSwimlaneIssueBinding>,
        data: List<*>
    ) {
        holder.onAttached(data, contentClickListener)
    }

    override fun onBindViewHolder(
        view: View,
        item: SwimlaneIssueViewModel,
        vh: IssueViewHolder<RowAgileSwimlaneIssueBinding>
    ) {
        val binding = vh.binding
        // The tag wraps the parent issue in an IssueViewModel, the type IssueViewHolder's click
        // handlers cast this tag to.
        vh.itemView.tag = IssueViewModel(item.id, item.parent)
        binding.summary.text = item.parent.summary
        binding.issueKey.text = item.parent.key
        // With a status name, the chip is shown and filled in.
        item.parent.statusName?.also {
            binding.status.isVisible = true
            binding.status.text = it
        } ?: run {
            binding.status.isInvisible = true
        }

        // The type icon loads only when ImageHelper.load returns a non-null request.
        ImageHelper.load(item.parent.typeUrl)?.into(binding.issueType)

        // background color
        val background = binding.status.background.current.mutate() as GradientDrawable
        // The category color name maps to chip colors as in IssueDelegatedAdapter. For example,
        // "green" sets status_green_bg behind status_green_fg text; "blue" and "yellow" change
        // only the background; a null status or category becomes "" and gets status_default_bg.
        when (item.parent.status?.statusCategory?.colorName ?: "") {
            "green" -> {
                background.setColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.status_green_bg
                    )
                )
                binding.status.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.status_green_fg
                    )
                )
            }
            "blue" -> {
                background.setColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.blue
                    )
                )
            }
            "yellow" -> {
                background.setColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.yellow
                    )
                )
            }
            else -> background.setColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.status_default_bg
                )
            )
        }
    }

    override fun createViewHolder(parent: View): IssueViewHolder<RowAgileSwimlaneIssueBinding> {
        // The holder's root id is R.id.issueColumn_root, as in the other binders of this layout.
        return IssueViewHolder(RowAgileSwimlaneIssueBinding.bind(parent), R.id.issueColumn_root)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        // Claims only SwimlaneIssueViewModel items; plain issues and missing parents go to their
        // own binders.
        return items[position] is SwimlaneIssueViewModel
    }

}
