/*
 * Loads the queues of one service desk and turns each into a clickable list item that opens that
 * queue's issues in the issue search screen. initData sets the desk key and id. Each new value
 * restarts the repository request and cancels the one in flight. Errors go to handleError and the
 * log and are shown as an empty list. Factory builds the view model from an injected repository.
 */
package net.obrino.jiraconnectandroid.jiraconnect.serviceDesk

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.list.ServiceDeskQueueListItem

class ServiceDeskViewModel(
    private val serviceDeskRepository:ServiceDeskRepository
) : BaseViewModel() {

    /**
     * Holds the current desk key and id that the queue flow reacts to.
     */
    private val _config = MutableStateFlow(Config())

    private data class Config(
        val key:String = "",
        val id:Int = -1
    )

    private val queues : Flow<List<Queue>> = _config.transformLatest { c ->
        emitAll(serviceDeskRepository.getServiceDeskQueues(c.id, c.key))
    }.map { result ->
        when(result) {
            is Result.Error -> {
                // An error still yields a list, so the items flow keeps emitting rather than
                // failing.
                handleError(result)
                LogUtilities.logException("error getting sd queues with key=${_config.value.key}, id=${_config.value.id}", result.error)
                emptyList()
            }
            is Result.Success -> result.data
        }
    }

    val items : Flow<List<ServiceDeskQueueListItem>> = queues.map { list ->
        list.map {
            // Clicking a queue opens its issues in the issue search screen
            ServiceDeskQueueListItem(it) {
                // A count of 5 with name "Open" gives the filter name "Open(5)". A null count
                // gives just "Open".
                val issueCount = it.issueCount?.let { "($it)" } ?: ""
                val filter = IssueFilter(jql = it.jql, name = "${it.name}$issueCount")
                val dest = Destination.Activity(IssueSearchActivity::class.java, bundleOf(Pair("issueFilter",filter),Pair("minimizedStateKey",true),Pair("hiddenStateKey",true),Pair("additionalFieldsKey",it.fields)))
                navigateTo(dest)
            }
        }
    }

    fun initData(key:String?, id:Int?) {
        LogUtilities.log("ServiceDeskViewModel initData key=$key, sdId=$id")
        // A null key becomes "" and a null id becomes -1. StateFlow ignores an equal Config, so
        // calling again with the same values starts no new request.
        _config.value = Config(key =key?:"", id =id?:-1)
    }

    data class IssueSearchData(val filter: IssueFilter, val minimized:Boolean, val hidden:Boolean, val fields:List<String>)

    class Factory @Inject constructor(
        private val serviceDeskRepository:ServiceDeskRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class makes require throw IllegalArgumentException.
            require( modelClass == ServiceDeskViewModel::class.java )
            @Suppress("UNCHECKED_CAST")
            return ServiceDeskViewModel(
                serviceDeskRepository
            ) as T
        }

    }

}
