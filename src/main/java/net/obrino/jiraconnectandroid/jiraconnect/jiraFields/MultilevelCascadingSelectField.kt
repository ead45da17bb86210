/*
 * Builds a form field that shows a tree of options as a horizontal row of spinners, with one
 * spinner for each level along the selected path. The JSON array is parsed recursively into
 * PickerData nodes, and their selected flags hold all selection state. refreshUI rebuilds every
 * spinner from that tree after a short delay, merging one Observable per level into the container.
 * Picking an item clears the old branch, marks the new node and rebuilds the row. setValue marks
 * nodes whose id appears in the given string, and getValue walks the selected nodes depth first
 * into a JSON array of id objects.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Spinner
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.utils.CommonUtilities
import org.json.JSONArray
import org.json.JSONObject

class MultilevelCascadingSelectField : JIRAComponent {

    /**
     * Key of the placeholder "no value" entry put at the head of each level; getSelectedValues
     * skips it.
     */
    private val dummy = "DUMMY_KEY"
    private var selection = ""

    class PickerData(val key: String, val value: String, var selected: Boolean, var children: MutableList<PickerData>?) {
        override fun toString(): String {
            return value
        }

        /**
         * Clears this node, and its descendants only when this node was selected.
         */
        internal fun eraseSelection() {
            if (selected) {
                selected = false
                children?.forEach { it.eraseSelection() }
            }
        }

        fun updateSelection(selection: String) {
            // Whitespace is stripped, so { "id" : "5" } and {"id":"5"} both match; the quotes mean
            // key 5 matches "id":"5" but not "id":"15".
            selected = selection.replace("\\s".toRegex(), "").contains("\"id\":\"" + key + "\"")
            if (selected) {
                children?.forEach { it.updateSelection(selection) }
            }
        }
    }

    private val disposable = CompositeDisposable()
    /**
     * Root level of the option tree; it is null when the JSON is missing or fails to parse, and
     * then no spinner is shown.
     */
    private var mList: MutableList<PickerData>? = null
    lateinit var container: LinearLayout

    constructor(context: Context, propertyName: String, multilevelCascadingSelect: JSONArray?, required: Boolean) : super(context, propertyName, required) {
        _layout.addView(_label)
        initContainer(context)
        mList = parseItems(multilevelCascadingSelect)
        refreshUI()
    }

    fun refreshUI() {
        // After 100 ms the whole row is rebuilt from scratch, so each call replaces every spinner
        // and its listener.
        container.postDelayed({
            container.removeAllViews()
            val observable = initLayer(mList)
            disposable.add(observable
                    .subscribe { view -> container.addView(view) })
        }, 100)
    }

    private fun initLayer(list: MutableList<PickerData>?): Observable<View> {
        var observable: Observable<View> = Observable.empty()

        if (list != null) {
            // The first-key check stops repeated rebuilds from stacking placeholders; the
            // placeholder starts selected when no real item at this level is.
            if (list.firstOrNull()?.key != dummy) {
                val noValue = MyApplication.getStringByRes(R.string.no_value_text)
                list.add(0, PickerData(dummy, noValue, list.none { it.selected }, null))
            }

            val spinner = Spinner(_context)
            observable = Observable.just(spinner)
            val adapter = ArrayAdapter(_context, android.R.layout.simple_spinner_item, list)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter

            val displayMetrics = DisplayMetrics()
            (_context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

            // Each spinner takes a third of the screen width, and deeper levels scroll
            // horizontally.
            val width = displayMetrics.widthPixels / 3
            spinner.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)

            (spinner.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, CommonUtilities.DptoPxConversion(10))
            // Each selected item is shown without animation, and its children's spinners are
            // merged after this one, so levels appear left to right in depth order.
            list.filter { it.selected }.forEach {
                spinner.setSelection(list.indexOf(it), false)
                observable = observable.mergeWith(initLayer(it.children))
            }

            // register listener
            spinner.postDelayed({
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        LogUtilities.log("ITEM SELECTION CHANGED")

                        // Clears the previously selected branch first, so the child levels of the
                        // old choice disappear on rebuild.
                        list.filter { it.selected }.forEach {
                            it.eraseSelection()
                        }

                        val itemSelected = adapter.getItem(position)
                        itemSelected?.selected = true

                        // The placeholder has no children, so choosing it leaves only the levels
                        // up to this one.
                        refreshUI()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // sometimes you need nothing here
                    }
                }
            }, 200)
        }
        return observable
    }

    private fun initContainer(c: Context) {
        container = LinearLayout(c)
        container.orientation = LinearLayout.HORIZONTAL

        val scroller = HorizontalScrollView(c)
        scroller.isFillViewport = true
        scroller.scrollBarFadeDuration = 0
        scroller.addView(container)
        scroller.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        scroller.setPadding(0, CommonUtilities.DptoPxConversion(10), 0, CommonUtilities.DptoPxConversion(5))

        _layout.addView(scroller)
    }

    /**
     * Each object's id and value become a node, and its "children" array is parsed the same way;
     * an error at any level returns null, so the parent gets no children.
     */
    private fun parseItems(items: JSONArray?): MutableList<PickerData>? {
        if (items == null)
            return null
        try {
            val lstStrings = JSONHelper.convertJSONArrayToList(items)
            val jsonObjects = lstStrings.map { JSONObject(it) }
            val subLevels = jsonObjects.map {
                val id = it.getString("id")
                val value = it.getString("value")
                PickerData(id, value, false, parseItems(it.optJSONArray("children")))
            }
            return subLevels.toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtilities.log(e.message)
        }

        return null
    }

    /**
     * Example: selecting node "1" and then its child "4" gives [{"id":"1"},{"id":"4"}]; with
     * nothing selected the result is [].
     */
    override fun getValue(): String {
        var selected = "" + getSelectedValues(mList)
        selected = selected.trimEnd(',')
        selected = if (selected.isEmpty()) "[]" else "[$selected]"

        return selected
    }

    private fun getSelectedValues(list: MutableList<PickerData>?): String {
        var selected = ""
        list?.forEach {
            if (it.selected && it.key != dummy) {
                selected += "{\"id\":\"" + it.key + "\"},"
                selected += getSelectedValues(it.children)
            }
        }
        return selected
    }

    override fun setValue(value: String?) {
        // Drops the subscriptions from earlier rebuilds before the tree is re-marked.
        disposable.clear()

        if (value != null) {
            selection = value
            // Every root is matched against the raw string; a child is tested only when its parent
            // matched.
            mList?.forEach {
                it.updateSelection(selection)
            }

            refreshUI()
        }
    }
}
