/*
 * Shows a refreshable list of notifications. The activity inflates a view binding, sets up a
 * RecyclerView with a NotificationsAdapter, and gives the injected interactor to a lazily created
 * NotificationsViewModel. The view model's liveData replaces the adapter's rows, and its
 * showRefresh drives the swipe spinner. Both pull-to-refresh and the initial load go through
 * refreshItems.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.NotificaionInteractor
import net.obrino.jiraconnectandroid.jiraconnect.databinding.ActivityNotificationBinding

class NotificationActivity : MasterActivity() {

    /**
     * Read in onCreate, so it must be injected before then; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationInteractor: NotificaionInteractor
    private var binding: ActivityNotificationBinding? = null
    /**
     * Created on first access, so it is bound to the activity only once onCreate touches it.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(NotificationsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initActionBar(supportActionBar,
            MyApplication.getStringByRes(R.string.notifications))

        binding?.apply {

            list.layoutManager = LinearLayoutManager(this@NotificationActivity, LinearLayoutManager.VERTICAL, false)
            list.adapter = NotificationsAdapter()
            list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))

            swipe.setOnRefreshListener {
                viewModel.refreshItems()
            }

            // observe when data is finished downloading
            viewModel.interactor = notificationInteractor
            viewModel.liveData.observe(this@NotificationActivity, Observer {
                (list.adapter as NotificationsAdapter).apply {
                    // Replaces the whole list rather than merging, so notifyDataSetChanged redraws
                    // every row.
                    data = it
                    notifyDataSetChanged()
                }
            })
            // observe when refresh download should be showing
            viewModel.showRefresh.observe(this@NotificationActivity, Observer { isRefreshing ->
                swipe.isRefreshing = isRefreshing ?: false
            })
            viewModel.refreshItems()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up/home arrow closes this screen; returning true marks the event handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
