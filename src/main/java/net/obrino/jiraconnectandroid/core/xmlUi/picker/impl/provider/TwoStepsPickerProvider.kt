/*
 * Combines two providers into one picker source that switches on an integer step. Step 0 delegates
 * to the first provider, step 1 yields no items and ignores queries and updates, and step 2
 * delegates to the second provider. Any other step value throws IllegalArgumentException. Callers
 * move between steps by writing _step, and clear resets both providers and returns to step 0.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

import com.xwray.groupie.Group
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem

@OptIn(ExperimentalCoroutinesApi::class)
abstract class TwoStepsPickerProvider<T : Any, K : Any>(
    private val firstProvider: Provider<T>,
    private val secondProvider: Provider<K>,
) : Provider<Any>() {

    /**
     * Public and mutable, with only 0, 1 and 2 accepted, since the delegating methods throw for
     * any other value.
     */
    val _step = MutableStateFlow(0)

    /**
     * Reads the step once at call time, so a flow returned at step 0 keeps emitting first-provider
     * items even after the step changes.
     */
    override suspend fun getItemsFlow(): Flow<List<Any>> {
        return when (_step.value) {
            0 -> firstProvider.getItemsFlow()
            1 -> flowOf(emptyList())
            2 -> secondProvider.getItemsFlow()
            else -> throw IllegalArgumentException("Two speps items provider failure, no step ${_step.value} is supported")
        }
    }

    /**
     * flatMapLatest re-subscribes on every _step emission and cancels the previous inner flow; for
     * example, setting step 2 switches collectors to secondProvider.getGroups().
     */
    override suspend fun getGroups() = _step.flatMapLatest { step ->
        when (step) {
            0 -> firstProvider.getGroups()
            1 -> flowOf(emptyList())
            2 -> secondProvider.getGroups()
            else -> throw IllegalArgumentException("Two speps items provider failure, no step $step is supported")
        }
    }

    override suspend fun changeQuery(it: String) {
        when (_step.value) {
            0 -> firstProvider.changeQuery(it)
            1 -> {}
            2 -> secondProvider.changeQuery(it)
            else -> throw IllegalArgumentException("Two speps items provider failure, no step ${_step.value} is supported")
        }
    }

    override suspend fun update(force: Boolean) {
        when (_step.value) {
            0 -> firstProvider.update(force)
            1 -> {}
            2 -> secondProvider.update(force)
            else -> throw IllegalArgumentException("Two speps items provider failure, no step ${_step.value} is supported")
        }
    }

    /**
     * Clears the base state and both delegates before resetting to step 0, so getGroups collectors
     * switch back to the first provider.
     */
    override fun clear() {
        super.clear()
        firstProvider.clear()
        secondProvider.clear()
        _step.value = 0
    }

    override suspend fun convertToGroup(item: Any, selected: Boolean): Group {
        return PickerListItem("", "")
    }

    override fun isItemValid(query: String, it: Any): Boolean {
        return true
    }
}
