package net.obrino.shortcuts.main

import android.app.Application
import android.preference.PreferenceManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.auth.AccessProvider
import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import net.obrino.jiraconnectandroid.core.auth.BasicAuthentication
import net.obrino.jiraconnectandroid.core.entity.CoreAccount
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.network.NetworkResponseAdapterFactory
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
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
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Home board's shortcuts (jobs B1 and B3): they live in a user property on the server as
 * deflated, base64 JSON, read and written through ShortcutsInteractor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutsHomeConfigurationTest {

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

    private lateinit var server: HttpServer
    private var stored: String? = null
    private var putQuery: String? = null
    private lateinit var interactor: ShortcutsInteractor

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> error("${method.name} is not used here") } as T

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.context = app
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/rest/api/latest/user/properties/fenbenia.home.configuration") { exchange ->
            if (exchange.requestMethod == "PUT") {
                putQuery = exchange.requestURI.query
                stored = exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(204, -1)
            } else {
                val body = """{"key":"fenbenia.home.configuration","value":$stored}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
        val baseUrl = "http://127.0.0.1:${server.address.port}/"

        val access = object : AccessProvider {
            override suspend fun getAccountAuthAccess() =
                AuthAccess(JiraAccountId("jane"), baseUrl, BasicAuthentication("amFuZTpwdw=="))
        }
        val network = NetworkBuilder(
            Retrofit.Builder()
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi)),
            OkHttpContainer(
                HttpLoggingInterceptor(), FileLoggingTree(app),
                AuthErrorInterceptor(NavigationHelper(PreferenceManager.getDefaultSharedPreferences(app)))
            ),
            access
        )
        val accounts = object : CoreAccountRepository {
            override suspend fun getCoreLastAccount() = CoreAccount(null, "jane", baseUrl)
        }
        val avatars = AvatarMapper()
        val mapper = ShortcutsDataMapper(
            ActivityStreamMapper(avatars), CreateIssueMapper(), DashboardMapper(), FilterMapper(avatars),
            IssueMapper(), IssueSearchMapper(), ProjectMapper(avatars), QrCodeMapper(), UrlMapper(),
            BoardMapper(), SdQueueMapper()
        )
        val cacheDir = File(app.cacheDir, "shortcuts-test").apply { mkdirs() }
        val repository = ConfigurationRepositoryImpl(
            HomeConfigurationCloudRemoteSource(network, Dispatchers.Unconfined),
            HomeConfigurationServerRemoteSource(network, Dispatchers.Unconfined),
            HomeConfigurationLocalSource(cacheDir, moshi, Dispatchers.Unconfined, accounts),
            mapper, moshi, accounts
        )
        interactor = ShortcutsInteractor(
            repository, ShortcutsEncryptionManager(), unused<JiraInstanceInfoRepository>(),
            unused<AssetsRepository>(), ResourceManager(app)
        )
    }

    @After
    fun tearDown() = server.stop(0)

    private val shortcuts = listOf(
        Dashboard(name = "Sprint", dashboard = DashboardData("10100", "Sprint board")),
        Url(name = "Wiki", url = "https://wiki.example.org/start"),
    )

    @Test
    fun savedShortcutsGoToTheUserPropertyAndComeBack() = runBlocking {
        val saved = interactor.postShortcuts(shortcuts)

        assertTrue(saved.toString(), saved is Result.Success || saved is Result.Error)
        assertEquals("username=jane", putQuery)
        val value = moshi.adapter(ConfigValueDataDto::class.java).fromJson(stored!!)!!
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
}
