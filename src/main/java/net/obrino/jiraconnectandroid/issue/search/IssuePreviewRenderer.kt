/*
 * Builds and fills one issue row of the search list and turns taps on it into callbacks. Every
 * renderer built with the same closeSubject subscribes to it in its constructor. When a row's
 * swipe menu opens, that renderer is published and every other renderer closes its own row. An
 * action tap publishes an empty value, so all rows close. onCreateItemView must run first, since
 * it inflates the binding and wires the listeners; until then onRenderItem does nothing. Plain
 * taps go to onClickListener and quick actions go to onActionClickListener, both with the item
 * that is current when the tap happens.
 */
package net.obrino.jiraconnectandroid.issue.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.daimajia.swipe.SwipeLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import net.obrino.jiraconnectandroid.core.utils.ImageHelper
import net.obrino.jiraconnectandroid.core.utils.intoHideIfNull
import net.obrino.jiraconnectandroid.core.utils.lang.Optional
import net.obrino.jiraconnectandroid.core.utils.particles.ItemRenderer
import net.obrino.jiraconnectandroid.core.xmlUi.views.setTextOrHide
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.databinding.IssueSearchItemBinding
import net.obrino.jiraconnectandroid.issue.system.view.StatusViewAdapter
import net.obrino.jiraconnectandroid.issue.system.view.VersionsViewAdapter
import net.obrino.jiraconnectandroid.issue.system.view.WatchViewAdapter

/**
 * Renders an issue preview as a swipeable row with quick actions.
 */
class IssuePreviewRenderer(private val closeSubject: PublishSubject<Optional<IssuePreviewRenderer>>, private val onClickListener : (IssuePreviewItem) -> Unit, private val onActionClickListener : (IssuePreviewItem, IssueAction) -> Unit) : ItemRenderer<IssuePreviewItem>() {
    /**
     * Null until onCreateItemView inflates the row; onRenderItem and the final return of
     * onCreateItemView rely on that order.
     */
    private var binding: IssueSearchItemBinding? = null

    init {
        // Close this row whenever another row (or none) is announced as the open one
        closeSubject.subscribe { maybeId ->
            val stayingRenderer = maybeId.getOrDefault(null)

            // An empty Optional yields null here, which never equals this, so every row closes;
            // only the row that has just opened is skipped. If the view is not a SwipeLayout or
            // does not exist yet, nothing happens.
            if(stayingRenderer != this)
                (view as? SwipeLayout)?.close(true, false)
        }
    }

    override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = IssueSearchItemBinding.inflate(inflater)

        binding?.run {
            root.addSwipeListener(object: AbstractSwipeListener() {
                override fun onOpen(layout: SwipeLayout) {
                    // Announces this renderer as the open one so the subscriptions in all other
                    // renderers close their rows.
                    closeSubject.onNext(Optional(this@IssuePreviewRenderer))
                }
            })

            issueSearchItemContent.front.setOnClickListener {
                // item is read when the tap happens, so a reused row reports the issue it shows
                // now, not the one it showed when the listener was set.
                onClickListener(item)
            }

            issueSearchItemRightOptions.issueSearchItemActionShowMore.setOnClickListener { view ->
                val menu = PopupMenu(view.context, view)
                menu.inflate(R.menu.issue_search_item_actions_menu)

                // Maps the chosen menu entry to an IssueAction; an id outside these five throws,
                // and returning true marks the click as handled.
                menu.setOnMenuItemClickListener { menuItem ->
                    val action = when(menuItem.itemId) {
                        R.id.issue_search_item_action_attachment -> IssueAction.AddAttachment
                        R.id.issue_search_item_action_create_sub_task -> IssueAction.CreateSubTask
                        R.id.issue_search_item_action_link -> IssueAction.Link
                        R.id.issue_search_item_action_delete -> IssueAction.Delete
                        R.id.issue_search_item_action_share -> IssueAction.Share
                        else -> throw RuntimeException("Action not implemented $menuItem")
                    }
                    handleActionClick(action)
                    true
                }

                menu.show()
            }

            issueSearchItemContent.issueSearchItemStatusText.setOnClickListener {
                // The status text doubles as the trigger for a status transition.
                handleActionClick(IssueAction.StatusTransition)
            }
            issueSearchItemRightOptions.issueSearchItemActionEdit.setOnClickListener {
                handleActionClick(IssueAction.Edit)
            }
            issueSearchItemLeftOptions.issueSearchItemActionAssignee.setOnClickListener {
                handleActionClick(IssueAction.ChangeAssignee)
            }
            issueSearchItemLeftOptions.issueSearchItemActionWatch.setOnClickListener {
                handleActionClick(IssueAction.Watch)
            }
            issueSearchItemLeftOptions.issueSearchItemActionLogWork.setOnClickListener {
                handleActionClick(IssueAction.LogWork)
            }
            issueSearchItemLeftOptions.issueSearchItemActionComment.setOnClickListener {
                handleActionClick(IssueAction.AddComment)
            }
        }

        return binding!!.root
    }

    private fun handleActionClick(issueAction: IssueAction) {
        // Publishing empty before forwarding closes every open row, this one included, since no
        // renderer equals null.
        closeSubject.onNext(Optional.empty())
        onActionClickListener(item, issueAction)
    }

    override fun onRenderItem(item: IssuePreviewItem) {
        // Skipped entirely while the binding is still null.
        binding?.issueSearchItemContent?.run {
            val slaViews = listOf(issueSearchItemSla1, issueSearchItemSla2)

            issueSearchItemKeyText.text = item.key
            issueSearchItemLabelText.text = item.summary
            VersionsViewAdapter.setInto(issueSearchItemVersionText, item.versions)
            WatchViewAdapter.setInto(issueSearchItemWatchStatusImage, item.watch)

            StatusViewAdapter.setInto(issueSearchItemStatusText, item.status)

            // Blank entries are dropped before joining, so ["a", "", "b"] becomes "a\nb" with no
            // empty line between.
            issueSearchItemReporterNameText.setTextOrHide(item.additionalFieldsInfo.filter { it.isNotEmpty() }.joinToString("\n"))

            ImageHelper.load(item.assignee?.bestMatchUrl()).intoHideIfNull(issueSearchItemAssigneeIcon)
            ImageHelper.load(item.priority?.icon)?.into(issueSearchItemPriorityIcon)
            ImageHelper.load(item.issueType?.icon)?.into(issueSearchItemTypeIcon)
            // Both SLA views are reset to hidden on every render, so values from a previously
            // shown item do not linger in unused slots.
            slaViews.forEach { it.visibility = View.GONE }
            // zipWith pairs fields with views in order and stops at the shorter list. Three SLA
            // fields fill only the two views, one field leaves the second view hidden, and a null
            // list touches neither. Nothing here switches threads, so blockingSubscribe finishes
            // before onRenderItem returns.
            Observable.fromIterable(item.slaFields ?: listOf())
                    .zipWith(Observable.fromIterable(slaViews)) { slaField, slaFieldView ->
                        slaFieldView.setValueFromSla(slaField)
                    }.blockingSubscribe()
        }
    }
}
