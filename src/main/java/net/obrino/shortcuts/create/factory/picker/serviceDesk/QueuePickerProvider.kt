/*
 * Runs a two-step picker that first chooses a service desk project and then one of that project's
 * queues. Calling getGroups starts two collectors in pickerScope. A chosen project configures the
 * queue provider and advances _step, and queue selections are copied into _rawSelectedItems. The
 * title follows _step, and clear resets both values before the base cleanup.
 */
package net.obrino.shortcuts.create.factory.picker.serviceDesk

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.ServiceDeskItemModel
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.TwoStepsPickerProvider

class QueuePickerProvider @Inject constructor(
    private val serviceDeskProjectPickerProvider: ServiceDeskProjectPickerProvider,
    private val sdQueuePickerProvider: SdQueuePickerProvider
) : TwoStepsPickerProvider<ServiceDeskItemModel, Queue>(
    serviceDeskProjectPickerProvider,
    sdQueuePickerProvider
) {
    /**
     * Any step above 0 shows the queue provider's title, so steps 1 and 2 both show it, while step
     * 0 shows the project title.
     */
    override val title = combine(
        _step,
        serviceDeskProjectPickerProvider.title,
        sdQueuePickerProvider.title
    ) { step, spTitle, sqTitle ->
        if (step > 0) sqTitle else spTitle
    }

    override suspend fun getGroups(): Flow<List<Group>> {
        pickerScope.launch {
            serviceDeskProjectPickerProvider.selectedItems.collect {
                it.first().let { sdProject ->
                    sdQueuePickerProvider.sId = sdProject.id.intvalue ?: 0
                    sdQueuePickerProvider.projectKey = sdProject.key.orEmpty()
                    sdQueuePickerProvider.setTitle(sdProject.name)
                    // move to the queue step, then advance once more after a short pause
                    _step.value = 1
                    delay(300)
                    _step.value = 2
                }

            }
        }

        pickerScope.launch {
            sdQueuePickerProvider.selectedItems.collect {
                // The queue selection becomes this provider's selection.
                _rawSelectedItems.value = it
            }
        }

        return super.getGroups()
    }

    override fun clear() {
        _rawSelectedItems.value = setOf()
        // Step 0 returns the title to the project provider's title.
        _step.value = 0
        super.clear()
    }
}
