/*
 * Holds the account-list screen's state and decides how a picked account logs in: directly through
 * the login interactor, or by sending the screen to the single-account or SSO login. Results go
 * out as events that the activity observes. Deletion takes two steps: onAccountDeleted marks the
 * account deactivated and asks for an undo prompt, and then restoreAccount or deletePermanently
 * settles it. setLoginInteractor and setAccountRepository must be called before getAccounts or any
 * account action, and the lazily created events must be fetched through their getters before
 * startLogin or onAccountSelected post to them.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.AccountWithUser;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.ViewModelProgressable;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class ListAccountLoginViewModel extends ViewModel implements ViewModelProgressable {

    private LoginInteractor interactor;
    private AccountRepository accountRepository;
    private Disposable captchaDisposable;
    private LiveData<List<AccountWithUser>> accounts;
    private SingleLiveEvent<Boolean> progressLiveEvent;
    private SingleLiveEvent<Account> redirectMainScreenLiveEvent;
    private SingleLiveEvent<Account> redirectSingleAccountLoginScreen;
    private final SingleLiveEvent<Account> redirectToSsoScreen = new SingleLiveEvent<>();
    private final SingleLiveEvent<Account> deleteAccountMessageObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<String> errorMessageObservable;
    private String issueKey;

    /**
     * Asks the repository for its LiveData on every call and stores the result in accounts,
     * replacing the earlier reference.
     */
    public LiveData<List<AccountWithUser>> getAccounts() {
        return accounts = accountRepository.getAccountsLiveData();
    }

    ListAccountLoginViewModel setLoginInteractor(LoginInteractor interactor) {
        this.interactor = interactor;
        return this;
    }

    /**
     * Created on first request. startLogin posts to the field directly, so this getter must have
     * run before any login.
     */
    public SingleLiveEvent<Boolean> getProgressLiveEvent() {
        if (progressLiveEvent == null) progressLiveEvent = new SingleLiveEvent<>();
        return progressLiveEvent;
    }

    SingleLiveEvent<Account> getRedirectToMainScreenLiveEvent() {
        if (redirectMainScreenLiveEvent == null) {
            redirectMainScreenLiveEvent = new SingleLiveEvent<>();
        }
        return redirectMainScreenLiveEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a captcha request still running when the screen's view model is cleared.
        if ((captchaDisposable != null) && (!captchaDisposable.isDisposed()))
            captchaDisposable.dispose();
        interactor = null;
    }

    void onAccountSelected(Account account) {

        LogUtilities.log("Accounts list -> Account selected - " + account);

        // Each selection starts a captcha request whose result is only logged. A newer selection
        // replaces the stored Disposable.
        captchaDisposable = interactor.getCaptcha()
                .subscribe((captcha) -> LogUtilities.log("Accounts list -> captcha received"),
                        (error) -> LogUtilities.logException("Accounts list -> captcha request failed", error));

        // Type 3 accounts lose their cookie before any branch below runs.
        if (account.getAuthType() == 3) {
            account.setCookie("");
        }

        // Type 4 always logs in directly and skips every check below.
        if (account.getAuthType() == 4)
            startLogin(account);
        else {
            // cloud accounts must log in through SSO
            if (CommonUtilities.isCloud(account.getUrl()) && (account.getAuthType() != 2) && (account.getAuthType() != 4)) {
                // A cloud URL with any type other than 2 or 4 is switched to type 2 and sent to
                // the single-account screen, not straight to SSO.
                account.setAuthType(2);
                LogUtilities.log("redirecting to SSO regarding to new cloud accounts login rules");
                redirectSingleAccountLoginScreen.postValue(account);
            } else if (account.isAutoLoginEnabled() && account.isRequiredInfoFilled())
                startLogin(account);
            else {
                // The manual path clears the cookie in both cases: type 2 opens SSO, and every
                // other type opens the single-account screen.
                if (account.getAuthType() == 2) {
                    account.setCookie("");
                    redirectToSsoScreen.postValue(account);
                } else {
                    account.setCookie("");
                    redirectSingleAccountLoginScreen.postValue(account);
                }
            }
        }

    }


    /**
     * Start Login Action
     */
    public void startLogin(Account account) {

        // Progress is turned off again only in the non-type-2 failure branch; on success or a
        // type-2 failure the screen navigates away instead.
        progressLiveEvent.postValue(true);

        interactor.startLogin(account,
                () -> redirectMainScreenLiveEvent.postValue(account),
                (error) -> {
                    LogUtilities.logException("Accounts list -> login failed with account " + account, error);
                    if (account.getAuthType() == 2) {
                        LogUtilities.log("Accounts list -> redirecting to web view");
                        redirectToSsoScreen.postValue(account);
                    } else {
                        // setValue delivers immediately and needs the main thread, unlike the
                        // postValue calls around it.
                        errorMessageObservable.setValue(MyApplication.getStringByRes(R.string.invalid_crowd_token_dialog_title));
                        LogUtilities.log("Accounts list -> stopping progressBar");
                        progressLiveEvent.postValue(false);
                        redirectSingleAccountLoginScreen.postValue(account);
                    }
                });

    }


    SingleLiveEvent<Account> getRedirectToSingleAccountLoginScreen() {
        if (redirectSingleAccountLoginScreen == null) {
            redirectSingleAccountLoginScreen = new SingleLiveEvent<>();
        }
        return redirectSingleAccountLoginScreen;
    }

    void setAccountRepository(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    void onAccountDeleted(Account item) {
        // The account is only flagged and saved, so the list hides it while undo is still offered;
        // deletePermanently removes it later.
        item.setDeactivated(true);
        accountRepository.upsert(item); // delay removal
        deleteAccountMessageObservable.postValue(item);
    }

    public void restoreAccount(Account account) {
        account.setDeactivated(false);
        accountRepository.upsert(account);
    }

    public void deletePermanently(Account account) {
        accountRepository.deleteAccount(account);
    }

    public SingleLiveEvent<String> getErrorMessageObservable() {
        if (errorMessageObservable == null) {
            errorMessageObservable = new SingleLiveEvent<>();
        }
        return errorMessageObservable;
    }

    public void setIssueKey(String issueKey) {
        this.issueKey = issueKey;
    }

    public String getIssueKey() {
        return issueKey;
    }

    public SingleLiveEvent<Account> getRedirectToSsoScreen() {
        return redirectToSsoScreen;
    }

    public SingleLiveEvent<Account> getDeleteAccountMessageObservable() {
        return deleteAccountMessageObservable;
    }
}
