/*
 * Shows a full-screen list dialog whose items, refresh state and final selection all come from a
 * PickerViewModel shared with the hosting activity, so the fragment only forwards user input and
 * renders what the view model publishes. onAttach gets that view model, works out the title and
 * dismisses once a done event carries a list. onCreateView then wires search, the done and back
 * actions, swipe refresh and the adapter, and finally requests items for the current query. The
 * view model must already be prepared when the fragment attaches, or the dialog dismisses itself
 * at once.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.PickerLayoutBinding
import net.obrino.jiraconnectandroid.core.events.Event
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class PickerFragment : DialogFragment() {
    /**
     * Last query sent to the view model; each search change is compared against it, so identical
     * text never triggers a second request.
     */
    private var mQuery: String = ""
    private lateinit var mTitle: String
    private lateinit var viewModel: PickerViewModel
    private var binding: PickerLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_DarkActionBar)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.run {
            // Fetched with the activity as scope, so this fragment shares one instance with
            // anything else in the same activity that asks for PickerViewModel.
            viewModel = ViewModelProviders.of(this).get(PickerViewModel::class.java)
            if (!viewModel.prepared) {
                dismissAllowingStateLoss()
            }
            // A title resource id wins over the plain title string; with neither set the toolbar
            // title is empty.
            mTitle = if (viewModel.toolbarTitleRes == null) viewModel.toolbarTitle ?: "" else getString(viewModel.toolbarTitleRes!!)
            viewModel.doneLiveEvent.observe(this@PickerFragment, Observer { listEvent: Event<List<IPickable>>? ->
                listEvent?.run {
                    // Only a non-null list closes the dialog, and the view model is cleared before
                    // dismissing.
                    peekContent()?.run {
                        LogUtilities.log("PICKER ${mTitle} DONE with ${this.size} items, $this")
                        viewModel.clear()
                        dismiss()
                    }
                }
            })
        }
    }

    /**
     * True only while a dialog exists and is currently displayed; false before the dialog is
     * created.
     */
    val isShowing: Boolean get() {
        if (dialog != null && dialog?.isShowing() == true) {
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PickerLayoutBinding.inflate(inflater).apply {
            toolbar.setTitle(mTitle)
            this.toolbar.setNavigationOnClickListener {
                // Back navigation clears the view model and closes without calling done().
                viewModel.clear()
                this@PickerFragment.dismiss()
            }
            this.toolbar.inflateMenu(R.menu.menu_picker)
            val actionView = this.toolbar.menu.findItem(R.id.search).actionView
            val searchView = actionView as SearchView
            // When the view model has a preset filter, free-text search is hidden.
            searchView.visibility = if (viewModel.filter != null) View.GONE else View.VISIBLE
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    if (mQuery != newText) {
                        mQuery = newText
                        viewModel.requestItems(mQuery)
                    }
                    return false
                }
            }
            )
            this.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.picker_done -> {
                        viewModel.done()
                    }
                }
                true
            }
            // Observed with the fragment as lifecycle owner, so the spinner tracks the view
            // model's loading flag.
            viewModel.refreshLiveData.observe(this@PickerFragment, Observer {
                swipe.isRefreshing = it
            })
            viewModel.requestItems(mQuery)

            swipe.setColorSchemeResources(R.color.accent, R.color.colorPrimary, R.color.accent)
            swipe.postDelayed({// attach the refresh listener after a short delay
                swipe.setOnRefreshListener {
                    viewModel.requestItems(mQuery)
                }
            }, 100)

            val adapter = PickerAdapter().apply {
                onSelectionChanged {
                    // Each selection change from the list is passed straight to the view model,
                    // which holds the selection state.
                    viewModel.onSelectionChanged(it)
                }
            }
            viewModel.itemsLiveData.observe(this@PickerFragment, Observer<List<IPickable>?> { items ->
                adapter.setItems(items)
            })

            pickerList.setLayoutManager(LinearLayoutManager(pickerList.context, LinearLayoutManager.VERTICAL, false))
            pickerList.setAdapter(adapter)
        }
        return binding?.root
    }
}
