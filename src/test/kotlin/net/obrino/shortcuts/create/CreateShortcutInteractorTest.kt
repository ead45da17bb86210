/*
 * Builds the interactor with its real factory set on a Robolectric application that is a plain
 * Application, then checks it at its two public steps. The first test turns a picked queue into an
 * answer with getShortcutDataResult, passes that answer to onDataReceived, and reads back the
 * queue's name and JQL from the shortcut it gets. The second test checks the answer for a key no
 * picker uses. Each test gets a new interactor from setUp, so no state carries over between them.
 */
package net.obrino.shortcuts.create

import android.app.Application
import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.create.CreateShortcutInteractor.SupportedShortcut
import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.create.factory.ActivityStreamShortcutFactory
import net.obrino.shortcuts.create.factory.BoardShortcutFactory
import net.obrino.shortcuts.create.factory.CreateIssueShortcutFactory
import net.obrino.shortcuts.create.factory.CreateShortcutFactory
import net.obrino.shortcuts.create.factory.DashboardsShortcutFactory
import net.obrino.shortcuts.create.factory.ExternalUrlShortcutFactory
import net.obrino.shortcuts.create.factory.FiltersShortcutFactory
import net.obrino.shortcuts.create.factory.IssueShortcutFactory
import net.obrino.shortcuts.create.factory.ProjectShortcutFactory
import net.obrino.shortcuts.create.factory.QrCodeShortcutFactory
import net.obrino.shortcuts.create.factory.SdQueueShortcutFactory
import net.obrino.shortcuts.create.factory.SearchShortcutFactory
import net.obrino.shortcuts.main.entity.shortcuts.ServiceDeskQueue
import net.obrino.shortcuts.main.entity.shortcuts.toFilterData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Creating a shortcut (job B2), the rules under the screens: a queue's shortcut opens the queue's JQL, and an
 * answer under a key no picker uses is empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateShortcutInteractorTest {

    private lateinit var interactor: CreateShortcutInteractor

    @Before
    fun setUp() {
        // Robolectric gives each test a new Application; setting the static CoreApp.context here,
        // in @Before, keeps it from holding an earlier test's app.
        val app = RuntimeEnvironment.getApplication()
        CoreApp.context = app
        val res = ResourceManager(app)
        // These are the eleven factories in the order the CreateShortcutFactory constructor takes
        // them; four of them take the ResourceManager.
        interactor = CreateShortcutInteractor(
            CreateShortcutFactory(
                QrCodeShortcutFactory(res), ExternalUrlShortcutFactory(), ProjectShortcutFactory(),
                BoardShortcutFactory(), CreateIssueShortcutFactory(res), IssueShortcutFactory(),
                FiltersShortcutFactory(), SearchShortcutFactory(res), DashboardsShortcutFactory(),
                SdQueueShortcutFactory(), ActivityStreamShortcutFactory(res)
            )
        )
    }

    @Test
    fun pickedQueueOpensItsJql() = runBlocking {
        // Of the queue's values, the test reads back only the name "Waiting for support" and the
        // JQL string.
        val queue = Queue(listOf("summary"), "7", "Waiting for support", 3, "project = SD AND status = Open")
        // The key is the enum constant's name, here "SdQueue", which the interactor matches to
        // pick how the queue becomes an answer.
        val answer = interactor.getShortcutDataResult(RequestData.SdQueue.name, queue)

        // If onDataReceived builds another kind of shortcut, the cast throws ClassCastException
        // and the test fails there, before any assertion.
        val shortcut = interactor.onDataReceived(SupportedShortcut.ServiceDeskQueue, answer) as ServiceDeskQueue

        assertEquals("Waiting for support", shortcut.name)
        // The JQL must come through unchanged from the queue to the filter that the shortcut
        // opens.
        assertEquals("project = SD AND status = Open", (shortcut.toFilterData() as IssueFilter).jql)
    }

    @Test
    fun answerUnderAnUnknownKeyIsEmpty() {
        // The test rests on no RequestData constant being named "Name"; a key like that must give
        // ShortcutData.Empty, not an error.
        assertEquals(ShortcutData.Empty, interactor.getShortcutDataResult("Name", "x"))
    }
}
