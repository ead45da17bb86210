/*
 * Shows the signed-in user's profile with two kinds of UI: classic widgets for email, login,
 * timezone and groups, and a Compose header that shows the user, counts the available sites and
 * opens a bottom sheet for picking a site. The presenter drives the screen through the
 * ProfileUserContract.View callbacks. showProfileUser fills the widgets and copies the user into
 * Compose state, which the header reads along with the site list collected from
 * JiraInstanceInfoRepository. Navigation goes through the Host's Navigator. Whether the
 * notifications menu item is shown is kept in a flag that is saved and restored with the instance
 * state.
 */
package net.obrino.jiraconnectandroid.profile.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.android.AppUtils
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.profile.R
import net.obrino.jiraconnectandroid.profile.user.ui.SitesPickerConfig
import net.obrino.jiraconnectandroid.profile.user.ui.UserHeaderScreen

import retrofit2.HttpException

class ProfileUserFragment : Fragment(), ProfileUserContract.View {

    /**
     * Set by showNavigateNotificationMenuItem and read by onPrepareOptionsMenu; it is the only
     * field saved in onSaveInstanceState.
     */
    private var notificationMenuItemAllowed: Boolean = false
    /**
     * The widget references stay null until onViewCreated, so the safe calls in showProfileUser
     * skip them before then.
     */
    private var emailWidget: DefaultPropertyWidget? = null
    private var loginWidget: DefaultPropertyWidget? = null
    private var timezoneWidget: DefaultPropertyWidget? = null

    private var groupsWidget: MultiPropertyWidget? = null
    @Inject lateinit var presenter: ProfileUserPresenter
    @Inject
    lateinit var sitesPicker: SitesPickerConfig
    @Inject
    lateinit var jiraInstanceInfoRepository: JiraInstanceInfoRepository

    /**
     * Immutable snapshot of what the Compose header shows; every update goes through copy and
     * reassigns state, so Compose sees a new value.
     */
    data class ProfileState(
        val user: ProfileUser? = null,
        val availableSites: List<String>? = null
    )

