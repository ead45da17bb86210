/*
 * Runs app-specific setup when the home screen is created or resumed, loading the last stored
 * account into global singletons. On create, the first account from the repository configures the
 * REST client, image loader, ORM and cache, and then the push registration id is sent. On resume,
 * the current account is restored only if it has been lost.
 */
package net.obrino.jiraconnectandroid.app.home

import io.reactivex.Completable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.home.HomeInitializationHook
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository
import net.obrino.jiraconnectandroid.jiraconnect.firebase.FirebaseCloudMessagingIdSender
import net.obrino.jiraconnectandroid.utils.AsyncRestClient
import net.obrino.jiraconnectandroid.utils.CacheUtilities
import net.obrino.jiraconnectandroid.utils.CommonUtilities
import java.io.IOException

class HomeJiraconnectInitializationHook @Inject constructor(
        private val accountRepository: AccountRepository
) : HomeInitializationHook {
    private val firebaseIdSender: FirebaseCloudMessagingIdSender = FirebaseCloudMessagingIdSender()

    override fun initializeOnCreate(): Completable {
        // firstOrError fails the Completable if the repository completes without emitting an
        // account. The order matters: the client is initialized with the account before initORM
        // reads the client's base URL and user name. An IOException from sending the registration
        // id counts as success, and other errors propagate.
        return accountRepository.lastAccountObservable.firstOrError().doOnSuccess { account ->
            LogUtilities.log("JiraconnectInitializerHook started \n account $account")
            val client = AsyncRestClient.getInstance()
            MyApplication.setCurrentAccount(account)
            client.initializeWithAccount(account)
            CommonUtilities.initPicasso(account)
            MyApplication.getInstance().initORM(client.baseUrl, client.userName)
            CacheUtilities.cache(MyApplication.getInstance())

        }.flatMapCompletable { firebaseIdSender.sendFirebaseRegistrationId().onErrorComplete { it is IOException } }
    }

    override fun initializeOnResume(): Completable {
        // firstElement completes without error even when no account is emitted, so resume never
        // fails just because no account is stored.
        return when {
            (MyApplication.getCurrentAccount() == null && accountRepository != null) ->
                accountRepository.lastAccountObservable.firstElement().doOnSuccess { account -> MyApplication.setCurrentAccount(account) }.ignoreElement()
            else ->
                Completable.complete()
        }
    }
}
