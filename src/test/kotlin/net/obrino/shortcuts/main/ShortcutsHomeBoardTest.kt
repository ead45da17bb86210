package net.obrino.shortcuts.main

import android.app.Application
import android.preference.PreferenceManager
import android.os.Looper
import android.view.LayoutInflater
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.config.DebugPreferencesHelper
import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepository
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType
import net.obrino.shortcuts.LocalJira
import net.obrino.shortcuts.databinding.ItemShortcutBinding
import net.obrino.shortcuts.reply
import net.obrino.shortcuts.main.presentation.ShortcutsViewModel
import net.obrino.shortcuts.main.presentation.list.ShortcutsListItem
import org.robolectric.Shadows.shadowOf
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.isSuccess
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.main.data.ConfigurationRepositoryImpl
import net.obrino.shortcuts.main.data.local.HomeConfigurationLocalSource
import net.obrino.shortcuts.main.data.remote.HomeConfigurationCloudRemoteSource
import net.obrino.shortcuts.main.data.remote.HomeConfigurationServerRemoteSource
import net.obrino.shortcuts.main.data.remote.api.ConfigValueDataDto
import net.obrino.shortcuts.main.data.remote.mapper.ActivityStreamMapper
import net.obrino.shortcuts.main.data.remote.mapper.BoardMapper
import net.obrino.shortcuts.main.data.remote.mapper.CreateIssueMapper
import net.obrino.shortcuts.main.data.remote.mapper.DashboardMapper
import net.obrino.shortcuts.main.data.remote.mapper.FilterMapper
import net.obrino.shortcuts.main.data.remote.mapper.IssueMapper
import net.obrino.shortcuts.main.data.remote.mapper.IssueSearchMapper
import net.obrino.shortcuts.main.data.remote.mapper.ProjectMapper
import net.obrino.shortcuts.main.data.remote.mapper.QrCodeMapper
import net.obrino.shortcuts.main.data.remote.mapper.SdQueueMapper
import net.obrino.shortcuts.main.data.remote.mapper.ShortcutsDataMapper
import net.obrino.shortcuts.main.data.remote.mapper.UrlMapper
import net.obrino.shortcuts.main.data.remote.shortcuts.DashboardDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.data.remote.shortcuts.UrlDto
import net.obrino.shortcuts.main.entity.shortcuts.Dashboard
import net.obrino.shortcuts.main.entity.shortcuts.DashboardData
import net.obrino.shortcuts.main.entity.shortcuts.Url
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Home board's shortcuts (jobs B1, B3 and B4): they live in a user property on the server as
 * deflated, base64 JSON, read and written through ShortcutsInteractor, and a tap on one opens its
 * target or, in edit mode, selects it.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutsHomeBoardTest {

    // The shortcut part of the app's Moshi (RetrofitModule): the "type" label picks the DTO.
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ShortcutDto::class.java, "type")
                .withSubtype(UrlDto::class.java, ShortcutsType.Url.value)
                .withSubtype(DashboardDto::class.java, ShortcutsType.Dashboard.value)
                .withDefaultValue(null)
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()

    private lateinit var jira: LocalJira
    private var stored: String? = null
    private var putQuery: String? = null
    private lateinit var interactor: ShortcutsInteractor
    private lateinit var app: Application

    private inline fun <reified T> unused(): T = answering("", Unit)

    /** A stand-in whose only working method answers [answer]. */
    private inline fun <reified T> answering(name: String, answer: Any): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.name == name) answer else error("${method.name} is not used here") } as T

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        CoreApp.context = app
        jira = LocalJira(app, moshi)
        jira.on("/rest/api/latest/user/properties/fenbenia.home.configuration") { exchange ->
            if (exchange.requestMethod == "PUT") {
                putQuery = exchange.requestURI.query
                stored = exchange.requestBody.readBytes().decodeToString()
                exchange.reply(204, null)
            } else {
                exchange.reply(200, """{"key":"fenbenia.home.configuration","value":$stored}""")
            }
        }

        val avatars = AvatarMapper()
        val mapper = ShortcutsDataMapper(
            ActivityStreamMapper(avatars), CreateIssueMapper(), DashboardMapper(), FilterMapper(avatars),
            IssueMapper(), IssueSearchMapper(), ProjectMapper(avatars), QrCodeMapper(), UrlMapper(),
            BoardMapper(), SdQueueMapper()
        )
        val cacheDir = File(app.cacheDir, "shortcuts-test").apply { mkdirs() }
        val repository = ConfigurationRepositoryImpl(
            HomeConfigurationCloudRemoteSource(jira.network, Dispatchers.Unconfined),
            HomeConfigurationServerRemoteSource(jira.network, Dispatchers.Unconfined),
            HomeConfigurationLocalSource(cacheDir, moshi, Dispatchers.Unconfined, jira.accounts),
            mapper, moshi, jira.accounts
        )
        interactor = ShortcutsInteractor(
            repository, ShortcutsEncryptionManager(), unused<JiraInstanceInfoRepository>(),
            answering<AssetsRepository>("getSchemaObjects", flowOf(Result.success(emptyList<AssetSchema>()))),
            ResourceManager(app)
        )
    }

    @After
    fun tearDown() = jira.stop()

    private val shortcuts = listOf(
        Dashboard(name = "Sprint", dashboard = DashboardData("10100", "Sprint board")),
        Url(name = "Wiki", url = "https://wiki.example.org/start"),
    )

    @Test
    fun savedShortcutsGoToTheUserPropertyAndComeBack() = runBlocking {
        val saved = interactor.postShortcuts(shortcuts)

        assertTrue(saved.toString(), saved.isSuccess)
        assertEquals("username=jane", putQuery)
        val value = moshi.adapter(ConfigValueDataDto::class.java).fromJson(stored!!)!!
        // Stored deflated and base64-encoded, not as plain JSON.
        assertTrue(value.shortcuts.none { it == '{' })

        val loaded = interactor.getShortcuts(forceUpdate = true).toList().last()
        assertEquals(shortcuts, (loaded as Result.Success).data)
    }

    @Test
    fun anUnreadablePropertyGivesAnErrorNotACrash() = runBlocking {
        stored = """{"shortcuts":"not deflated","shortcuts_bytes_count":12}"""

        val loaded = interactor.getShortcuts(forceUpdate = true).toList()

        assertTrue(loaded.last() is Result.Error)
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    private fun tap(item: ShortcutsListItem) {
        val row = ItemShortcutBinding.inflate(LayoutInflater.from(app))
        item.bind(row, 0)
        row.root.performClick()
    }

    @Test
    fun tappingAShortcutOpensItsTargetAndInEditModeSelectsIt() = runBlocking {
        interactor.postShortcuts(shortcuts)
        val model = ShortcutsViewModel(
            interactor, ResourceManager(app), jira.accounts,
            answering<IssueTypeRepository>("getIssueTypes", flowOf(Result.success(emptyList<IssueType>()))),
            unused<AssetsQrCodeScannerInteractor>(),
            DebugPreferencesHelper(PreferenceManager.getDefaultSharedPreferences(app))
        )
        idleUntil { !model.loading.value && model.items.let { runBlocking { it.first() } }.size == 2 }
        val opened = mutableListOf<Destination>()
        GlobalScope.launch(Dispatchers.Unconfined) { model.navigate.toList(opened) }

        tap(model.items.first()[0])
        idleUntil { opened.isNotEmpty() }
        val dashboard = opened.single() as Destination.Activity
        assertEquals("com.fenbenia.dashboards.DashboardsActivity", dashboard.clazz.name)
        assertEquals("10100", dashboard.bundle?.getString("dashboardId"))
        tap(model.items.first()[1])
        idleUntil { opened.size == 2 }
        assertEquals("https://wiki.example.org/start", (opened[1] as Destination.Action).uri.toString())

        model.onEditActionClicked()
        idleUntil { model.isEditModeEnabled.value }
        tap(model.items.first()[1])
        idleUntil { runBlocking { model.selectionData.first() }.count == 1 }
        assertEquals(2, opened.size)
    }
}
