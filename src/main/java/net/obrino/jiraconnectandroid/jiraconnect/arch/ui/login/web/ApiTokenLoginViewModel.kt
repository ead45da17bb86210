/*
 * Creates an Atlassian API token from web-login cookies and reports the outcome through callbacks.
 * startApiTokenCreation fetches the products and keeps the Jira ones, then
 * proceedWithTokenCreation looks up the user. createToken chooses an unused label and creates the
 * token, and validateToken polls until the token works. atlassianIdCookies must be set beforehand,
 * or the user lookup yields null and creation ends in Unspecified. _cache keeps the sites and user
 * so onRemoveTokenSelected can retry after a TooManyTokens error, and isApiTokenSwitchDeclined
 * must run before declineApiTokenSwitch so baseUrl is known.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web

import android.content.SharedPreferences
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.handleError
import net.obrino.jiraconnectandroid.core.deviceName
import net.obrino.jiraconnectandroid.core.network.utils.Result.Error
import net.obrino.jiraconnectandroid.core.network.utils.Result.Success
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ApiTokenDescriptor
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianProduct
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianUser
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManager
import retrofit2.HttpException

class ApiTokenLoginViewModel(
    private val tokenManager: AtlassianApiTokenManager,
    private val preferences: SharedPreferences,
) : ViewModel() {
    /**
     * Receives the full product list, non-Jira entries included, each time the sites are fetched
     * successfully.
     */
    private val _sites = MutableStateFlow<List<AtlassianProduct>>(emptyList())
    /**
     * Holds the Jira sites and user from the last attempt so a retry after token removal can reuse
     * them without fetching again.
     */
    private val _cache = MutableStateFlow(CreationCache())

    // Used to cache the "setup api token access" in preferences
    var baseUrl: String? = null

    /**
     * A null user means the lookup was skipped or failed.
     */
    private data class CreationCache(val data: List<AtlassianProduct>? = null, val user: AtlassianUser? = null)

    /**
     * Cookies sent to the Atlassian ID calls; while null, the user lookup, token listing, creation
     * and removal are all skipped.
     */
    var atlassianIdCookies: String? = null
    var validationJob: Job? = null

    class Factory @Inject constructor(
        private val tokenManager: AtlassianApiTokenManager,
        private val preferences: SharedPreferences,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws IllegalArgumentException, so the unchecked cast
            // below only ever yields this view model.
            require(modelClass == ApiTokenLoginViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return ApiTokenLoginViewModel(tokenManager, preferences) as T
        }
    }

    /*
        Returns true if the user previously declined using an API token
     */
    fun isApiTokenSwitchDeclined(baseUrl: String): Boolean {
        // Storing baseUrl here is what lets declineApiTokenSwitch write the matching "APITC_" key.
        this.baseUrl = baseUrl
        return preferences.getBoolean("APITC_$baseUrl", false)
    }

    fun declineApiTokenSwitch() {
        // Does nothing if isApiTokenSwitchDeclined was never called.
        if (baseUrl == null) return
        preferences.edit().putBoolean("APITC_$baseUrl", true).apply()
    }

    /*
        Responsible for fetching the available sites to create the token,
        initialise the creation process (calling proceedWithTokenCreation)
     */
    fun startApiTokenCreation(cookie: String, onComplete: (ApiTokenInitialData, List<AtlassianProduct>) -> Unit, onFailed: (TokenError) -> Unit) {
        viewModelScope.launch {
            LogUtilities.log("Atlassian ApiToken. required Info found...")
            val result = tokenManager.getAtlassianProducts(cookie)
            if (result is Success) {
                LogUtilities.log("Atlassian ApiToken. Available sites fetched successfully")
                _sites.emit(result.data)
                // All the jira sites
                val jiraSites = result.data.filter { it.isJira }
                proceedWithTokenCreation(
                    jiraSites,
                    onCreated = {
                        LogUtilities.log("Atlassian ApiToken. Creation COMPLETE. Available sites = ${jiraSites.joinToString(", ")}")
                        onComplete(it, jiraSites)
                    },
                    onFail = {
                        LogUtilities.log("Atlassian ApiToken. Creation FAILED. Error -> $it")
                        onFailed(it)
                    },
                )
            }
            // Whatever error details arrive here go only to the log; the caller just receives
            // Unspecified.
            result.handleError { error, _ ->
                LogUtilities.logException("Atlassian ApiToken. Available sites fetching error. status code= ${error?.statusCode}", error?.error)
                onFailed(TokenError.Unspecified)
            }
        }
    }

    /*
        Proceeds to the token creation. Basically gets the site and me (userInfo)
     */
    private suspend fun proceedWithTokenCreation(data: List<AtlassianProduct>, onCreated: (ApiTokenInitialData) -> Unit, onFail: (TokenError) -> Unit) {
        val firstSite = data.firstOrNull()
        // A failed lookup collapses to null, which later makes createTokenForUser report
        // Unspecified.
        val publicUserInfo = atlassianIdCookies?.let { cookies ->
            val result = tokenManager.getMyselfFromAtlassianId(cookies)
            if (result is Success) {
                return@let result.data
            }
            null
        }

        // The first positional argument is data, so the cache stores the Jira-filtered list, not
        // the full product list.
        _cache.value = _cache.value.copy(data, user = publicUserInfo)

        createTokenForUser(firstSite, publicUserInfo, onCreated, onFail)
    }

    private suspend fun createTokenForUser(firstSite: AtlassianProduct?, user: AtlassianUser?, onCreated: (ApiTokenInitialData) -> Unit, onFail: (TokenError) -> Unit) {
        // Without a site or a user nothing is created and onFail runs.
        if (firstSite == null || user == null) {
            LogUtilities.log("Atlassian ApiToken. ERROR. firstSite=${firstSite?.displayName}, public UserInfo=${user?.displayName}")
            onFail(TokenError.Unspecified)
            return
        }
        _cache.value = _cache.value.copy(user = user)

        LogUtilities.log("Atlassian ApiToken. proceeding with token creation based on user data")
        createToken(
            user,
            onCreated = { token ->
                val data = ApiTokenInitialData(token, email = user.email, siteName = firstSite.displayName)

                // Before notifying the caller, check if the token can be used
                viewModelScope.launch {
                    LogUtilities.log("Atlassian ApiToken. starting token validation")
                    val isValidated = validateToken(data)
                    LogUtilities.log("Atlassian ApiToken. validation completed. isValid = $isValidated")
                    if (isValidated) {
                        onCreated(data)
                    } else {
                        onFail(TokenError.Unspecified)
                    }
                }
            },
            onFail = { onFail(it) },
        )
    }

    /**
     * Recurses with a growing counter: the first call uses 0 and retries continue while counter is
     * below 60, so there are at most 61 checks about one second apart and false after roughly a
     * minute. If the third check succeeds, true comes back after about two seconds.
     */
    private suspend fun validateToken(
        tokenData: ApiTokenInitialData,
        counter: Int = 0,
    ): Boolean {
        val result = tokenManager.validateToken(tokenData)

        // A Success carrying null data still counts as not yet valid and leads to another try.
        if (result is Success && result.data != null) {
            return true
        }

        if (counter < 60) {
            delay(1000)
            return validateToken(tokenData, counter + 1)
        }

        return false
    }

    /*
        Create the token for the given user
     */
    private suspend fun createToken(user: AtlassianUser, onCreated: (String) -> Unit, onFail: (TokenError) -> Unit) {
        // Null when there are no cookies or the listing failed, in which case the name check below
        // sees an empty list.
        val tokens = atlassianIdCookies?.let { cookie ->
            tokenManager
                .getTokens(cookie, user.accountId)
                .let { (it as? Success)?.data }
        }

        LogUtilities.log("Atlassian ApiToken. Fetch tokens result = ${tokens?.map { it.label }}")

        val name = getSuggestedTokenName(tokens ?: emptyList())

        LogUtilities.log("Atlassian ApiToken. new token suggested name= $name")

        val tokenResult = atlassianIdCookies?.let {
            tokenManager.createToken(it, name, user.accountId)
        } ?: return

        if (tokenResult is Success) {
            LogUtilities.log("Atlassian ApiToken. Creation successful")
            onCreated(tokenResult.data.token)
        }

        tokenResult.handleError { error, _ ->
            LogUtilities.logException("Atlassian ApiToken. ERROR when trying to create API token", error?.error)
            // HTTP 409 is turned into TooManyTokens carrying the existing tokens, so the caller
            // can pick one to remove and then call onRemoveTokenSelected.
            val e = if (error?.statusCode == 409) {
                TokenError.TooManyTokens(tokens ?: emptyList())
            } else {
                TokenError.Unspecified
            }
            onFail(e)
        }
    }

    fun onRemoveTokenSelected(tokenId: String, createApiTokenFunction: (ApiTokenInitialData, List<AtlassianProduct>) -> Unit, failedAction: (TokenError) -> Unit) {
        viewModelScope.launch {
            val user = atlassianIdCookies ?: return@launch
            // Without a cached user the account id falls back to an empty string.
            val result = tokenManager.removeToken(_cache.value.user?.accountId ?: "", tokenId, user)
            val isRemovalSuccessful = when {
                result is Success -> true
                // An Error that wraps an HttpException with a 2xx code is also treated as a
                // successful removal.
                result is Error && (result.error as? HttpException)?.code() in 200..299 -> true
                else -> false
            }
            if (isRemovalSuccessful) {
                LogUtilities.log("Atlassian ApiToken. token removed. Proceeding with creation")
                // The retry reuses the cached sites and user, so it can only succeed after
                // startApiTokenCreation has filled the cache; otherwise createTokenForUser reports
                // Unspecified.
                val data = _cache.value.data ?: emptyList()
                val firstSite = data.firstOrNull()
                val userInfo = _cache.value.user
                createTokenForUser(firstSite, userInfo, { tokenData -> createApiTokenFunction(tokenData, data) }, failedAction)
            }

            // The failure callback runs only when the removal was not counted as successful.
            if (!isRemovalSuccessful) result.handleError { error, _ ->
                LogUtilities.logException("Atlassian ApiToken. ERROR removing apiToken", error?.error)
                failedAction(TokenError.Unspecified)
            }
        }
    }

    /*
        Return the name to use for token creation
        it appends " - deviceName", but also appends a counter
        if the name is already used (" (1), (2), (3) "
     */
    private fun getSuggestedTokenName(tokens: List<ApiTokenDescriptor>): String {
        val labels = tokens.map { it.label }

        // Base label; if existing labels hold "Mobility for Jira - Phone" and "Mobility for Jira -
        // Phone (1)", the loop goes through counter 1 to 2 and returns "Mobility for Jira - Phone
        // (2)".
        val initialName = "Mobility for Jira - $deviceName"
        var counter = 0

        var name = initialName
        while (labels.contains(name)) {
            counter++
            name = "$initialName ($counter)"
        }

        return name
    }

    data class ApiTokenInitialData(val token: String, val email: String, val siteName: String) {
        /**
         * Computed once at construction: Base64 of "email:token" without line breaks, the form
         * used for HTTP Basic authentication.
         */
        val header = Base64.encode(
            ("$email:$token").encodeToByteArray(),
            Base64.NO_WRAP,
        ).decodeToString()
    }

    /**
     * Errors passed to the failure callbacks; only TooManyTokens carries data, the tokens that
     * already exist.
     */
    sealed class TokenError {
        object Unspecified : TokenError()
        data class TooManyTokens(val tokens: List<ApiTokenDescriptor>) : TokenError()
    }

    fun test(cookie: String) {
        LogUtilities.log("TEST_API start")
        viewModelScope.launch {
            val result = tokenManager.getMyselfFromAtlassianId(cookie)
            if (result is Error) {
                // An Error wrapping an HttpException with a 2xx code is not logged as a failure.
                val isValid = when {
                    result is Error && (result.error as? HttpException)?.code() in 200..299 -> true
                    else -> false
                }
                if (!isValid) {
                    LogUtilities.log("TEST_API FAIL")
                }
            }
            if (result is Success) {
                LogUtilities.log("TEST_API SUCCESS response=${result.data}")
            }
        }
    }

    fun getBaseJiraProduct(list: List<AtlassianProduct>, baseUrl: String): AtlassianProduct? {
        return list.firstOrNull { it.isJira && baseUrl.contains(it.displayName) }
    }
}