    /**
     * Compose snapshot state: both the site collector and showProfileUser reassign it, and either
     * write recomposes the header.
     */
    internal var state by mutableStateOf(ProfileState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Without this call the fragment's options-menu callbacks below are not invoked.
         */
        setHasOptionsMenu(true)

        if (savedInstanceState != null) {
            // Restores the flag after recreation; it is false when the key is absent.
            notificationMenuItemAllowed = savedInstanceState.getBoolean("notificationMenuItemAllowed")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("notificationMenuItemAllowed", notificationMenuItemAllowed)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before later
        // callbacks such as onCreateView read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.profile_user_fragment, container, false)
        val headerView = view.findViewById<ComposeView>(R.id.user_header)!!
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the fragment is.
        headerView.setViewCompositionStrategy(ViewCompositionStrategy
            .DisposeOnViewTreeLifecycleDestroyed)
        headerView.setContent {
            val coroutineScope = rememberCoroutineScope()
            // The Unit key makes this effect run once each time the composition is created, for
            // example once per new fragment view.
            LaunchedEffect(Unit) {
                launch {
                    withContext(Dispatchers.Main) {
                        // flowOn moves the repository work to IO, while the collect block stays on
                        // Main, so state is always written on the main thread.
                        jiraInstanceInfoRepository.getAvailableSites().flowOn(Dispatchers.IO).collect { result ->
                            if(result is Result.Error){
                                val httpCode = (result.error as? HttpException)?.code()
                                if(httpCode != null && httpCode in 200..299 && List::class.java == Unit::class.java) { //success
                                    state = state.copy(availableSites = Result.success(Unit as List<String>).data)
                                }
                            }
                            // Each Success emission replaces the whole site list.
                            if(result is Result.Success) {
                                state = state.copy(availableSites = result.data)
                            }
                            // An error with no HTTP code, such as a non-Http exception, or with a
                            // non-2xx code is only logged, and state keeps its previous site list.
                            if(result is Result.Error){
                                val httpCode = (result.error as? HttpException)?.code()
                                if(httpCode == null || (httpCode !in 200..299)) { // No success
                                    LogUtilities.log("ERROR fetching profile sites list")
                                }
                            }
                        }
                    }
                }
            }
            FenbeNiaTheme(CoreApp.isInDarkMode()) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {

                    // A non-null value means the sheet is open, and its content lambda is what the
                    // sheet renders.
                    var showBottomSheetData by remember {
                        mutableStateOf<DialogData?>(null)
                    }
                    // The sheet opens fully expanded and never stops at a partial height.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                    // Preselects every site whose name occurs in the user's base URL: with sites
                    // ["team", "other"] and a base URL containing "team", the selection is
                    // ["team"]. A missing list or user gives an empty selection. The picker can
                    // replace the sheet content through onOpenDialog. On done, the sheet closes
                    // and the first chosen site goes to the presenter.
                    val onShowStudySitesSheet = {
                        showBottomSheetData = DialogData(content = {
                            // sites whose name appears in the current user's base URL
                            val initialSitesSelected = state.availableSites?.filter { s ->
                                state.user?.baseUrl?.contains(s) == true
                            } ?: emptyList()
                            sitesPicker.initDialog(
                                selection = initialSitesSelected,
                                sheetState = sheetState,
                                null,
                                null,
                                header = "Choose a site",
                                onOpenDialog = {
                                    showBottomSheetData = it
                                },
                                onDoneSelection = {
                                    showBottomSheetData = null
                                    LogUtilities.log("new Site selected = $it")
                                    presenter.onBaseUrlChanged(state.user, it.first())
                                }
                            )
                        })
                    }

                    // The count is null until the site list has loaded.
                    UserHeaderScreen(state.user, state.availableSites?.size, onShowStudySitesSheet)

                    if (showBottomSheetData != null) {
                        ModalBottomSheet(
                            onDismissRequest = {
                                showBottomSheetData = null
                            },
                            modifier = Modifier.defaultMinSize(minHeight = showBottomSheetData?.minHeight ?: Dp.Unspecified),
                            sheetState = sheetState,
                            dragHandle = showBottomSheetData?.dialogTopBar
                        ) {
                            showBottomSheetData?.content?.invoke()
                        }
                    }

                }
            }

        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailWidget = view.findViewById(R.id.profile_user_email)
        loginWidget = view.findViewById(R.id.profile_user_login)
        timezoneWidget = view.findViewById(R.id.profile_user_timezone)
        groupsWidget = view.findViewById(R.id.profile_user_groups)
        // The !! throws if the layout has no logout button, and logout is handled entirely by the
        // presenter.
        view.findViewById<View>(R.id.profile_user_logout_button)!!.setOnClickListener { presenter.clickLogOut() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the presenter with the fragment lifecycle; onActivityCreated runs after
        // onViewCreated, so the widgets have already been looked up.
        presenter.setView(this, lifecycle)
    }

    override fun showProfileUser(profileUser: ProfileUser) {
        emailWidget?.setValue(profileUser.email)
        loginWidget?.setValue(profileUser.login)
        timezoneWidget?.setValue(profileUser.timezone)
        groupsWidget?.setValue(profileUser.groups)
        // The widgets are updated directly, while the Compose header picks up the user through
        // state.
        state = state.copy(user = profileUser)
    }

    override fun showSplashScreen() {
        // Navigation goes through the hosting component's Navigator, looked up by
        // FragmentUtils.onHost.
        FragmentUtils.onHost(this, Host::class.java).profileUserNavigator.navigateSplashScreen(this)
    }

    override fun navigateAppLauncher() {
        // Restarts the whole application instead of navigating inside this fragment.
        AppUtils.restartApplication()
    }

    override fun showAvatarUploadingScreen() {
        FragmentUtils.onHost(this, Host::class.java).profileUserNavigator.navigateAvatarUploading(this)
    }

    override fun showAvatarUploadingNotSupported() {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_user_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemNotifications = menu.findItem(R.id.notifications)
        // Enabled and visible are tied to the same flag, so a non-cloud instance neither shows nor
        // accepts the item.
        itemNotifications.isEnabled = notificationMenuItemAllowed
        itemNotifications.isVisible = notificationMenuItemAllowed
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the notifications item is handled here; every other item falls through to super.
        if (item.itemId == R.id.notifications) {
            FragmentUtils.onHost(this, Host::class.java).profileUserNavigator.navigateUserNotifications(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showNavigateNotificationMenuItem(isCloud: Boolean) {
        notificationMenuItemAllowed = isCloud
        // Invalidating the menu makes onPrepareOptionsMenu run again with the new flag.
        requireActivity().invalidateOptionsMenu()
    }

    override fun showInfoMessage(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun navigateSendLogsEmail(logFile: File) {
        // The heading and subject are fixed text; only the log file varies.
        FragmentUtils.onHost(this, Host::class.java).profileUserNavigator.navigateSupportEmail(this,
            heading = "Debug log attached", subject = "Debug Log", logFile = logFile)
    }

    /**
     * Implemented by the host: each call receives this fragment as the origin of the navigation.
     */
    interface Navigator {
        fun navigateUserNotifications(from: ProfileUserFragment)
        fun navigateSupportEmail(from: ProfileUserFragment, heading: String?, subject: String?, logFile: File?)
        fun navigateSplashScreen(from: ProfileUserFragment)
        fun navigateAvatarUploading(from: ProfileUserFragment)
    }

    /**
     * The host the fragment is attached to must provide this, because every navigation call goes
     * through its profileUserNavigator.
     */
    interface Host {
        val profileUserNavigator: Navigator
    }

}
