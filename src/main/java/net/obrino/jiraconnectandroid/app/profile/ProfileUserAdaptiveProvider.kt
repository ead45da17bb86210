/*
 * Builds the user's profile from the account repository's last account, reports whether the
 * current account is cloud-hosted, and renames the site by writing that account back. Reads and
 * renames go through lastAccountObservable; the cloud check reads MyApplication's current account.
 */
package net.obrino.jiraconnectandroid.app.profile

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.profile.user.ProfileUser
import net.obrino.jiraconnectandroid.profile.user.ProfileUserProvider
import net.obrino.jiraconnectandroid.utils.CommonUtilities

class ProfileUserAdaptiveProvider @Inject constructor(
    private val accountRepository: AccountRepository
) : ProfileUserProvider {
    override fun getProfileUser(): Single<ProfileUser> {
        // singleOrError succeeds only if the observable emits exactly one account and then
        // completes; no emission, or more than one, gives an error.
        return accountRepository.lastAccountObservable.singleOrError().map {
            ProfileUser(
                it.displayName,
                it.email,
                it.url,
                it.siteName,
                it.user?.avatarUrl,
                it.user?.groups,
                it.user?.timeZone,
                if (it.user?.hasAccountId() == true) null else it.user?.name,
                it.authType == Account.API_KEY
            )
        }
    }

    override fun isCloudProfile(): Single<Boolean> {
        return Single.just(CommonUtilities.isCloud(MyApplication.getCurrentAccount().url))
    }

    override fun updateSiteName(siteName: String): Completable {
        return accountRepository.lastAccountObservable.flatMapCompletable {
            it.siteName = siteName
            // siteName and url both receive the given value before the account is upserted.
            it.url = siteName
            accountRepository.upsertCompletable(it)
        }
    }
}
