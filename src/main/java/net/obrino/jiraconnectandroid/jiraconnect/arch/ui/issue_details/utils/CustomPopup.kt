/*
 * Builds a popup window with a transparent background whose content is a vertical, divided list of
 * icon-and-text rows. The constructor inflates the layout and fills a SimpleIconTextAdapter with
 * two fixed items, ids 0 and 1. It then wires the adapter's listener so that tapping a row pushes
 * that row's id into subject. Callers subscribe to subject to learn which row was chosen, and can
 * relabel a row by id through setItemString.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.R

class CustomPopup(context: Context) : PopupWindow(context) {

    /**
     * Assigned in setupViews, which init calls, so it is set once the constructor returns.
     */
    lateinit var root: View
    /**
     * A PublishSubject only delivers ids tapped after a subscription exists, so a later subscriber
     * never sees earlier taps.
     */
    val subject = PublishSubject.create<Int>()
    var adapter: SimpleIconTextAdapter? = null

    init {
        //make the background color transparent
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupViews(context)
    }

    /**
     * Every item whose id matches gets the new label, and an unknown id changes nothing.
     */
    fun setItemString(id: Int, value: String) {
        adapter?.list?.filter { it.id == id }?.forEach { it.itemText = value }
    }

    @SuppressLint("InflateParams")
    private fun setupViews(context: Context) {
        // Inflated with no parent because the popup has none yet, which is why the lint warning is
        // suppressed.
        root = LayoutInflater.from(context).inflate(R.layout.layout_popup_widget, null, false)

        val list: RecyclerView = root.findViewById<RecyclerView>(R.id.list)!!
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = SimpleIconTextAdapter(initItems())
        list.adapter = adapter
        // Set after the adapter is attached but before rows are bound during layout, so each bound
        // row gets this handler.
        adapter?.onClickListener = object : OnItemSelectedListener {
            override fun onItemSelected(selectedItem: Item) {
                subject.onNext(selectedItem.id)
            }
        }
        contentView = root
    }

    private fun initItems(): MutableList<Item> {
        val retVal = mutableListOf<Item>()

        // Both items carry an icon resource, so both rows show a tinted icon.
        retVal.add(Item(MyApplication.getStringByRes(R.string.add_attachment), 0, R.drawable.ic_action_clip))
        retVal.add(Item(MyApplication.getStringByRes(R.string.add_attachment), 1, R.drawable.ic_lock_outline))

        return retVal
    }
}
