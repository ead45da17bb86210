/*
 * Builds two rows of toggleable CustomFilterView chips inside filterRoot: one for the top-level
 * filters and one for the sub-filters of the checked top-level filter. Assigning filters rebuilds
 * both rows. Checking a top-level chip unchecks the others and shows its sub-filters; toggling a
 * sub-filter writes selected back into the ISelectable and reports the whole list through
 * Callback. Views are built only while the weakly held context is still alive.
 */
package net.obrino.jiraconnectandroid.agile.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.dpToPx
import net.obrino.jiraconnectandroid.agile.getChildren
import net.obrino.jiraconnectandroid.agile.ui.custom.CustomFilterView
import net.obrino.jiraconnectandroid.agile.ui.custom.CustomFilterView.ActivationState

class FilterUIHelper(context: Context,
                     private val filterRoot: ViewGroup
) {
    var contextRef: WeakReference<Context> = WeakReference<Context>(context)

    /**
     * Every assignment rebuilds both rows, even one with an equal list; the initial empty list
     * runs no handler, so nothing is built until the first assignment.
     */
    var filters: List<ISelectable>? by Delegates.observable<List<ISelectable>?>(ArrayList<ISelectable>()) {
        _, _, _ -> initFiltersList()
    }
    /**
     * Found on first use; the !! throws if filterRoot has no child with this id.
     */
    private val topLevelContainer: ViewGroup by lazy {filterRoot.findViewById<ViewGroup>(R.id.top_level_filter_container)!!}
    private val botLevelContainer: ViewGroup by lazy {filterRoot.findViewById<ViewGroup>(R.id.bot_level_filter_container)!!}
    private var callback: Callback? = null

    fun showFilterBar() {
        if (filterRoot.visibility == View.VISIBLE) return

        filterRoot.visibility = View.VISIBLE
    }

    fun hideFilterBar() {
        filterRoot.visibility = View.GONE
    }

    /**
     * Set this before assigning filters, or callbacks fired while the rows are built are dropped.
     */
    fun setUpdateListener(listener: Callback) {
        callback = listener
    }

    private fun initFiltersList() {
        clear()

        // if there are no filters we need to clear the VIEW aswell (botlevel)
        if (filters.isNullOrEmpty()) {
            clear()
        }

        filters?.forEach {
            initTopLevelFilter(it)?.let{topLevelContainer.addView(it)}

            // If several top-level filters are selected, each call replaces the sub-filter row, so
            // the last one in the list wins.
            if (it.selected && it.hasSubFilters()) {
                initSubFilters(it.subFilters)
            }
            if (it.selected && !it.hasSubFilters()) {
                callback?.invoke(this@FilterUIHelper.filters)
            }
        }
    }

    fun clear() {
        topLevelContainer.removeAllViews()
        botLevelContainer.removeAllViews()
        botLevelContainer.visibility = View.GONE
    }

    private fun initTopLevelFilter(filter: ISelectable) = contextRef.get()?.let{context ->
        val txt = CustomFilterView(context)

        val params = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
        )


        with(txt) {
            setTextSize(16f)
            val ph = txt.dpToPx(10f).toInt()
            val pv = txt.dpToPx(5f).toInt()
            setPadding(ph, pv, ph, pv)
            compoundDrawablePadding = pv
            setTextColor(ContextCompat.getColorStateList(context, R.color.agile_filter_text_selector))
            setBackgroundResource(R.drawable.agile_filter_background_selector)
            activeDrawableRes = R.drawable.ic_checkbox_blank_circle_white
            inActiveDrawableRes = R.drawable.ic_checkbox_blank_circle_outline
            selectedDrawableRes = R.drawable.ic_checkbox_blank_circle

            active = updateState(filter)
            text = filter.title
            // The change listener is attached only after this, so building a view fires no
            // callback.
            isChecked = filter.selected

            setOnCheckedChangeListener { isChecked ->
                filter.selected = isChecked
                active = updateState(filter)
                // Only a check gets here: it unchecks every other top-level chip, which runs their
                // handlers and refreshes their state, then fills the sub-filter row; unchecking
                // leaves that row as it is.
                if (isChecked) {
                    invalidateTopLevel(txt)
                    initSubFilters(filter.subFilters)
                    if (!filter.hasSubFilters()) {
                        callback?.invoke(this@FilterUIHelper.filters)
                    }
                }
            }

            // Tapping a checked chip does nothing, so together with invalidateTopLevel the top row
            // acts like a radio group.
            setOnClickListener {
                if (!txt.isChecked) {
                    txt.toggle()
                }
            }

            textAlignment = View.TEXT_ALIGNMENT_CENTER

            params.setMarginEnd(txt.dpToPx(10f).toInt())
            layoutParams = params
        }
        txt
    }

    /**
     * Example: a filter that is not selected but has a selected sub-filter gives ACTIVE; a
     * selected filter gives SELECTED whatever its sub-filters are; otherwise INACTIVE.
     */
    private fun updateState(filter: ISelectable): ActivationState {
        val active = !filter.selected && filter.subFilters.any { it.isActive() }
        val selected = filter.selected
        return when {
            active -> ActivationState.ACTIVE
            selected -> ActivationState.SELECTED
            else -> ActivationState.INACTIVE
        }
    }

    private fun invalidateTopLevel(txt: CustomFilterView) {
        // Positions are compared to skip the chip itself; every other child is cast to
        // CustomFilterView, so a child of another type throws.
        val idx = topLevelContainer.indexOfChild(txt)
        topLevelContainer
                .getChildren()
                .filter { topLevelContainer.indexOfChild(it) != idx }
                .map { it as CustomFilterView }
                .forEach { it.setChecked(false) }
    }

    private fun initSubFilters(subFilters: List<ISelectable>) {
        botLevelContainer.visibility = if (subFilters.isEmpty()) View.GONE else View.VISIBLE
        botLevelContainer.removeAllViews()
        subFilters.forEach {
            initSubfilter(it)?.let { botLevelContainer.addView(it) }
        }
    }

    private fun initSubfilter(filter: ISelectable) = contextRef.get()?.let {context ->
        val txt = CustomFilterView(context)

        val params = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
        )

        with(txt) {
            setTextSize(16f)
            val ph = txt.dpToPx(10f).toInt()
            val pv = txt.dpToPx(5f).toInt()
            setPadding(ph, pv, ph, pv)
            compoundDrawablePadding = pv
            setTextColor(ContextCompat.getColorStateList(context, R.color.agile_filter_bot_text_selector))
            setBackgroundResource(R.drawable.agile_filter_bot_background_selector)

            text = filter.title
            isChecked = filter.selected

            // Sub-filters toggle on their own; each change reports the full filters list, not only
            // this sub-filter.
            setOnCheckedChangeListener { isChecked ->
                filter.selected = isChecked
                callback?.invoke(this@FilterUIHelper.filters)
            }

            setOnClickListener {
                txt.toggle()
            }

            textAlignment = View.TEXT_ALIGNMENT_CENTER

            params.setMarginEnd(txt.dpToPx(10f).toInt())
            layoutParams = params
        }
        txt
    }

    private fun updateTopLevel(subFilter: ISelectable) {
        val top = filters?.firstOrNull { it.subFilters.contains(subFilter) }
        val idx = top?.let { filters?.indexOf(it) }
        if (idx != null) {
            val view = topLevelContainer.getChildAt(idx) as CustomFilterView
            filters?.get(idx)?.let {
                view.active = updateState(it)
            }
        }
    }

    interface Callback {
        /**
         * Example: a list with a QuickFilterContainer whose QuickFilter child is selected calls
         * remoteFilterSelected with that container, then newFiltersSelected with the full list; a
         * null list skips the first call and passes null.
         */
        operator fun invoke(newFilters: List<ISelectable>?) {
            newFilters?.filterIsInstance<AsyncFilter>()?.filter {it.isActive()}?.let{remote ->
                if (remote.isNotEmpty())
                    remoteFilterSelected(remote)
            }

            newFiltersSelected(newFilters)
        }
        fun newFiltersSelected(newFilters: List<ISelectable>?)
        fun remoteFilterSelected(remoteFilters: List<AsyncFilter>)
    }
}
