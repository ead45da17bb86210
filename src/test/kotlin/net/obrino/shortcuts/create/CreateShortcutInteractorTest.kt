package net.obrino.shortcuts.create

import android.app.Application
import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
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
import net.obrino.shortcuts.main.entity.shortcuts.Dashboard
import net.obrino.shortcuts.main.entity.shortcuts.QrCode
import net.obrino.shortcuts.main.entity.shortcuts.ServiceDeskQueue
import net.obrino.shortcuts.main.entity.shortcuts.Url
import net.obrino.shortcuts.main.entity.shortcuts.toFilterData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Creating a shortcut (job B2): what each kind asks the user for, and the shortcut made from the
 * answer that comes back from a picker or dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateShortcutInteractorTest {

    private lateinit var interactor: CreateShortcutInteractor

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.context = app
        val res = ResourceManager(app)
        interactor = CreateShortcutInteractor(
            CreateShortcutFactory(
                QrCodeShortcutFactory(res), ExternalUrlShortcutFactory(), ProjectShortcutFactory(),
                BoardShortcutFactory(), CreateIssueShortcutFactory(res), IssueShortcutFactory(),
                FiltersShortcutFactory(), SearchShortcutFactory(res), DashboardsShortcutFactory(),
                SdQueueShortcutFactory(), ActivityStreamShortcutFactory(res)
            )
        )
    }

    private fun requestFor(kind: SupportedShortcut): RequestData = runBlocking {
        var asked: RequestData? = null
        interactor.handleShortcutCreation(kind) { asked = it }
        asked!!
    }

    @Test
    fun pickedDashboardBecomesADashboardShortcut() = runBlocking {
        assertEquals(RequestData.Dashboard, requestFor(SupportedShortcut.Dashboard))

        val answer = interactor.getShortcutDataResult(
            RequestData.Dashboard.name, DashboardData("10100", "Sprint board", false, true)
        )
        val shortcut = interactor.onDataReceived(SupportedShortcut.Dashboard, answer) as Dashboard

        assertEquals("Sprint board", shortcut.name)
        assertEquals("10100", shortcut.dashboard.id)
    }

    @Test
    fun pickedQueueOpensItsJql() = runBlocking {
        val queue = Queue(listOf("summary"), "7", "Waiting for support", 3, "project = SD AND status = Open")
        val answer = interactor.getShortcutDataResult(RequestData.SdQueue.name, queue)

        val shortcut = interactor.onDataReceived(SupportedShortcut.ServiceDeskQueue, answer) as ServiceDeskQueue

        assertEquals("Waiting for support", shortcut.name)
        assertEquals("project = SD AND status = Open", (shortcut.toFilterData() as IssueFilter).jql)
    }

    @Test
    fun urlAndQrCodeShortcuts() = runBlocking {
        assertEquals(RequestData.NameAndUrl, requestFor(SupportedShortcut.ExternalUrl))
        val url = interactor.onDataReceived(
            SupportedShortcut.ExternalUrl, ShortcutData.NameAndUrl("Wiki", "https://wiki.example.org")
        ) as Url
        assertEquals("https://wiki.example.org", url.url)

        assertEquals(RequestData.NONE, requestFor(SupportedShortcut.QrCode))
        assertTrue(interactor.onDataReceived(SupportedShortcut.QrCode, ShortcutData.Empty) is QrCode)
    }

    @Test
    fun answerUnderAnUnknownKeyIsEmpty() {
        assertEquals(ShortcutData.Empty, interactor.getShortcutDataResult("Name", "x"))
    }
}
