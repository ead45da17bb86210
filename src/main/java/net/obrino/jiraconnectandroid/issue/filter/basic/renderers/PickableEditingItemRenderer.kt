/*
 * Renders a pickable filter component as a checkable row and forwards clicks together with the
 * bound component. The row is checked only when coloring is enabled and something is picked. Its
 * text joins the picked items' texts, or falls back to the empty-selection text.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import net.obrino.jiraconnectandroid.core.utils.particles.ItemRenderer
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent

internal class PickableEditingItemRenderer<C>(
    private val titled: Boolean = true,
    private val colored: Boolean = true,
    private val clickCallback: (C) -> Unit
) : ItemRenderer<C>() where C : FilterComponent,
                            C : FilterComponent.PickableEditing {

    override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.issue_filter_basic_scrollable_item, parent, false)

        view.setOnClickListener {
            // item is read when the click happens, not when the view is created, so rebinding the
            // view changes what the callback receives.
            clickCallback.invoke(item)
        }

        return view
    }

    override fun onRenderItem(item: C) {
        (view as CheckedTextView).apply {
            isChecked = when(colored) {
                true -> item.pickableSelection.isNotEmpty()
                false -> false
            }

            text = buildString {
                when(titled) {
                    true -> {
                        // The title prefix is added only when nothing is picked. For example, with
                        // title "Assignee" and empty text "Any", the row shows "Assignee : Any".
                        // With picks A and B, it shows just "A, B".
                        when(item.pickableSelection.isEmpty()) {
                            true -> {
                                append(item.pickableTitle)
                                append(" : ")
                            }
                            false -> {}
                        }
                    }
                    false -> {}
                }

                append(
                    item.pickableSelection
                        .asSequence()
                        .map { pickedItem ->
                            pickedItem.text
                        }
                        .ifEmpty {
                            // The fallback applies only when the selection is empty, so the empty
                            // text and real picks never appear together.
                            sequenceOf(
                                item.pickableSelectionIsEmptyText
                            )
                        }
                        .joinToString(", ")
                )
            }
        }
    }
}
