/*
 * Binds an IssueViewModel into a board card row, covering indentation for child issues, summary
 * and key, priority, avatar and type images, the flag background, version and estimate texts, a
 * color stripe, a status chip and an epic chip. The base adapter picks this binder for positions
 * holding an IssueViewModel, and createViewHolder wraps the inflated row in an IssueViewHolder.
 * onAttached hands the click controller to that holder. onBindViewHolder stores the item as the
 * root view's tag, which the holder's click handlers cast back to IssueViewModel. The stripe,
 * status and epic views are set through visible = null at the start of each bind and set to true
 * only when their data is present, so a recycled row does not keep another issue's values.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.RowAgileIssueTestBinding
import net.obrino.jiraconnectandroid.agile.dpToPx
import net.obrino.jiraconnectandroid.agile.getColor
import net.obrino.jiraconnectandroid.agile.visible
import net.obrino.jiraconnectandroid.agile.ui.fragments.IssueClickController
import net.obrino.jiraconnectandroid.agile.ui.list.BaseDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.core.utils.ImageHelper
import net.obrino.jiraconnectandroid.core.utils.intoHideIfNull
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.views.setTextOrHide

class IssueDelegatedAdapter(
    val contentClickListener: IssueClickController
) : BaseDelegatedAdapter<IssueViewHolder<RowAgileIssueTestBinding>, IssueViewModel>() {

    /**
     * Row layout for every issue card; createViewHolder binds the view inflated from it.
     */
    override val layoutId: Int = R.layout.row_agile_issue_test

    /**
     * Gives the holder this adapter's controller; the holder then wires its more button and row
     * taps to it.
     */
    override fun onAttached(holder: IssueViewHolder<RowAgileIssueTestBinding>, data: List<*>) {
        holder.onAttached(data, contentClickListener)
    }

    override fun onBindViewHolder(
        view: View,
        item: IssueViewModel,
        vh: IssueViewHolder<RowAgileIssueTestBinding>
    ) {
        val binding = vh.binding
        // Child issues get an 18dp side inset and a 3dp top margin, so they sit indented under
        // their parent. Rows without a parent get the layout's zero margins back, as a recycled
        // row may have held a child.
        if (item.issue.parent != null) {
            val params = binding.issueColumnCard.layoutParams as ViewGroup.MarginLayoutParams
            val margin = binding.root.dpToPx(18f).toInt()
            params.setMargins(margin, binding.root.dpToPx(3f).toInt(), margin, 0)
        } else {
            (binding.issueColumnCard.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        }
        // IssueViewHolder was built on binding.root, and its onItemClicked and more-button
        // handlers cast itemView.tag to IssueViewModel, so this tag must be set before any click
        // is handled.
        binding.root.tag = item
        binding.issueSummaryText.text = item.issue.summary
        binding.issueKey.text = item.issue.key
        ImageHelper.load(item.issue.priorityUrl)?.into(binding.issuePriority)
        ImageHelper.load(item.issue.assignee?.avatarUrl)
            .intoHideIfNull(binding.issueAvatar)
        ImageHelper.load(item.issue.typeUrl)?.into(binding.issueType)

        // Both branches set a color, so a recycled card that showed a flagged issue goes back to
        // white.
        val bg = if (item.issue.isFlagged) R.color.yellow_flagged else R.color.white
        binding.issueColumnCard.setCardBackgroundColor(binding.issueColumnCard.getColor(bg))
        // The version text is hidden with INVISIBLE, so it keeps its space in the card; the
        // estimate text uses setTextOrHide's default hiding mode.
        binding.issueVersionText.setTextOrHide(item.issue.versionsText, View.INVISIBLE)
        binding.issueTime.setTextOrHide(item.issue.estimateStatistic?.text)
        binding.status.visible = null
        binding.epicText.visible = null
        binding.colorView.visible = null
        // The color string must be in a form Color.parseColor accepts, such as "#FF0000".
        item.issue.color?.also { color ->
            binding.colorView.visible = true
            binding.colorView.setBackgroundColor(Color.parseColor(color))
        }

        item.issue.statusName?.let { statusName ->
            binding.status.visible = true
            binding.status.text = statusName
        }
        // The epic color is looked up as a color resource by name. For example, an epic color of
        // "purple" takes its background from the color named "purple" and its text color from
        // "purple_text". getIdentifier returns 0 when no resource has that name, and
        // ContextCompat.getColor then throws Resources.NotFoundException, which the catch below
        // turns into a hidden epic chip.
        item.issue.epicField?.let { epicField ->
            binding.epicText.visible = true
            try {
                binding.epicText.text = epicField.text
                // mutate() gives this view its own drawable state, so setting the color does not
                // change the shared background of other rows inflated from the same layout.
                val background = binding.epicText.background.current.mutate() as GradientDrawable
                background.setColor(
                    ContextCompat.getColor(
                        view.context,
                        binding.root.resources.getIdentifier(
                            epicField.color,
                            "color",
                            view.context.packageName
                        )
                    )
                )
                binding.epicText.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        binding.root.resources.getIdentifier(
                            epicField.color + "_text",
                            "color",
                            view.context.packageName
                        )
                    )
                )
            } catch (e: Exception) {
                // The same catch also handles a background that is not a GradientDrawable, since
                // that cast throws ClassCastException.
                LogUtilities.log("Epic:${epicField.text} ->color ${epicField.color} not found, hiding epic view")
                binding.epicText.visible = null
            }
        }
        // background color
        val background = binding.status.background.current.mutate() as GradientDrawable
        // The status category's color name picks the chip colors. A null status or category
        // becomes "" and falls to status_default_bg. Only "green" also sets the text color, using
        // status_green_fg.
        when (item.issue.status?.statusCategory?.colorName ?: "") {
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

    override fun createViewHolder(parent: View): IssueViewHolder<RowAgileIssueTestBinding> {
        // R.id.issueColumn_root is passed to BaseViewHolder together with the bound row's root
        // view.
        return IssueViewHolder(RowAgileIssueTestBinding.bind(parent), R.id.issueColumn_root)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        // This binder claims only IssueViewModel rows; MissingParentViewModel and
        // SwimlaneIssueViewModel rows match the other delegated adapters.
        return items[position] is IssueViewModel
    }

}
