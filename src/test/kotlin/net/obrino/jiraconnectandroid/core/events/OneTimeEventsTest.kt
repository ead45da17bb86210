/*
 * Drives Event, EventObserver and SingleLiveEvent through MutableLiveData with owners that are
 * always resumed, recording what each observer receives. The recordings show that a value is
 * handed out once rather than replayed.
 */
package net.obrino.jiraconnectandroid.core.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The agile board and the pickers show a dialog or a board once per event, also when a screen is
 * observed again after it was rebuilt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OneTimeEventsTest {

    /**
     * A LifecycleOwner that is RESUMED from the start, so observe delivers at once; createUnsafe
     * skips the main-thread checks of a normal registry.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eventReachesOneObserverOnceEvenWithNullContent() {
        val boards = MutableLiveData<Event<String?>>()
        val seen = mutableListOf<String?>()
        boards.value = Event(null)

        // The first observer takes the pending event even though its content is null. The second
        // observer gets nothing because the event is already consumed.
        boards.observe(Owner(), EventObserver { seen.add(it) })
        boards.observe(Owner(), EventObserver { seen.add("again: $it") })

        assertEquals(listOf<String?>(null), seen)
        // The looper is idled so a value posted to the main thread is delivered before the check.
        // Only one observer records board 2.
        boards.postEvent("board 2")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf(null, "board 2"), seen)
    }

    @Test
    fun singleLiveEventIsNotRepeatedToALaterObserver() {
        val progress = SingleLiveEvent<Boolean>()
        val first = mutableListOf<Boolean>()
        val later = mutableListOf<Boolean>()

        progress.observe(Owner()) { first.add(it) }
        progress.value = true
        // A plain LiveData would replay true to this later observer, but here the list stays
        // empty.
        progress.observe(Owner()) { later.add(it) }

        assertEquals(listOf(true), first)
        assertEquals(emptyList<Boolean>(), later)
    }
}
